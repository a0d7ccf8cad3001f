// Stand-in for the Arduino API.
package li.rudin.arduino.api.cache;

public interface KeyValueCache {
}
