// Stand-in for the Arduino API.
package li.rudin.arduino.api.state;

public enum ConnectionState {
	CONNECTED, DISCONNECTED
}
