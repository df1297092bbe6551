// Stand-in for the B4A core runtime's Timer: raises <event>_tick on its BA every interval while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;
	private Runnable ticker;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.eventName = eventName + "_tick";
		this.interval = interval;
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean b) {
		if (ba == null || b == enabled)
			return;
		enabled = b;
		if (ticker != null)
			BA.handler.removeCallbacks(ticker);
		ticker = null;
		if (!b)
			return;
		// A fresh runnable per enable: one left from an earlier enable sees it is no longer current and stops.
		ticker = new Runnable() {
			public void run() {
				if (ticker != this || !enabled)
					return;
				BA.handler.postDelayed(this, interval);
				ba.raiseEvent(Timer.this, eventName);
			}
		};
		BA.handler.postDelayed(ticker, interval);
	}
}
