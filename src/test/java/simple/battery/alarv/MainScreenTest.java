package simple.battery.alarv;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	@Before
	public void setUp() throws Exception {
		AppHost.reset();
	}

	@Test
	public void readings() {
		AppHost.battery(85, 100, 1, 2, 315, 4150);
		AppHost.launch();
		main m = main.mostCurrent;
		assertEquals("85%", m._lbltextbat.getText());
		assertEquals("31.5°C / 88℉", m._lbltemp.getText());
		assertEquals("4.15 V", m._lblvolt.getText());
		assertEquals("Health Good", m._lblhealth.getText());
	}
}
