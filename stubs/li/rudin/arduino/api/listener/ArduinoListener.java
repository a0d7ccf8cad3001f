// Stand-in for the Arduino API.
package li.rudin.arduino.api.listener;

public interface ArduinoListener {

	void onMessageReceived(String key, String value);

	void onMessageTransmitted(String key, String value);
}
