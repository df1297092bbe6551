/*
 * Stands in for the Android side of app hosting inside Robolectric tests. reset wipes static
 * process state, and battery posts a sticky battery broadcast. host drains the main looper and
 * turns each queued service start into a new or reused ServiceController. wait, launch and
 * pickTime all end by calling host, so services started along the way actually run.
 */
package simple.battery.alarv;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TimePicker;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Collection;
import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The host's part, as Android does it: battery broadcasts, creating the services the app starts,
 * running the main looper. Robolectric keeps static fields between tests, so reset() clears the
 * process state first.
 */
public class AppHost {
	/**
	 * Keyed by service class name; entries stay after a service is destroyed, so isRunning decides
	 * whether one is reused.
	 */
	static final HashMap<String, ServiceController<? extends Service>> services = new HashMap<>();

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	public static void reset() throws Exception {
		services.clear();
		for (Class<?> c : new Class<?>[] { main.class, startservisb.class, starter.class, widgetservice.class,
				ServiceHelper.StarterHelper.class, ServiceHelper.class, anywheresoftware.b4a.Msgbox.class, Common.class })
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				// Skips instance fields, names starting with an underscore, and primitives other
				// than boolean, so int state survives while references and flags are reset.
				if (!Modifier.isStatic(m) || f.getName().startsWith("_") || f.getType().isPrimitive() && f.getType() != boolean.class)
					continue;
				f.setAccessible(true);
				Object v = f.get(null);
				// Collections and maps are emptied in place, which works even on final fields;
				// other final references are left alone, and Common's references are never nulled.
				if (v instanceof Collection)
					((Collection<?>) v).clear();
				else if (v instanceof java.util.Map)
					((java.util.Map<?, ?>) v).clear();
				else if (!Modifier.isFinal(m) && f.getType() == boolean.class)
					f.setBoolean(null, false);
				else if (!Modifier.isFinal(m) && c != Common.class)
					f.set(null, null);
			}
		// Set after the loop, which has just cleared it to false with the other booleans.
		main.isFirst = true;
	}

	public static void battery(int level, int scale, int plugged, int health, int temperature, int voltage) {
		app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_SCALE, scale).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
				.putExtra(BatteryManager.EXTRA_HEALTH, health).putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
				.putExtra(BatteryManager.EXTRA_VOLTAGE, voltage));
		host();
	}

	/** Runs what is due on the main looper and creates and starts each service that was started. */
	@SuppressWarnings("unchecked")
	public static void host() {
		// At most 99 rounds, so services that keep starting one another cannot hang a test; each
		// round handles one started intent and passes n as its start id.
		for (int n = 1; n < 100; n++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent i = shadowOf(app()).getNextStartedService();
			if (i == null)
				return;
			String name = i.getComponent().getClassName();
			ServiceController<? extends Service> sc = services.get(name);
			try {
				// A controller is reused only while its class still has a non-null mostCurrent;
				// after onDestroy clears it, a new service is built and created.
				if (sc == null || !isRunning(name)) {
					sc = Robolectric.buildService((Class<? extends Service>) Class.forName(name), i).create();
					services.put(name, sc);
				} else
					sc.withIntent(i);
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			sc.startCommand(0, n);
		}
	}

	static boolean isRunning(String name) {
		try {
			Field f = Class.forName(name).getDeclaredField("mostCurrent");
			f.setAccessible(true);
			return f.get(null) != null;
		} catch (Exception e) {
			// Any reflection failure, such as a class without mostCurrent, counts as not running.
			return false;
		}
	}

	/** Lets time pass on the main looper, hosting started services on the way. */
	public static void wait(int ms) {
		// Advances in 10 ms steps with a host run after each, so wait(5000) makes 500 rounds.
		for (int t = 0; t < ms; t += 10) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			host();
		}
	}

	/** Launches main through its real lifecycle: onCreate, the layout wait, activity_create and resume. */
	public static ActivityController<main> launch() {
		ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
		// Waits up to 300 steps of 10 ms for main to report its first layout with this activity as
		// mostCurrent, and does not fail if that never happens.
		for (int n = 0; n < 300 && !(main.afterFirstLayout && main.mostCurrent == c.get()); n++)
			wait(10);
		host();
		return c;
	}

	/** The time picker of the dialog shown last. */
	public static TimePicker picker() {
		return (TimePicker) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
	}

	/** Sets the time in the dialog shown last and presses one of its buttons. */
	public static void pickTime(int h, int min, int button) {
		picker().setHour(h);
		picker().setMinute(min);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
		host();
	}
}
