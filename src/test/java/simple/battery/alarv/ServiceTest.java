/*
 * Drives the battery alarm service startservisb, the activity main and the widget service under
 * Robolectric. AppHost feeds battery readings, boots or launches the app and runs the looper. Each
 * test then checks the service's static fields, the notification with id 1 and its channel's
 * importance, and the clips the sound pool played. Settings go in through Map.txt, written before
 * the service starts, and main's controls are toggled directly to change them while it runs. Every
 * test begins with AppHost.reset, since the fields it checks are statics.
 */
package simple.battery.alarv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.File;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The alarm service and the widget, driven as the host and a user would. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
	/**
	 * Colours as the service keeps them in _boja, as number strings: Colors.Red is 0xFFFF0000,
	 * which NumberToString's whole-number branch turns into "-65536".
	 */
	static final String RED = BA.NumberToString(Common.Colors.Red), GREEN = BA.NumberToString(Common.Colors.Green);

	@Before
	public void setUp() throws Exception {
		// The assertions read static fields of startservisb, which would otherwise carry over from
		// one test to the next in the same JVM, so the host is reset before each test.
		AppHost.reset();
	}

	@Test
	public void startsAtBootAndWithTheApp() throws Exception {
		AppHost.battery(85, 100, 1, 2, 315, 4150);
		boot();
		assertNotNull(startservisb.mostCurrent);
		// Booting with no Map.txt must leave one holding the defaults.
		assertTrue(new File(AppHost.app().getFilesDir(), "Map.txt").exists());
		// ReadMap gives every value back as a string, so the default max level is compared as
		// "99"; the same 99 shows in the notification text of maxAlarmRepeatsAndStops.
		assertEquals("99", Common.File.ReadMap(Common.File.getDirInternal(), "Map.txt").Get("maxBatM"));
		assertNotNull(startservisb._iconsleep.getObject());
		assertNotNull(startservisb._b4p.getObject());
		assertFalse(startservisb._fullz.isEmpty() || startservisb._lowz.isEmpty() || startservisb._obicanzvuk.isEmpty());
		assertForeground();
		// Destroying the service must clear mostCurrent, and opening the app must start it again
		// in the foreground.
		AppHost.services.get(startservisb.class.getName()).destroy();
		assertNull(startservisb.mostCurrent);
		AppHost.launch();
		assertNotNull(startservisb.mostCurrent);
		assertForeground();
	}

	@Test
	public void maxAlarmRepeatsAndStops() throws Exception {
		AppHost.battery(85, 100, 1, 2, 315, 4150);
		main m = AppHost.launch().get();
		// Level 100 is past the default max level of 99, so this reading must raise the max alarm:
		// high-importance channel, red colour, the English full-battery clip and the repeat timer
		// _brojac running.
		AppHost.battery(100, 100, 1, 2, 315, 4150);
		Notification n = note();
		assertEquals(NotificationManager.IMPORTANCE_HIGH, importance(n));
		assertTrue(n.getChannelId().endsWith("HIGH"));
		assertEquals(" 100%", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// The 30 s repeat matches the default odlM of 30 listed in settings.
		assertEquals("MAX alarm at 99% repeats 30s", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertTrue(played("EngFullZ1.mp3"));
		assertEquals(RED, startservisb._boja);
		assertTrue(startservisb._brojac.getEnabled());
		AppHost.wait(6000); // past a tick of main's 5 s timer after the first tick of the repeat timer
		// main's timer labels the list button with the time left before the next repeat, such as
		// "Next ALARM 0:25".
		assertTrue(m._btnodliste.getText(), m._btnodliste.getText().matches("Next ALARM 0:[0-9]+"));
		m._listview1.getObject().performItemClick(null, 0, 0); // 5 s
		AppHost.host();
		// Clearing the played list makes the loop below wait for a new play of the clip, which
		// proves a repeat after the 5 s choice.
		shadowOf(startservisb._sound.getObject()).clearPlayed();
		// the deadline is on the real clock: let real time pass while the looper runs (up to four times as fast)
		for (long end = System.currentTimeMillis() + 10000; !played("EngFullZ1.mp3") && System.currentTimeMillis() < end;) {
			Thread.sleep(50);
			AppHost.wait(200);
		}
		assertTrue(played("EngFullZ1.mp3"));
		assertEquals(NotificationManager.IMPORTANCE_HIGH, importance(note()));
		// Dropping to 50 with the third argument at 0 must end the alarm: timer stopped, green
		// colour and the low-importance channel.
		AppHost.battery(50, 100, 0, 2, 315, 4150);
		assertFalse(startservisb._brojac.getEnabled());
		assertEquals(GREEN, startservisb._boja);
		assertEquals(NotificationManager.IMPORTANCE_LOW, importance(note()));
	}

	@Test
	public void minAlarmSoundsAndNoMax() throws Exception {
		// With voice off and sound on, the min alarm must play obicanzvuk.mp3 rather than a voice
		// clip.
		settings("voiceM", false, "soundM", true);
		AppHost.battery(50, 100, 0, 2, 315, 4150);
		boot();
		// 10 is under the default min level of 15.
		AppHost.battery(10, 100, 0, 2, 315, 4150);
		Notification n = note();
		assertEquals(NotificationManager.IMPORTANCE_HIGH, importance(n));
		assertEquals("MIN alarm at 15% repeats 30s", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertTrue(played("obicanzvuk.mp3"));
		// the app, opened with sound on and none chosen, saves the default notification sound
		Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		// ShadowMediaPlayer needs media info for a data source before it can prepare it, here 1000
		// ms long, so the ringtone at the default notification URI can be played.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppHost.app(), uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
		AppHost.app().getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
		main m = AppHost.launch().get();
		// Each low reading below comes after a reading of 50, above the min level, so the drop to
		// 10 crosses the limit again.
		AppHost.battery(50, 100, 0, 2, 315, 4150);
		AppHost.battery(10, 100, 0, 2, 315, 4150);
		assertTrue(((Ringtone) startservisb._rt.getObject()).isPlaying());
		m._chksound.setChecked(false);
		AppHost.battery(50, 100, 0, 2, 315, 4150);
		AppHost.battery(10, 100, 0, 2, 315, 4150);
		// With both sound and voice off, the notification must fall back to the system defaults.
		assertEquals(Notification.DEFAULT_ALL, note().defaults);
		AppHost.battery(50, 100, 0, 2, 315, 4150);
		// A max level of 0 must leave a full battery without any alarm.
		m._seemaxnivo.getObject().setProgress(0);
		AppHost.battery(100, 100, 1, 2, 315, 4150);
		assertEquals(NotificationManager.IMPORTANCE_LOW, importance(note()));
		assertFalse(startservisb._brojac.getEnabled());
	}

	@Test
	public void sleepWindowKeepsQuiet() throws Exception {
		long now = System.currentTimeMillis();
		String from = Common.DateTime.Time(now - Common.DateTime.TicksPerHour),
				to = Common.DateTime.Time(now + Common.DateTime.TicksPerHour);
		// A window from an hour ago to an hour ahead always holds now, so the full reading below
		// must raise no alarm and no high-importance channel is ever created.
		settings("sleep", false, "vremeOD", from, "vremeDO", to);
		AppHost.battery(85, 100, 1, 2, 315, 4150);
		AppHost.launch();
		AppHost.battery(100, 100, 1, 2, 315, 4150);
		assertNull(nm().getNotificationChannel("default_HIGH"));
		assertFalse(startservisb._brojac.getEnabled());
		// The status text shows the window as HH:mm; substring(0, 5) cuts the seconds off the
		// HH:mm:ss that Time gives.
		assertEquals(from.substring(0, 5) + " < --- > " + to.substring(0, 5), startservisb._tekstnotifmin);
		assertSame(startservisb._iconsleep, startservisb._iconn);
	}

	@Test
	public void widgetShowsTheStatus() throws Exception {
		AppHost.battery(85, 100, 1, 2, 315, 4150);
		main m = AppHost.launch().get();
		// createWidgets registers one widget of layout l1 with the receiver; the update broadcast
		// for its id then makes the app fill it in.
		int id = shadowOf(AppWidgetManager.getInstance(AppHost.app())).createWidgets(widgetservice.widgetservice_BR.class, R.layout.l1, 1)[0];
		new widgetservice.widgetservice_BR().onReceive(AppHost.app(),
				new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { id }));
		AppHost.host();
		TextView t = widget(id).findViewById(R.id.lblwidget);
		// 4150 and 315 must show as 4.15V, 88℉ and 31°C, that is millivolts and tenths of a
		// degree: 31.5°C is 88.7℉, and both temperatures are cut to whole degrees.
		assertEquals(" 85% \n 4.15V \n 88\u2109 \n 31\u00b0C \n", t.getText().toString());
		// _boja holds the colour as a number string, so it is parsed back before comparing it with
		// the label's text colour.
		assertEquals(Integer.parseInt(startservisb._boja), t.getCurrentTextColor());
		assertNotNull(((ImageView) widget(id).findViewById(R.id.imgwidget)).getDrawable());
		AppHost.battery(90, 100, 1, 2, 315, 4150);
		assertTrue(text(id).startsWith(" 90% \n"));
		// The info and widget-setup buttons open the screen with chkwidgc; unchecking it must drop
		// the Celsius line at the next reading.
		m._btninfo.getObject().performClick();
		m._btnwidsetup.getObject().performClick();
		m._chkwidgc.setChecked(false);
		AppHost.battery(91, 100, 1, 2, 315, 4150);
		assertEquals(" 91% \n 4.15V \n 88\u2109 \n", text(id));
	}

	@Test
	public void tenMinuteDelayIsTenMinutesAndASecond() throws Exception {
		AppHost.battery(85, 100, 1, 2, 315, 4150);
		main m = AppHost.launch().get();
		// Item 7 of the delay list is the 10-minute choice. _vremealar holds the alarm's due time
		// in ms, which must lie 601 s ahead, within 2 s to allow for run time.
		m._listview1.getObject().performItemClick(null, 7, 7);
		AppHost.host();
		assertEquals(601, (startservisb._vremealar - System.currentTimeMillis()) / 1000.0, 2);
	}

	@Test
	public void sleepWindowAcrossMidnightThenMovedAway() throws Exception {
		long now = System.currentTimeMillis(), h = Common.DateTime.TicksPerHour;
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(now);
		boolean am = c.get(Calendar.HOUR_OF_DAY) < 12; // windows chosen so that each branch is the same at any hour
		// Before noon, the window from 23:00 to an hour ahead crosses midnight and holds now (at
		// 09:30 it runs 23:00 to 10:30). After noon, the window from an hour ago to 01:00 does (at
		// 15:00 it runs 14:00 to 01:00).
		settings("sleep", false, "vremeOD", am ? "23:00:00" : Common.DateTime.Time(now - h), "vremeDO",
				am ? Common.DateTime.Time(now + h) : "01:00:00");
		AppHost.battery(85, 100, 1, 2, 315, 4150);
		main m = AppHost.launch().get();
		AppHost.battery(100, 100, 1, 2, 315, 4150);
		assertFalse(startservisb._brojac.getEnabled());
		m._btninfo.getObject().performClick();
		pickTime(m._btnod, am ? now + h : now - 2 * h); // a window later or earlier today, not now
		pickTime(m._btndo, am ? now + 2 * h : now - h);
		// With the window moved off the current time, the same full reading must now start the
		// repeat timer.
		AppHost.battery(100, 100, 1, 2, 315, 4150);
		assertTrue(startservisb._brojac.getEnabled());
		assertEquals(NotificationManager.IMPORTANCE_HIGH, importance(note()));
	}

	@Test
	public void statusChannelFollowsTheIconToggle() throws Exception {
		AppHost.battery(85, 100, 1, 2, 315, 4150);
		main m = AppHost.launch().get();
		m._tgikona.setChecked(false);
		AppHost.battery(86, 100, 1, 2, 315, 4150);
		// With the icon toggle off, the status notification must move to the minimum-importance
		// channel, and back to low when the toggle is turned on again.
		assertEquals(NotificationManager.IMPORTANCE_MIN, importance(note()));
		m._tgikona.setChecked(true);
		AppHost.battery(87, 100, 1, 2, 315, 4150);
		assertEquals(NotificationManager.IMPORTANCE_LOW, importance(note()));
	}

	// helpers

	static void pickTime(anywheresoftware.b4a.objects.ButtonWrapper b, long t) {
		// The click opens the app's time dialog; AppHost.pickTime then sets the hour and minute
		// and presses the positive button, so seconds are always dropped.
		b.getObject().performClick();
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(t);
		AppHost.pickTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), DialogInterface.BUTTON_POSITIVE);
	}

	static void boot() {
		// Sends the boot broadcast to the service's receiver, as the system does after startup,
		// then runs AppHost.host before the caller checks the service.
		new startservisb.startservisb_BR().onReceive(AppHost.app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
		AppHost.host();
	}

	static NotificationManager nm() {
		return AppHost.app().getSystemService(NotificationManager.class);
	}

	static Notification note() {
		// Id 1 is the service's foreground notification, as assertForeground checks.
		return shadowOf(nm()).getNotification(1);
	}

	static int importance(Notification n) {
		// Importance belongs to the channel, not to the notification, so it is looked up through
		// the notification's channel id.
		return nm().getNotificationChannel(n.getChannelId()).getImportance();
	}

	static boolean played(String clip) {
		// SoundPoolWrapper copies asset clips into the cache dir and loads them by that path, so a
		// played clip is looked for there.
		return shadowOf(startservisb._sound.getObject()).wasPathPlayed(new File(AppHost.app().getCacheDir(), clip).getPath());
	}

	static void assertForeground() {
		// The service must have gone foreground with notification 1 and not left the foreground
		// since.
		assertEquals(1, shadowOf(startservisb.mostCurrent).getLastForegroundNotificationId());
		assertFalse(shadowOf(startservisb.mostCurrent).isForegroundStopped());
		assertNotNull(note());
	}

	static View widget(int id) {
		return shadowOf(AppWidgetManager.getInstance(AppHost.app())).getViewFor(id);
	}

	static String text(int id) {
		return ((TextView) widget(id).findViewById(R.id.lblwidget)).getText().toString();
	}

	/** Writes Map.txt as the app would, the defaults changed by the given key-value pairs. */
	static void settings(Object... kv) throws Exception {
		anywheresoftware.b4a.objects.collections.Map map = new anywheresoftware.b4a.objects.collections.Map();
		map.Initialize();
		Object[] d = { "maxBatM", 99, "minBatM", 15, "voiceM", true, "soundM", false, "kontM", true, "ikonaM", true, "glasM", false,
				"stopM", false, "chkNotifM", true, "odlM", 30, "oZvukM", "", "jezM", "English", "wcC", true, "wcF", true, "wcP", true,
				"wcV", true, "sleep", true, "vremeOD", "22:00:00", "vremeDO", "06:00:00" };
		// Defaults go in first and the caller's pairs after them, so a key given twice takes the
		// caller's value; kv must hold an even number of items.
		for (int i = 0; i < d.length; i += 2)
			map.Put(d[i], d[i + 1]);
		for (int i = 0; i < kv.length; i += 2)
			map.Put(kv[i], kv[i + 1]);
		// WriteMap stores every value through String.valueOf, so the app reads booleans and
		// numbers back as strings.
		Common.File.WriteMap(AppHost.app().getFilesDir().getPath(), "Map.txt", map);
	}
}
