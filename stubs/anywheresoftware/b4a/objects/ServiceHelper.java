// Stand-in for the B4A core runtime's ServiceHelper: service foreground mode; StarterHelper holds activities/services until the starter ran.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public int AutomaticForegroundMode;
	private final Service service;
	// Process-wide state lives in static fields (as it would for the app's process). Robolectric keeps static fields
	// between tests, so a test that wants a fresh process resets these (and StarterHelper's) by reflection.
	/** Subs that Common.CallSubDelayed queued for a service that isn't running yet, by class name, in call order. */
	private static final HashMap<String, ArrayList<String>> pendingSubs = new HashMap<String, ArrayList<String>>();

	public ServiceHelper(Service service) {
		this.service = service;
	}

	public static void init() {
	}

	public void StartForeground(int id, Notification n) {
		service.startForeground(id, n);
	}

	public void StopAutomaticForeground() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
		else
			stopForegroundOld();
	}

	@SuppressWarnings("deprecation")
	private void stopForegroundOld() {
		service.stopForeground(true);
	}

	/**
	 * Runtime-internal, for Common.CallSubDelayed (it lives in another package). Returns 0 when the sub can be
	 * posted now (the service runs and its start isn't waiting for the starter), 1 when it was queued and 2 when it
	 * was queued and the service must be started (it doesn't run and nothing was queued for it before).
	 */
	public static int queueDelayedSub(String className, String sub, boolean running) {
		if (running && (StarterHelper.ready() || className.equals(StarterHelper.starterName())))
			return 0;
		ArrayList<String> l = pendingSubs.get(className);
		if (l == null)
			pendingSubs.put(className, l = new ArrayList<String>());
		l.add(sub);
		return !running && l.size() == 1 ? 2 : 1;
	}

	/** Calls, in order, the subs queued for the module of processBA. */
	private static void flushSubs(BA processBA) {
		ArrayList<String> l = pendingSubs.remove(processBA.className);
		if (l != null)
			for (String sub : l)
				processBA.raiseEvent2(null, true, sub, false);
	}

	public static class StarterHelper {
		private static boolean starterReady;
		private static boolean starterRequested;
		/** The BA whose onStartCommand was deferred last; addWaitForLayout pairs its runnable with it. */
		private static BA deferred;
		private static final ArrayList<Runnable> waitingActivities = new ArrayList<Runnable>();
		private static final ArrayList<Object[]> waitingServices = new ArrayList<Object[]>();

		static String starterName() {
			return BA.applicationContext.getPackageName() + ".starter";
		}

		private static Class<?> starterClass() {
			try {
				return Class.forName(starterName());
			} catch (ClassNotFoundException e) {
				return null;
			}
		}

		/** Ready once the starter's own service_start ran; an app without a starter module is always ready. */
		static boolean ready() {
			return starterReady || starterClass() == null;
		}

		private static void startStarter(Context ctx) {
			if (starterRequested)
				return;
			starterRequested = true;
			ctx.startService(new Intent(ctx, starterClass()));
		}

		public static boolean startFromActivity(Activity act, BA processBA, Runnable waitForLayout, boolean unused) {
			if (ready())
				return true;
			waitingActivities.add(waitForLayout);
			startStarter(act);
			return false;
		}

		public static void startServiceFromReceiver(Context ctx, Intent in, boolean unused, Class<?> unused2) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				ctx.startForegroundService(in);
			else
				ctx.startService(in);
		}

		public static boolean startFromServiceCreate(BA processBA, boolean unused) {
			if (processBA.className.equals(starterName()) || ready())
				return true;
			startStarter(BA.applicationContext);
			return false;
		}

		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			if (processBA.className.equals(starterName())) {
				handleStart.run();
				starterReady = true;
				flushSubs(processBA);
				ArrayList<Runnable> acts = new ArrayList<Runnable>(waitingActivities);
				ArrayList<Object[]> services = new ArrayList<Object[]>(waitingServices);
				waitingActivities.clear();
				waitingServices.clear();
				for (Runnable r : acts)
					BA.handler.post(r);
				for (Object[] s : services) {
					((Runnable) s[1]).run();
					if (s[0] != null)
						flushSubs((BA) s[0]);
				}
				return true;
			}
			if (ready()) {
				handleStart.run();
				flushSubs(processBA);
				return true;
			}
			deferred = processBA;
			return false;
		}

		public static void addWaitForLayout(Runnable r) {
			waitingServices.add(new Object[] { deferred, r });
			deferred = null;
		}

		public static void removeWaitForLayout() {
		}

		@SuppressWarnings("deprecation")
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper sh, BA processBA) {
			IntentWrapper w = new IntentWrapper();
			Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
			w.setObject(inner != null ? inner : intent);
			return w;
		}
	}
}
