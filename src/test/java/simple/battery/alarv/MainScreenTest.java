/*
 * Drives main through its views on the Robolectric host and checks labels, colours, visibility,
 * saved settings and started intents. Each test begins with AppHost.reset, and most then call
 * start, which posts a fixed battery state and launches main. After start, m is main.mostCurrent
 * and act is the launched activity. click, key and press run AppHost.host after acting, so service
 * starts caused by the action finish before asserting. saved reads persisted settings back from
 * Map.txt.
 */
package simple.battery.alarv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Common.Colors;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	ActivityController<main> ctl;
	main m;
	main act;

	@Before
	public void setUp() throws Exception {
		AppHost.reset();
	}

	/** Launches main with the default battery state (85 % of 100, charger, good, 31.5 °C, 4.15 V). */
	private void start() {
		AppHost.battery(85, 100, 1, 2, 315, 4150);
		act = (ctl = AppHost.launch()).get();
		m = main.mostCurrent;
	}

	/**
	 * Unwraps a wrapper to its native view; every helper below goes through it.
	 */
	private static View v(AbsObjectWrapper<? extends View> w) {
		return w.getObject();
	}

	private static void click(AbsObjectWrapper<? extends View> w) {
		v(w).performClick();
		AppHost.host();
	}

	/**
	 * Reads the map from disk on every call, so it sees what main last wrote; a missing key gives
	 * null.
	 */
	private static String saved(String key) throws Exception {
		Object o = Common.File.ReadMap(Common.File.getDirInternal(), "Map.txt").Get(key);
		return o == null ? null : o.toString();
	}

	private static int color(AbsObjectWrapper<? extends View> w) {
		return ((TextView) v(w)).getCurrentTextColor();
	}

	private static boolean shown(AbsObjectWrapper<? extends View> w) {
		return v(w).getVisibility() == View.VISIBLE;
	}

	/**
	 * Unlike click, this does not run the host afterwards.
	 */
	private static void seek(AbsObjectWrapper<? extends View> w, int value) {
		((SeekBar) v(w)).setProgress(value);
	}

	/**
	 * Returns whether main reported the key as handled.
	 */
	private boolean key(int code) {
		boolean r = act.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		AppHost.host();
		return r;
	}

	@Test
	public void readings() {
		start();
		// 85 of 100 gives 85%. 315 tenths is 31.5 °C, and 31.5 × 9 / 5 + 32 = 88.7 shows as 88.
		// 4150 mV shows as 4.15 V.
		assertEquals("85%", m._lbltextbat.getText());
		assertEquals(Colors.Green, color(m._lbltextbat));
		assertEquals("31.5°C / 88℉", m._lbltemp.getText());
		assertEquals("4.15 V", m._lblvolt.getText());
		assertEquals("Health Good", m._lblhealth.getText());
		assertEquals("\uf1e6", m._lblusb.getText());
		assertSame(m._s5f.getObject(), v(m._imgbaterija).getBackground());
		assertTrue(shown(m._imggrom));
		// Unplugged at 10 % and 45 °C; five seconds of looper time let main refresh, so the level
		// turns red, the charger text empties and imggrom hides.
		AppHost.battery(10, 100, 0, 2, 450, 4150);
		AppHost.wait(5000);
		assertEquals("10%", m._lbltextbat.getText());
		assertEquals(Colors.Red, color(m._lbltextbat));
		assertEquals("", m._lblusb.getText());
		assertFalse(shown(m._imggrom));
	}

	@Test
	public void thresholds() throws Exception {
		start();
		// The seek bar listener reacts at once, so label and saved value can be checked straight
		// after.
		seek(m._seemaxnivo, 80);
		assertEquals("Max Alarm: 80%", m._lblnivomaxbat.getText());
		assertEquals("80", saved("maxBatM"));
		// At 0 each threshold label turns red, and the minimum still saves 0.
		seek(m._seemaxnivo, 0);
		assertEquals(Colors.Red, color(m._lblnivomaxbat));
		seek(m._seeminbat, 20);
		assertEquals("Min Alarm: 20%", m._lblnivominbat.getText());
		assertEquals("20", saved("minBatM"));
		seek(m._seeminbat, 0);
		assertEquals(Colors.Red, color(m._lblnivominbat));
		assertEquals("0", saved("minBatM"));
	}

	@Test
	public void alarmKinds() throws Exception {
		start();
		// From the defaults (voice and notification on, sound off), these four clicks leave all
		// three kinds off, which must also switch kontin off and save that.
		click(m._chksound);
		click(m._chkvoice);
		click(m._chksound);
		click(m._chknotif);
		assertFalse(m._chkkontin.getChecked());
		assertEquals("All alarm OFF", m._chkkontin.getText());
		assertFalse(shown(m._btnodliste));
		assertTrue(shown(m._lblnemazvuka));
		assertEquals("false", saved("kontM"));
		assertEquals("false", saved("voiceM"));
		assertEquals("false", saved("soundM"));
		assertEquals("false", saved("chkNotifM"));
		// One click on lblnemazvuka turns all three kinds back on together.
		click(m._lblnemazvuka);
		assertTrue(m._chkvoice.getChecked() && m._chksound.getChecked() && m._chknotif.getChecked());
		assertEquals("Alarm ON Period", m._chkkontin.getText());
		assertTrue(shown(m._btnodliste));
		for (String k : new String[] { "voiceM", "soundM", "chkNotifM", "kontM" })
			assertEquals(k, "true", saved(k));
		// Notification volume is 0 while ring and media are up, so switching the notification
		// alarm off and on must warn about that stream.
		AudioManager am = (AudioManager) act.getSystemService(Context.AUDIO_SERVICE);
		am.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 0, 0);
		am.setStreamVolume(AudioManager.STREAM_RING, 7, 0);
		am.setStreamVolume(AudioManager.STREAM_MUSIC, 15, 0);
		click(m._chknotif);
		ShadowToast.reset();
		click(m._chknotif);
		String t = ShadowToast.getTextOfLatestToast();
		assertTrue(t, t.contains("Notifications volume") && t.contains("Low Level!"));
	}

	@Test
	public void delay() throws Exception {
		start();
		click(m._btnodliste);
		ListView lv = (ListView) v(m._listview1);
		assertTrue(shown(m._listview1));
		// Fourteen delays from 5 s to 12 h; entry 5 is 3 minutes, saved as 180 seconds.
		assertEquals(14, lv.getAdapter().getCount());
		assertEquals("0h:0m:5s", lv.getAdapter().getItem(0).toString());
		assertEquals("12h:0m:0s", lv.getAdapter().getItem(13).toString());
		lv.performItemClick(lv.getAdapter().getView(5, null, lv), 5, 5);
		// The service field changes before hosting, while the list closes and the button text
		// changes only after the host run.
		assertEquals("0h:3m:0s", startservisb._tekstnotifponav);
		AppHost.host();
		assertFalse(shown(m._listview1));
		assertEquals("0h:3m:0s", m._btnodliste.getText());
		assertEquals("180", saved("odlM"));
		assertEquals(180, startservisb._odlaganjestart);
	}

	@Test
	public void alertSound() throws Exception {
		start();
		// Turning the sound alarm on stores the system default notification sound as the alert.
		click(m._chksound);
		assertEquals("content://settings/system/notification_sound", saved("oZvukM"));
		click(m._btnzvukizbor);
		ShadowActivity sa = shadowOf(act);
		Intent pick = sa.getNextStartedActivityForResult().intent;
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, pick.getAction());
		Uri u = Uri.parse("content://media/internal/audio/media/7");
		// A picked result replaces the stored URI; the next picker opens with it as the existing
		// one, and a cancelled result leaves it unchanged.
		sa.receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, u));
		AppHost.host();
		assertEquals(u.toString(), saved("oZvukM"));
		click(m._btnzvukizbor);
		pick = sa.getNextStartedActivityForResult().intent;
		assertEquals(u, pick.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));
		sa.receiveResult(pick, Activity.RESULT_CANCELED, null);
		AppHost.host();
		assertEquals(u.toString(), saved("oZvukM"));
	}

	/** The file the service's current full-level clip (female voice) was loaded from. */
	private static String clip() throws Exception {
		// Reads the shadow SoundPool's private id-to-path table; _fullz holds a load id as text.
		Object sh = shadowOf(startservisb._sound.getObject());
		Field f = sh.getClass().getDeclaredField("idToPaths");
		f.setAccessible(true);
		return new File(((SparseArray<?>) f.get(sh)).get(Integer.parseInt(startservisb._fullz)).toString()).getName();
	}

	/**
	 * Selecting a position and waiting 100 ms lets main react and reload its clips; 3 is Deutsch
	 * and 0 English.
	 */
	private void language(int position) {
		((Spinner) v(m._spijezik)).setSelection(position);
		AppHost.wait(100);
	}

	@Test
	public void language() throws Exception {
		start();
		assertEquals("EngFullZ1.mp3", clip());
		language(3);
		assertEquals("Deutsch", saved("jezM"));
		assertEquals("Sprachwarnung", m._chkvoice.getText());
		assertEquals("GerFullZ1.mp3", clip());
		language(0);
		assertEquals("English", saved("jezM"));
		assertEquals("Voice Warning", m._chkvoice.getText());
		assertEquals("EngFullZ1.mp3", clip());
	}

	@Test
	public void toggles() throws Exception {
		start();
		click(m._tgglas);
		assertEquals("true", saved("glasM"));
		assertTrue(shown(m._lblglasm));
		assertFalse(shown(m._lblglasz));
		// Position 8 forces tgglas off and 26 forces it on whatever came before; while at 8 a
		// click cannot switch it on.
		language(8);
		assertFalse(m._tgglas.getChecked());
		assertEquals("false", saved("glasM"));
		click(m._tgglas);
		assertFalse(m._tgglas.getChecked());
		assertTrue(shown(m._lblglasz));
		language(26);
		assertTrue(m._tgglas.getChecked());
		assertTrue(shown(m._lblglasm));
		click(m._tgikona);
		assertEquals("false", saved("ikonaM"));
		assertFalse(shown(m._lblbat));
		click(m._tgikona);
		assertEquals("true", saved("ikonaM"));
		assertTrue(shown(m._lblbat));
	}

	@Test
	public void info() throws Exception {
		start();
		// The maximum set here must survive leaving the info pages by button or by back, without
		// the activity finishing.
		seek(m._seemaxnivo, 70);
		click(m._btninfo);
		assertTrue(m._label1.getText().contains("support@mail.example"));
		assertTrue(shown(m._label1));
		click(m._label1);
		assertTrue(shown(m._label2));
		assertFalse(shown(m._label1));
		click(m._btnback);
		assertEquals(70, m._seemaxnivo.getValue());
		assertEquals("85%", m._lbltextbat.getText());
		assertTrue(v(m._seemaxnivo).isAttachedToWindow());
		click(m._btninfo);
		assertTrue(v(m._label1).isAttachedToWindow());
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		assertTrue(v(m._seemaxnivo).isAttachedToWindow());
		assertEquals("Max Alarm: 70%", m._lblnivomaxbat.getText());
		assertFalse(act.isFinishing());
	}

	@Test
	public void links() {
		start();
		click(m._btninfo);
		click(m._btnlinkoceni);
		Intent i = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("mailto:support@mail.example", i.getDataString());
		click(m._btlinkkupi);
		i = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=" + act.getPackageName(), i.getDataString());
	}

	@Test
	public void widgetSetup() throws Exception {
		start();
		click(m._btninfo);
		// Widget setup replaces both info labels with the widget and sleep panels, and its preview
		// text follows the Celsius checkbox.
		click(m._btnwidsetup);
		assertTrue(shown(m._panelwidgset) && shown(m._panelsleep));
		assertFalse(shown(m._label1) || shown(m._label2));
		assertTrue(m._lblsettwidg.getText().contains("31.5°C"));
		click(m._chkwidgc);
		assertEquals("false", saved("wcC"));
		assertFalse(m._lblsettwidg.getText().contains("°C"));
		assertTrue(m._lblsettwidg.getText().contains("88℉"));
		// Back from widget setup returns to the first info page, not to the main screen.
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(shown(m._panelwidgset));
		assertTrue(shown(m._label1));
	}

	private static void press(AlertDialog d, int which) {
		d.getButton(which).performClick();
		AppHost.host();
	}

	@Test
	public void sleepWindow() throws Exception {
		start();
		click(m._btninfo);
		click(m._btnwidsetup);
		// With sleep on by default, the from and to buttons are disabled; nosleep enables them and
		// saves sleep=false.
		assertFalse(v(m._btnod).isEnabled());
		click(m._btnnosleep);
		assertTrue(shown(m._btnsleep) && !shown(m._btnnosleep));
		assertTrue(v(m._btnod).isEnabled() && v(m._btndo).isEnabled());
		assertEquals("false", saved("sleep"));
		click(m._btnod);
		// The picker opens at the stored time, 22:00 for from and 06:00 for to; only the positive
		// button stores a new value, as HH:mm:ss.
		assertEquals(22, (int) AppHost.picker().getHour());
		assertEquals(0, (int) AppHost.picker().getMinute());
		AppHost.pickTime(23, 30, DialogInterface.BUTTON_POSITIVE);
		assertEquals("23:30:00", m._btnod.getText());
		assertEquals("23:30:00", saved("vremeOD"));
		click(m._btnod);
		AppHost.pickTime(1, 15, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("23:30:00", m._btnod.getText());
		assertEquals("23:30:00", saved("vremeOD"));
		click(m._btndo);
		assertEquals(6, (int) AppHost.picker().getHour());
		AppHost.pickTime(7, 45, DialogInterface.BUTTON_POSITIVE);
		assertEquals("07:45:00", m._btndo.getText());
		assertEquals("07:45:00", saved("vremeDO"));
		click(m._btnsleep);
		assertTrue(shown(m._btnnosleep) && !shown(m._btnsleep));
		assertFalse(v(m._btnod).isEnabled() || v(m._btndo).isEnabled());
		assertEquals("true", saved("sleep"));
	}

	@Test
	public void batteryUsage() {
		start();
		click(m._btnbat);
		assertEquals("android.intent.action.POWER_USAGE_SUMMARY", shadowOf(act).getNextStartedActivity().getAction());
	}

	@Test
	public void minimiseAndExit() {
		start();
		// Minimise only finishes the activity; exit asks first, and only the positive answer
		// finishes, kills the process and clears alarms, including the one set here.
		click(m._btnminimise);
		assertTrue(act.isFinishing());
		// Tears down the first activity so start can launch a fresh one on the same process state.
		ctl.pause().stop().destroy();
		start();
		AlarmManager alarms = (AlarmManager) act.getSystemService(Context.ALARM_SERVICE);
		alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + Common.DateTime.TicksPerMinute,
				PendingIntent.getService(act, 1, new Intent(act, startservisb.class), PendingIntent.FLAG_IMMUTABLE));
		click(m._btnexit);
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to STOP the application and EXIT?", shadowOf(d).getMessage().toString());
		press(d, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(act.isFinishing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		click(m._btnexit);
		press((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(act.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
	}

	@Test
	public void keys() {
		start();
		// Menu is consumed without finishing; back or a tap on the background closes an open delay
		// list first, and back with nothing open finishes.
		assertTrue(key(KeyEvent.KEYCODE_MENU));
		assertFalse(act.isFinishing());
		click(m._btnodliste);
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(shown(m._listview1));
		assertTrue(shown(m._btnodliste));
		assertFalse(act.isFinishing());
		click(m._btnodliste);
		v(m._activity).performClick();
		AppHost.host();
		assertFalse(shown(m._listview1));
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(act.isFinishing());
	}

	@Test
	public void settingsSurviveRestart() throws Exception {
		// Starts with no settings file, so launch must write every default checked below.
		assertFalse(new File(AppHost.app().getFilesDir(), "Map.txt").exists());
		start();
		// Each entry is split at its first '=' into key and expected saved text.
		for (String kv : new String[] { "maxBatM=99", "minBatM=15", "voiceM=true", "soundM=false", "kontM=true", "ikonaM=true",
				"glasM=false", "stopM=false", "chkNotifM=true", "odlM=30", "oZvukM=", "jezM=English", "wcC=true", "wcF=true",
				"wcP=true", "wcV=true", "sleep=true", "vremeOD=22:00:00", "vremeDO=06:00:00" })
			assertEquals(kv, kv.substring(kv.indexOf('=') + 1), saved(kv.substring(0, kv.indexOf('='))));
		seek(m._seemaxnivo, 70);
		ctl.pause().stop().destroy();
		start();
		assertEquals(70, m._seemaxnivo.getValue());
		assertEquals("Max Alarm: 70%", m._lblnivomaxbat.getText());
	}

	@Test
	public void readingBranches() {
		start();
		// level, scale, plugged, health; then the expected health text, level picture and level colour
		Object[][] rows = { { 15, 100, 0, 1, "Battery health UNKNOWN", m._s1f, Colors.Red },
				{ 16, 100, 0, 3, "Battery health Overheat", m._s2f, Colors.Green },
				{ 54, 100, 0, 4, "Battery health dead", m._s3f, Colors.Green },
				{ 55, 100, 0, 5, "Battery Over Voltage", m._s4f, Colors.Green },
				{ 89, 100, 0, 6, "Battery unspecified failure", m._s5f, Colors.Green },
				{ 90, 100, 0, 7, "Battery health COLD", m._s6f, Colors.Green },
				{ 200, 200, 2, 0, "I dont know", m._s6f, Colors.Red } };
		// The rows pair neighbouring levels: 15/16, 54/55 and 89/90 each straddle a change of
		// picture, and 15/16 also a change of colour.
		for (Object[] r : rows) {
			AppHost.battery((Integer) r[0], (Integer) r[1], (Integer) r[2], (Integer) r[3], 300, 4000);
			AppHost.wait(5000);
			assertEquals(r[4], m._lblhealth.getText());
			assertSame(r[4].toString(), ((AbsObjectWrapper<?>) r[5]).getObject(), v(m._imgbaterija).getBackground());
			assertEquals(r[4].toString(), r[6], color(m._lbltextbat));
		}
		// These hold for the last row: 200 of 200 shows 100%, 300 tenths shows 30°C / 86℉ with no
		// decimal, 4000 mV shows 4 V, and plugged 2 shows a different charger glyph.
		assertEquals("100%", m._lbltextbat.getText());
		assertEquals("30°C / 86℉", m._lbltemp.getText());
		assertEquals("4 V", m._lblvolt.getText());
		assertEquals("\uf287", m._lblusb.getText());
	}

	@Test
	public void storedSettingsComeBack() throws Exception {
		// A partial settings file written before launch: stored keys must win, and missing keys
		// must get their defaults and be saved.
		Map old = new Map();
		old.Initialize();
		for (String kv : new String[] { "maxBatM=60", "voiceM=false", "soundM=true", "chkNotifM=false", "kontM=true", "odlM=600",
				"jezM=Deutsch", "oZvukM=content://media/internal/audio/media/7" })
			old.Put(kv.split("=")[0], kv.substring(kv.indexOf('=') + 1));
		Common.File.WriteMap(AppHost.app().getFilesDir().getPath(), "Map.txt", old);
		start();
		assertEquals(60, m._seemaxnivo.getValue());
		assertTrue(m._chksound.getChecked() && m._chkkontin.getChecked());
		assertFalse(m._chkvoice.getChecked() || m._chknotif.getChecked());
		// odlM=600 seconds shows as 0h:10m:0s and reaches startservisb as 600.
		assertEquals("0h:10m:0s", m._btnodliste.getText());
		assertEquals(600, startservisb._odlaganjestart);
		assertEquals("Deutsch", m._spijezik.getSelectedItem());
		assertEquals("15", saved("minBatM"));
		assertEquals("22:00:00", saved("vremeOD"));
		assertEquals("true", saved("wcC"));
		assertEquals("60", saved("maxBatM"));
	}

	/**
	 * Each alarm kind warns only about its own stream: at level 3 there is no toast. Ring at 2
	 * warns when sound is switched on, and media at 2 warns exactly once over a voice off-and-on.
	 */
	@Test
	public void lowVolumeToastFollowsItsAlarm() {
		start();
		AudioManager am = (AudioManager) act.getSystemService(Context.AUDIO_SERVICE);
		int[] streams = { AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_RING, AudioManager.STREAM_MUSIC };
		for (int st : streams)
			am.setStreamVolume(st, 3, 0);
		ShadowToast.reset();
		click(m._chkvoice);
		click(m._chkvoice);
		assertEquals(0, ShadowToast.shownToastCount());
		am.setStreamVolume(AudioManager.STREAM_RING, 2, 0);
		click(m._chksound);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Ringtone volume"));
		am.setStreamVolume(AudioManager.STREAM_RING, 3, 0);
		am.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
		ShadowToast.reset();
		click(m._chkvoice);
		click(m._chkvoice);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Media volume"));
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
