// Stand-in for the Arduino API.
package li.rudin.arduino.api;

import li.rudin.arduino.api.cache.KeyValueCache;
import li.rudin.arduino.api.listener.ArduinoListener;
import li.rudin.arduino.api.state.ConnectionState;

public interface Arduino {

	void send(String key, String value);

	String get(String key);

	ConnectionState getCurrentState();

	ConnectionState getTargetState();

	void setCache(KeyValueCache cache);

	KeyValueCache getCache();

	void addListener(ArduinoListener listener);

	void removeListener(ArduinoListener listener);
}
