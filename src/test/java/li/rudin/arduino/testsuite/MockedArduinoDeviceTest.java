/*
 * Tests a mocked Arduino device that a CDI test runner injects. The test class is itself the
 * listener: each callback appends "tx key=value" or "rx key=value" to heard, so tests can assert
 * which notifications fired and in what order.
 */
package li.rudin.arduino.testsuite;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import li.rudin.arduino.api.Arduino;
import li.rudin.arduino.api.listener.ArduinoListener;
import li.rudin.arduino.api.state.ConnectionState;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(CDITestRunner.class)
public class MockedArduinoDeviceTest implements ArduinoListener {

	@Inject
	Arduino arduino;

	@Inject
	MockedArduinoDevice device;

	/**
	 * JUnit makes a new instance for each test method, so this list starts empty in every test.
	 */
	final List<String> heard = new ArrayList<>();

	@Override
	public void onMessageReceived(String key, String value) {
		heard.add("rx " + key + "=" + value);
	}

	@Override
	public void onMessageTransmitted(String key, String value) {
		heard.add("tx " + key + "=" + value);
	}

	@Test
	public void injectsMock() {
		assertTrue(arduino instanceof MockedArduinoDevice);
	}

	@Test
	public void send() {
		device.addListener(this);
		device.send("led", "on");
		device.send("temp", "");
		assertEquals("led", device.sentMessages.get(0).getKey());
		assertEquals("on", device.sentMessages.get(0).getValue());
		assertEquals(2, device.sentMessages.size());
		assertEquals("on", device.get("led"));
		// An empty value is still recorded and still heard, yet get is expected to give null for
		// that key.
		assertNull(device.get("temp"));
		assertEquals(Arrays.asList("tx led=on", "tx temp="), heard);
	}

	@Test
	public void receive() {
		device.addListener(this);
		device.receive("temp", "21");
		assertEquals("21", device.get("temp"));
		device.removeListener(this);
		device.receive("temp", "22");
		device.send("led", "on");
		// Once the listener is removed, it hears neither the second receive nor the send.
		assertEquals(Arrays.asList("rx temp=21"), heard);
	}

	@Test
	public void get() {
		// A fresh mock is expected to answer "1.0" for this key without any send.
		assertEquals("1.0", device.get("commversion"));
		assertNull(device.get("led"));
	}

	@Test
	public void state() {
		device.setTargetState(ConnectionState.CONNECTED);
		assertEquals(ConnectionState.CONNECTED, device.getCurrentState());
		assertEquals(ConnectionState.CONNECTED, device.getTargetState());
	}
}
