/*
 * Test double for the Arduino interface that keeps all state in memory. Sent messages are pushed
 * onto a public stack, and key/value pairs from both send and receive land in a public map that
 * get reads. Each send or receive call then notifies the registered listeners. A test can call
 * receive to act as the device.
 */
package li.rudin.arduino.testsuite;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;

import li.rudin.arduino.api.Arduino;
import li.rudin.arduino.api.cache.KeyValueCache;
import li.rudin.arduino.api.listener.ArduinoListener;
import li.rudin.arduino.api.message.Message;
import li.rudin.arduino.api.state.ConnectionState;

public class MockedArduinoDevice implements Arduino {

	public MockedArduinoDevice() {
		// Seeded so get("commversion") returns a value before any message arrives.
		keyValueMap.put("commversion", "1.0");
	}

	public final Stack<Message> sentMessages = new Stack<>();

	@Override
	public void send(String key, String value) {
		sentMessages.add(new Message(key, value));
		// An empty value is still recorded and sent to listeners, but it leaves the stored value
		// as it was. For example, send("led","on") then send("led","") keeps get("led") as "on".
		if (value.length() != 0) {
			keyValueMap.put(key, value);
		}
		fireTransmitted(key, value);
	}

	public void receive(String key, String value) {
		keyValueMap.put(key, value);
		fireReceived(key, value);
	}

	public final Map<String, String> keyValueMap = new HashMap<>();

	@Override
	public String get(String key) {
		return keyValueMap.get(key);
	}

	private ConnectionState state;

	@Override
	public ConnectionState getCurrentState() {
		return state;
	}

	@Override
	public ConnectionState getTargetState() {
		// Current and target state share one field, so setTargetState makes the mock appear to
		// reach that state at once.
		return state;
	}

	public void setTargetState(ConnectionState state) {
		this.state = state;
	}

	@Override
	public void setCache(KeyValueCache cache) {
	}

	@Override
	public KeyValueCache getCache() {
		return null;
	}

	/**
	 * Copy-on-write lets a listener add or remove listeners while a fire loop is running without a
	 * ConcurrentModificationException. The loop goes over the list as it was when the loop began.
	 */
	private final List<ArduinoListener> listeners = new CopyOnWriteArrayList<>();

	@Override
	public void addListener(ArduinoListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeListener(ArduinoListener listener) {
		listeners.remove(listener);
	}

	public void fireReceived(String key, String value) {
		for (ArduinoListener l : listeners) {
			l.onMessageReceived(key, value);
		}
	}

	public void fireTransmitted(String key, String value) {
		for (ArduinoListener l : listeners) {
			l.onMessageTransmitted(key, value);
		}
	}
}
