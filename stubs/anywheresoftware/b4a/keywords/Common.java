// Stand-in for the B4A core runtime's Common: the keywords generated code calls (files, dates, dialogs, bitmaps, subs of other modules).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Properties;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/** Display density; BALayout.setDeviceScale sets it. */
	public static float Density = 1f;
	public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;

	public static class Colors {
		public static final int Black = android.graphics.Color.BLACK;
		public static final int DarkGray = android.graphics.Color.DKGRAY;
		public static final int Gray = android.graphics.Color.GRAY;
		public static final int LightGray = android.graphics.Color.LTGRAY;
		public static final int White = android.graphics.Color.WHITE;
		public static final int Red = android.graphics.Color.RED;
		public static final int Green = android.graphics.Color.GREEN;
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
		public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	}

	public static class Typeface {
		public static final android.graphics.Typeface DEFAULT = android.graphics.Typeface.DEFAULT;
		private static android.graphics.Typeface fontAwesome, materialIcons;

		public static android.graphics.Typeface getFONTAWESOME() {
			if (fontAwesome == null)
				fontAwesome = font("fontawesome");
			return fontAwesome;
		}

		public static android.graphics.Typeface getMATERIALICONS() {
			if (materialIcons == null)
				materialIcons = font("materialicons");
			return materialIcons;
		}

		private static android.graphics.Typeface font(String name) {
			android.content.res.Resources res = BA.applicationContext.getResources();
			return res.getFont(res.getIdentifier(name, "font", BA.applicationContext.getPackageName()));
		}
	}

	public static class File {
		private static final String ASSETS = "AssetsDir";

		public static String getDirAssets() {
			return ASSETS;
		}

		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().getPath();
		}

		private static InputStream open(String dir, String name) throws IOException {
			if (ASSETS.equals(dir))
				return BA.applicationContext.getAssets().open(name);
			return new FileInputStream(new java.io.File(dir, name));
		}

		public static boolean Exists(String dir, String name) {
			if (!ASSETS.equals(dir))
				return new java.io.File(dir, name).exists();
			try {
				open(dir, name).close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}

		public static anywheresoftware.b4a.objects.collections.Map ReadMap(String dir, String name) throws IOException {
			Properties p = new Properties();
			InputStream in = open(dir, name);
			try {
				p.load(in);
			} finally {
				in.close();
			}
			anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
			m.Initialize();
			for (String k : p.stringPropertyNames())
				m.Put(k, p.getProperty(k));
			return m;
		}

		public static void WriteMap(String dir, String name, anywheresoftware.b4a.objects.collections.Map map) throws IOException {
			Properties p = new Properties();
			for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
				p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
			OutputStream out = new FileOutputStream(new java.io.File(dir, name));
			try {
				p.store(out, null);
			} finally {
				out.close();
			}
		}
	}

	public static class DateTime {
		public static final long TicksPerSecond = 1000L;
		public static final long TicksPerMinute = 60 * TicksPerSecond;
		public static final long TicksPerHour = 60 * TicksPerMinute;

		public static long getNow() {
			return System.currentTimeMillis();
		}

		/** Today's date at the given local time ("HH:mm:ss"). */
		public static long TimeParse(String time) throws java.text.ParseException {
			// The pattern is fixed at HH:mm:ss in this stub, whereas B4A's DateTime parses with
			// its settable TimeFormat.
			SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss", BA.cul);
			f.setLenient(false);
			Calendar t = Calendar.getInstance();
			t.setTime(f.parse(time));
			Calendar c = Calendar.getInstance();
			c.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
			c.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
			c.set(Calendar.SECOND, t.get(Calendar.SECOND));
			c.set(Calendar.MILLISECOND, 0);
			return c.getTimeInMillis();
		}

		public static String Time(long ticks) {
			// Also fixed at HH:mm:ss here, rather than following B4A's settable TimeFormat.
			return new SimpleDateFormat("HH:mm:ss", BA.cul).format(new java.util.Date(ticks));
		}
	}

	public static class Application {
		public static String getLabelName() {
			Context c = BA.applicationContext;
			return String.valueOf(c.getPackageManager().getApplicationLabel(c.getApplicationInfo()));
		}
	}

	public static void LogImpl(String id, String text, int colour) {
		Log.i("B4A", String.valueOf(text));
	}

	public static Exception LastException(BA ba) {
		return ba == null ? null : ba.getLastException();
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	/** format "a.b": at least a integer digits, at most b decimals; an empty format is NumberToString. */
	public static String SmartStringFormatter(String format, Object value) {
		if (format == null || format.length() == 0)
			return value instanceof Number ? BA.NumberToString(((Number) value).doubleValue()) : BA.ObjectToString(value);
		int dot = format.indexOf('.');
		String a = dot < 0 ? format : format.substring(0, dot);
		String b = dot < 0 ? "0" : format.substring(dot + 1);
		DecimalFormat f = new DecimalFormat("0", new DecimalFormatSymbols(BA.cul));
		f.setGroupingUsed(false);
		f.setRoundingMode(RoundingMode.HALF_UP);
		f.setMinimumIntegerDigits(a.length() == 0 ? 1 : Integer.parseInt(a));
		f.setMinimumFractionDigits(0);
		f.setMaximumFractionDigits(b.length() == 0 ? 0 : Integer.parseInt(b));
		return f.format(BA.ObjectToNumber(value));
	}

	public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] array) {
		anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
		l.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts an Intent (or an IntentWrapper's) or a Class; from the current activity, else as a new task. */
	public static void StartActivity(BA ba, Object o) {
		if (o instanceof anywheresoftware.b4a.objects.IntentWrapper)
			o = ((anywheresoftware.b4a.objects.IntentWrapper) o).getObject();
		Activity act = ba.currentActivity();
		Context ctx = act != null ? act : BA.applicationContext;
		Intent i;
		if (o instanceof Intent)
			i = (Intent) o;
		else if (o instanceof Class)
			i = new Intent(ctx, (Class<?>) o);
		else
			throw new IllegalArgumentException("StartActivity: not an intent or activity: " + o);
		if (act == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(i);
	}

	private static Bitmap decode(String dir, String file) throws IOException {
		InputStream in = File.open(dir, file);
		try {
			Bitmap b = BitmapFactory.decodeStream(in);
			if (b == null)
				throw new IOException("Cannot decode bitmap: " + file);
			return b;
		} finally {
			in.close();
		}
	}

	public static BitmapWrapper LoadBitmap(String dir, String file) throws IOException {
		BitmapWrapper w = new BitmapWrapper();
		w.setObject(decode(dir, file));
		return w;
	}

	public static BitmapWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepRatio)
			throws IOException {
		Bitmap b = decode(dir, file);
		int w = width, h = height;
		if (keepRatio) {
			double s = Math.min(width / (double) b.getWidth(), height / (double) b.getHeight());
			w = (int) Math.round(b.getWidth() * s);
			h = (int) Math.round(b.getHeight() * s);
		}
		BitmapWrapper bw = new BitmapWrapper();
		bw.setObject(Bitmap.createScaledBitmap(b, Math.max(1, w), Math.max(1, h), true));
		return bw;
	}

	public static void CancelScheduledService(BA ba, Object component) {
		Context ctx = BA.applicationContext;
		PendingIntent pi = PendingIntent.getService(ctx, 1, new Intent(ctx, (Class<?>) component),
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).cancel(pi);
	}

	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		ba.waitFor(event, rs, sender);
	}

	/** Shows an AlertDialog; a button (or cancelling) raises msgbox_result with its DialogResponse value. */
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, BitmapWrapper icon, final BA ba, boolean cancelable) {
		Activity act = ba.currentActivity();
		if (act == null)
			throw new IllegalStateException("Msgbox2Async: no activity to show the dialog on");
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				ba.raiseEvent(d, "msgbox_result", which);
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(act).setTitle(title).setMessage(message).setCancelable(cancelable);
		if (positive != null && positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel != null && cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative != null && negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null && icon.IsInitialized())
			b.setIcon(new android.graphics.drawable.BitmapDrawable(act.getResources(), icon.getObject()));
		b.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface d) {
				if (!anywheresoftware.b4a.Msgbox.isDismissing)
					ba.raiseEvent(d, "msgbox_result", DialogResponse.CANCEL);
			}
		});
		AlertDialog d = b.create();
		d.show();
		anywheresoftware.b4a.Msgbox.register(d);
		return d;
	}

	private static Object staticField(Class<?> c, String name) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(null);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	/** The module's processBA when the module runs (its static mostCurrent is set), else null. */
	private static BA runningBA(Class<?> c) {
		if (staticField(c, "mostCurrent") == null)
			return null;
		Object ba = staticField(c, "processBA");
		return ba instanceof BA ? (BA) ba : null;
	}

	/** Calls the sub of a running module now; null when it doesn't run, isn't a module or lacks the sub. */
	public static Object CallSubNew(BA ba, Object component, String sub) {
		if (!(component instanceof Class))
			return null;
		BA target = runningBA((Class<?>) component);
		if (target == null || !target.subExists(sub))
			return null;
		return target.raiseEvent2(null, true, sub, false);
	}

	/** Calls the sub soon: posted when the module runs, else (a service) queued and the service started. */
	public static void CallSubDelayed(final BA ba, final Object component, final String sub) {
		if (!(component instanceof Class))
			return;
		Class<?> c = (Class<?>) component;
		boolean running = runningBA(c) != null;
		if (Service.class.isAssignableFrom(c)) {
			int r = ServiceHelper.queueDelayedSub(c.getName(), sub, running);
			if (r == 2)
				BA.applicationContext.startService(new Intent(BA.applicationContext, c));
			if (r != 0)
				return;
		}
		// An activity that isn't running is never started here, so the call is dropped, unlike
		// B4A, which brings the activity to the front and then calls the sub.
		if (running)
			BA.handler.post(new Runnable() {
				public void run() {
					CallSubNew(ba, component, sub);
				}
			});
	}
}
