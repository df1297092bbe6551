// Stand-in for the B4A Phone library's PhoneEvents: raises <prefix>_batterychanged for each ACTION_BATTERY_CHANGED.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PhoneEvents {
	private BroadcastReceiver receiver;
	private boolean registering;

	public void Initialize(final BA ba, String prefix) {
		final String event = prefix.toLowerCase(BA.cul) + "_batterychanged";
		if (receiver != null) { // initialised again: the old receiver must not raise the event twice
			try {
				BA.applicationContext.unregisterReceiver(receiver);
			} catch (IllegalArgumentException e) { // registered on a context that is gone
			}
		}
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				IntentWrapper iw = new IntentWrapper();
				iw.setObject(intent);
				Object[] args = { intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1), intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1),
						intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0, iw };
				if (registering) // a sticky intent handed over inside registerReceiver: Android delivers it after the caller's code
					ba.raiseEventFromUI(PhoneEvents.this, event, args);
				else
					ba.raiseEvent(PhoneEvents.this, event, args);
			}
		};
		// Only battery broadcasts are registered here; B4A's PhoneEvents also listens for others,
		// such as screen on and off and connectivity changes.
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		registering = true;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
				BA.applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
			else
				BA.applicationContext.registerReceiver(receiver, filter);
		} finally {
			registering = false;
		}
	}
}
