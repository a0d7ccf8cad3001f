/*
 * JUnit 4 runner that starts a Weld CDI container when it is built and takes each test instance
 * from that container instead of calling the constructor directly, so test classes get their
 * fields injected.
 */
package li.rudin.arduino.testsuite;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.InitializationError;

public class CDITestRunner extends BlockJUnit4ClassRunner {
	private final Class<?> cl;
	private final WeldContainer container;

	public CDITestRunner(Class<?> cl) throws InitializationError {
		super(cl);
		this.cl = cl;

		Weld weld = new Weld();
		container = weld.initialize();
	}

	@Override
	protected Object createTest() throws Exception {
		// The test class is resolved as a bean of its own type, so it must be something Weld can
		// find and create.
		return container.instance().select(cl).get();
	}

}
