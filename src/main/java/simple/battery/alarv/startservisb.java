/*
 * Runs a foreground service that watches battery broadcasts and raises repeating alarms when a
 * charging battery reaches the MAX level or a discharging one falls to the MIN level. A battery
 * event reaches _pe_batterychanged, which stores level and plug state and calls _baterija. That
 * sub picks the icon and widget text through _bat_ikone, refreshes the status notification, and
 * either clears a running alarm or fires _notifikacijahigh and starts the one-second _brojac
 * timer. _brojac_tick counts down to _vremealar, which _pozicija sets through _inicia_brojac, and
 * repeats the alarm while the level stays past the threshold and the quiet period from _sleepbat
 * is not active. State lives in static fields and in settings fields on main, which
 * _service_create loads from Map.txt; the subs reach main and widgetservice through mostCurrent,
 * so they need the service instance to exist.
 */
package simple.battery.alarv;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Android service whose lifecycle callbacks forward into the static subs below through processBA
 * events; the subs hold all alarm state.
 */
public class startservisb extends  android.app.Service {
	/**
	 * Receiver that starts the service from a broadcast, carrying the received intent inside the
	 * start intent so the start handling can read it.
	 */
	public static class startservisb_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (startservisb) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, startservisb.class);
            // A null broadcast intent is not stored, so the start intent then carries no wrapped
            // intent.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            // Hands the start intent to the runtime helper, which starts this service.
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Live service instance, set in onCreate and cleared in onDestroy; every static sub that reads
     * mostCurrent._main, mostCurrent._service or mostCurrent._widgetservice needs it non-null.
     */
    static startservisb mostCurrent;
	/**
	 * Runtime context shared by all subs in the process; onCreate builds it only while it is null,
	 * so it survives a destroy and re-create of the service within the same process.
	 */
	public static BA processBA;
    /**
     * Per-instance foreground helper, rebuilt on every onCreate; _service_create, _service_start
     * and _service_destroy use it to enter and leave foreground mode.
     */
    private ServiceHelper _service;
/**
 * Multi-line widget text built by _bat_ikone; it stays empty unless at least one of main's wp, wv,
 * wf and wc flags is set.
 */
public static String _tekstwidget = "";
/**
 * Status colour kept as the decimal string of a Colors value: green after an alarm clears, red
 * while a threshold is reached.
 */
public static String _boja = "";
/**
 * Raw reading array, replaced on every _bat_ikone call by the array from _getbatteryinformation.
 */
public static int[] _batterystatus = null;
/**
 * Battery helper, initialized in _service_create before its first reading is taken.
 */
public static batteryutilities _bu = null;
/**
 * Ringtone object from RingtoneManager.getRingtone; _play and _stop act on whichever ringtone
 * _playringtone fetched last.
 */
public static anywheresoftware.b4j.object.JavaObject _rt = null;
/**
 * Static handle on android.media.RingtoneManager plus the app context wrapper below, both set up
 * in _service_create and used only by _playringtone.
 */
public static anywheresoftware.b4j.object.JavaObject _ringtonemanager = null;
public static anywheresoftware.b4j.object.JavaObject _context = null;
public static anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _u = null;
public static anywheresoftware.b4a.objects.CSBuilder _css = null;
public static anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
public static anywheresoftware.b4a.phone.RingtoneManagerWrapper _rm = null;
/**
 * Ringtone URI string from the oZvukM setting; while it is empty and voice is off, the bundled
 * obicanzvuk clip plays instead.
 */
public static String _obzvuk = "";
/**
 * Translator set up by _jezservis for the chosen language code; every GetText call below depends
 * on it being initialized first.
 */
public static de.amberhome.locale.AHTranslator _trans = null;
public static de.amberhome.locale.AHLocale _locale = null;
public static int _tt = 0;
/**
 * Settings map, read from Map.txt or filled with defaults and written there in _service_create.
 */
public static anywheresoftware.b4a.objects.collections.Map _mapset = null;
/**
 * Battery level from the last battery event; _service_create sets it to 101 until the first event
 * arrives.
 */
public static int _stanje = 0;
/**
 * Plug state from the last battery event; true selects the MAX alarm paths, false the MIN paths.
 */
public static boolean _punjac = false;
public static anywheresoftware.b4a.phone.PhoneEvents _pe = null;
/**
 * Small icon used by every notification this service posts; _bat_ikone picks it from the eight
 * level bitmaps or the sleep icon.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _iconn = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b1 = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b2 = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b3 = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b4 = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bicon = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _iconsleep = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b1p = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b2p = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b3p = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b4p = null;
/**
 * Sound pool built for two streams; the string fields below hold the ids its Load calls return,
 * stored as decimal strings.
 */
public static anywheresoftware.b4a.audio.SoundPoolWrapper _sound = null;
/**
 * Voice clip ids for the chosen language: the M pair plays when main's glaschk is true, the Z pair
 * otherwise, full for MAX and low for MIN.
 */
public static String _fullz = "";
public static String _lowz = "";
public static String _fullm = "";
public static String _lowm = "";
/**
 * Id of the bundled tone, loaded once in _service_create regardless of language.
 */
public static String _obicanzvuk = "";
/**
 * Importance passed to the high alert notification: HIGH when main's notifchk is on, LOW
 * otherwise, set by _textnotif.
 */
public static String _zvuknotif = "";
/**
 * Notification bodies for the MAX and MIN cases plus the repeat label that _pozicija sets and
 * _textnotif appends.
 */
public static String _tekstnotifmax = "";
public static String _tekstnotifmin = "";
public static String _tekstnotifponav = "";
/**
 * True inside the quiet period: the icon becomes the sleep icon, _baterija and _brojac_tick fire
 * no new alarm, and _textnotif shows the time window instead of the alarm texts.
 */
public static boolean _servissleep = false;
/**
 * Repeat interval in seconds from the odlM setting; _pozicija accepts only its fourteen listed
 * values.
 */
public static int _odlaganjestart = 0;
/**
 * One-second timer whose enabled state also marks an alarm in progress; _baterija starts a new
 * alarm only while it is off.
 */
public static anywheresoftware.b4a.objects.Timer _brojac = null;
/**
 * Absolute time in milliseconds at which the next repeat is due, written by _inicia_brojac.
 */
public static long _vremealar = 0L;
/**
 * Countdown text written on each tick, or ALARM!!! when a repeat is due; _notifikacijalow shows it
 * while the timer runs.
 */
public static String _lbtempo = "";
/**
 * Tick counter after an alarm: reset to 1, raised by one per tick up to 6, and at 6 each tick
 * rebuilds the status notification.
 */
public static int _odb = 0;
/**
 * Display name of the chosen language and the two-letter code _jezservis derives from it.
 */
public static String _jezser = "";
public static String _jezs = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Module instances reached through mostCurrent; the static subs read main's settings fields and
 * widgetservice's class through them.
 */
public simple.battery.alarv.main _main = null;
public simple.battery.alarv.starter _starter = null;
public simple.battery.alarv.widgetservice _widgetservice = null;

 /**
  * Returns this class so other modules can name the service in calls and starts.
  */
 public static Class<?> getObject() {
		return startservisb.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first create in the process builds the runtime, runs the process globals and
        // loads the sub table; later creates reuse them.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "simple.battery.alarv", "simple.battery.alarv.startservisb");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Runs process-global initialization for every module through main by reflection;
                // any failure is rethrown as a RuntimeException, so creation stops there.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Builds the name-to-method table that raiseEvent and handleStart use to find subs
            // such as service_create and service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // Registered before the create event is raised so subs running inside it can reach this
        // service.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "simple.battery.alarv.startservisb", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the helper allows it, service_create is raised right away; otherwise onStartCommand
        // raises it later, just before the first start event.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false))
				
				{ processBA.setActivityPaused(false);
                    BA.LogInfo("*** Service (startservisb) Create ***");
                    processBA.raiseEvent(null, "service_create");
                }
        processBA.runHook("oncreate", this, null);
        
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Older start callback, forwarded so both start paths share onStartCommand.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// The helper either runs handleStart now and returns true, or the else branch queues
    	// create and start to run together once the layout wait ends.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
	        ;
        else {
        	// On this deferred path create must be raised before start, because onCreate did not
        	// raise it.
        	ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
        		public void run() {
        			processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (startservisb) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    // The wait flag is cleared only after both events have run.
                    ServiceHelper.StarterHelper.removeWaitForLayout();
        		}
        	});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: after the system kills the process the service is not recreated until
		// something starts it again.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        // Only the platform handling runs; _service_taskremoved is not raised from here.
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
    	
    	BA.LogInfo("** Service (startservisb) Start **");
    	// A module with no service_start sub gets no start event at all.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The starting intent is wrapped and passed only when the sub declares a parameter;
    		// _service_start does, so it receives the wrapped intent.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (startservisb) Destroy **");
		// Raised before mostCurrent and processBA.service are cleared, since _service_destroy
		// reads mostCurrent._service.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; clients can only start the service.
		return null;
	}public static boolean _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{

		// Returns true for every error without handling it here.
		return true;
	}
/**
 * Chooses the notification icon from level and plug state, reads voltage and temperature, builds
 * the widget text and asks widgetservice to redraw; like every sub here it returns an empty
 * string.
 */
public static String _bat_ikone() throws Exception{
double _batvolts = 0;
int _battemperaturec = 0;
int _battemperaturef = 0;
// Falls back to the plain battery icon if no icon was set; a negative level matches no band below
// and keeps whatever icon was there.
if (_iconn== null) { 
_iconn = _bicon;};
// Bands are 0 to 24, 25 to 49, 50 to 74 and 75 up; for example level 60 while plugged selects b3p,
// and the placeholder 101 selects b4 or b4p.
if ((_punjac==anywheresoftware.b4a.keywords.Common.True)) { 
if (_stanje >= 0 && _stanje < 25) { 
_iconn = _b1p;
 }else if(_stanje >= 25 && _stanje < 50) { 
_iconn = _b2p;
 }else if(_stanje >= 50 && _stanje < 75) { 
_iconn = _b3p;
 }else if(_stanje >= 75) { 
_iconn = _b4p;
 };
 };
// Unplugged uses the same bands with the plain bitmaps.
if (_punjac==anywheresoftware.b4a.keywords.Common.False) { 
if (_stanje >= 0 && _stanje < 25) { 
_iconn = _b1;
 }else if(_stanje >= 25 && _stanje < 50) { 
_iconn = _b2;
 }else if(_stanje >= 50 && _stanje < 75) { 
_iconn = _b3;
 }else if(_stanje >= 75) { 
_iconn = _b4;
 };
 };
// Checked last so the sleep icon overrides any level icon during the quiet period.
if ((_servissleep==anywheresoftware.b4a.keywords.Common.True)) { 
_iconn = _iconsleep;
 };
_batterystatus = _bu._getbatteryinformation();
// index 7 holds millivolts, index 6 tenths of a degree Celsius
_batvolts = (double) (_batterystatus[(int) (7)]/(double)1000);
// Integer truncation after the division: a raw 315 gives 31.5 and then 31 °C.
_battemperaturec = (int) (_batterystatus[(int) (6)]/(double)10);
// Fahrenheit is taken from the untruncated Celsius: raw 315 gives 31.5 × 1.8 + 32 = 88.7,
// truncated to 88.
_battemperaturef = (int) (_batterystatus[(int) (6)]/(double)10*1.8+32);
// Each of main's wp, wv, wf and wc flags adds one line, in that order: percentage, volts with up
// to two decimals, Fahrenheit, Celsius; with only wp set and level 80 the text is " 80% " plus a
// newline.
_tekstwidget = (mostCurrent._main._wp ? " "+BA.NumberToString(_stanje)+"% \n" : "")+(mostCurrent._main._wv ? " "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",(Object)(_batvolts))+"V \n" : "")+(mostCurrent._main._wf ? " "+BA.NumberToString(_battemperaturef)+"\u2109 \n" : "")+(mostCurrent._main._wc ? " "+BA.NumberToString(_battemperaturec)+"\u00b0C \n" : "");
// Asks the widget service to run rv_RequestUpdate so it redraws with the new text.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._widgetservice.getObject(),"rv_RequestUpdate");
return "";
}
/**
 * Handles one battery reading: refreshes icon and status notification, ends a running alarm once
 * the level is back on the safe side, then raises a new alarm when a threshold is reached outside
 * the quiet period.
 */
public static String _baterija() throws Exception{
_bat_ikone();
// Evaluating the first argument runs _notifikacijalow, which rebuilds the status notification with
// the new level.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_notifikacijalow(),BA.NumberToString(_stanje));
// Charging below the MAX level ends the MAX alarm: the timer stops, the colour returns to green
// and a playing ringtone is stopped; for example maxbat 99 and level 98 while plugged.
if ((_punjac==anywheresoftware.b4a.keywords.Common.True) && (_stanje<mostCurrent._main._maxbat)) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_notifikacijalow(),BA.NumberToString(_stanje));
_brojac.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_boja = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Green);
// A failure to stop the ringtone is only logged, so the rest of the reading is still processed.
try {
_stop();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("53866635",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 };
// Unplugged above the MIN level ends the MIN alarm the same way; for example minbat 15 and level
// 16.
if ((_punjac==anywheresoftware.b4a.keywords.Common.False) && (_stanje>mostCurrent._main._minbat)) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_notifikacijalow(),BA.NumberToString(_stanje));
_brojac.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_boja = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Green);
try {
_stop();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("53866646",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 };
// The quiet period is recomputed before the alarm checks so they see the current _servissleep.
_sleepbat();
// The colour turns red when a threshold is reached with kontchk on, even inside the quiet period;
// maxbat 0 turns the MAX check off.
if ((_brojac.getEnabled()==anywheresoftware.b4a.keywords.Common.False) && (_punjac==anywheresoftware.b4a.keywords.Common.True) && (_stanje>=mostCurrent._main._maxbat && mostCurrent._main._maxbat>0 && mostCurrent._main._kontchk==anywheresoftware.b4a.keywords.Common.True)) { 
_boja = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
// The MIN test has no zero guard: with minbat 0 it matches only a level of 0 or below.
if ((_brojac.getEnabled()==anywheresoftware.b4a.keywords.Common.False) && (_punjac==anywheresoftware.b4a.keywords.Common.False) && (_stanje<=mostCurrent._main._minbat && mostCurrent._main._kontchk==anywheresoftware.b4a.keywords.Common.True)) { 
_boja = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
// Outside the quiet period, a reached threshold with the timer off starts an alarm: _pozicija sets
// the next repeat time, _notifikacijahigh alerts, and enabling the timer starts the countdown and
// keeps later readings from firing again.
if ((_servissleep==anywheresoftware.b4a.keywords.Common.False)) { 
// Example with the default settings: plugged, level 99, maxbat 99, kontchk on and odlM 30 schedule
// the next repeat 31 seconds ahead and fire the MAX alert.
if ((_brojac.getEnabled()==anywheresoftware.b4a.keywords.Common.False) && (_punjac==anywheresoftware.b4a.keywords.Common.True) && (_stanje>=mostCurrent._main._maxbat && mostCurrent._main._maxbat>0 && mostCurrent._main._kontchk==anywheresoftware.b4a.keywords.Common.True)) { 
_pozicija();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_notifikacijahigh(),BA.NumberToString(_stanje));
_brojac.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_boja = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if ((_brojac.getEnabled()==anywheresoftware.b4a.keywords.Common.False) && (_punjac==anywheresoftware.b4a.keywords.Common.False) && (_stanje<=mostCurrent._main._minbat && mostCurrent._main._kontchk==anywheresoftware.b4a.keywords.Common.True)) { 
_pozicija();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_notifikacijahigh(),BA.NumberToString(_stanje));
_brojac.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_boja = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 };
// A failure of the widget update is only logged.
try {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._widgetservice.getObject(),"rv_RequestUpdate");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("53866682",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Runs every second while the timer is on: refreshes the icon, formats the time left until
 * _vremealar and, when that time is reached, repeats the alarm or ends it.
 */
public static String _brojac_tick() throws Exception{
long _diff = 0L;
int _h = 0;
int _m = 0;
int _s = 0;
_bat_ikone();
// Time left in milliseconds; the next line clamps it at zero so a late tick still counts as due.
_diff = (long) (_vremealar-anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_diff = (long) (anywheresoftware.b4a.keywords.Common.Max(0,_diff));
// Splits the remainder into hours, minutes and seconds; 3,725,000 ms gives 1, 2 and 5.
_h = (int) (_diff/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour);
_m = (int) ((_diff%anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour)/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute);
_s = (int) ((_diff%anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute)/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond);
// Hours are shown only for the 3h, 6h and 12h intervals, giving 1:2:5 for the example above; other
// intervals show minutes:seconds without zero padding, such as 0:9.
if (mostCurrent._main._odlaganje==10800 || mostCurrent._main._odlaganje==21600 || mostCurrent._main._odlaganje==43200) { 
_lbtempo = BA.NumberToString(_h)+":"+BA.NumberToString(_m)+":"+BA.NumberToString(_s);
 }else {
_lbtempo = BA.NumberToString(_m)+":"+BA.NumberToString(_s);
 };
// After a reset to 1 the counter reaches 6 on the fifth tick, and from then on every tick rebuilds
// the status notification so its countdown follows _lbtempo.
if (_odb>=1 && _odb<6) { 
_odb = (int) (_odb+1);};
if (_odb>=6) { 
_notifikacijalow();};
// Time is up: the counter restarts and, outside the quiet period, an alarm whose condition still
// holds fires again and keeps the timer running.
if (_diff==0) { 
_odb = (int) (1);
if ((_servissleep==anywheresoftware.b4a.keywords.Common.False)) { 
if ((_punjac==anywheresoftware.b4a.keywords.Common.True) && (_stanje>=mostCurrent._main._maxbat && mostCurrent._main._maxbat>0 && mostCurrent._main._kontchk==anywheresoftware.b4a.keywords.Common.True)) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_notifikacijahigh(),BA.NumberToString(_stanje));
if (mostCurrent._main._kontchk && _brojac.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_brojac.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// The MIN repeat tests kontchk inside the block instead of in the condition; the alert fires only
// when it is on.
if ((_punjac==anywheresoftware.b4a.keywords.Common.False) && (_stanje<=mostCurrent._main._minbat)) { 
if (mostCurrent._main._kontchk) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_notifikacijahigh(),BA.NumberToString(_stanje));
if (_brojac.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_brojac.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
 };
 };
 }else {
_brojac.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// If the condition has cleared since the last repeat, the status notification is rebuilt, the
// timer stops and _servissleep is set; _sleepbat below then recomputes _servissleep from the
// quiet-period settings.
if (((_punjac==anywheresoftware.b4a.keywords.Common.True) && (_stanje<mostCurrent._main._maxbat))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_notifikacijalow(),BA.NumberToString(_stanje));
_brojac.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_servissleep = anywheresoftware.b4a.keywords.Common.True;
 };
if (((_punjac==anywheresoftware.b4a.keywords.Common.False) && (_stanje>mostCurrent._main._minbat))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_notifikacijalow(),BA.NumberToString(_stanje));
_brojac.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_servissleep = anywheresoftware.b4a.keywords.Common.True;
 };
// The next repeat time is set from the interval whether or not the alarm still runs.
_pozicija();
_sleepbat();
// The label stays ALARM!!! until the next tick overwrites it with the countdown.
_lbtempo = "ALARM!!!";
 };
return "";
}
/**
 * Stores now plus the given hours, minutes and seconds in _vremealar; for 0, 0 and 31 that is now
 * plus 31,000 ms. Only the target time is stored; the timer is started elsewhere.
 */
public static String  _inicia_brojac(int _h,int _m,int _s) throws Exception{
long _now = 0L;
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_vremealar = (long) (_now+_h*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour+_m*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute+_s*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond);
return "";
}
/**
 * Picks the language from the saved setting or the device display language, maps it to a
 * two-letter code, sets up the translator with it and loads that language's four voice clips into
 * the sound pool.
 */
public static String  _jezservis() throws Exception{
// Reading main's setting is guarded so a failure is only logged and _jezser keeps the value
// _service_create read.
try {
_jezser = mostCurrent._main._jezspi;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("54390916",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
// An empty setting falls back to the device locale's display language.
if ((mostCurrent._main._jezspi).equals("")) { 
_jezser = _locale.getDisplayLanguage();};
// Display names must match exactly; a name not in this list leaves _jezs at its previous value.
if ((_jezser).equals("English")) { 
_jezs = "en";}
else if((_jezser).equals("fran\u00e7ais")) { 
_jezs = "fr";}
else if((_jezser).equals("Deutsch")) { 
_jezs = "de";}
else if((_jezser).equals("espa\u00f1ol")) { 
_jezs = "es";}
else if((_jezser).equals("\u0440\u0443\u0441\u0441\u043a\u0438\u0439")) { 
_jezs = "ru";}
else if((_jezser).equals("\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430")) { 
_jezs = "uk";}
else if((_jezser).equals("italiano")) { 
_jezs = "it";}
else if((_jezser).equals("polski")) { 
_jezs = "pl";}
else if((_jezser).equals("magyar")) { 
_jezs = "hu";}
else if((_jezser).equals("Nederlands")) { 
_jezs = "nl";}
else if((_jezser).equals("sloven\u010dina")) { 
_jezs = "sk";}
else if((_jezser).equals("rom\u00e2n\u0103")) { 
_jezs = "ro";}
else if((_jezser).equals("srpski")) { 
_jezs = "sr";}
else if((_jezser).equals("T\u00fcrk\u00e7e")) { 
_jezs = "tr";}
else if((_jezser).equals("Indonesia")) { 
_jezs = "in";}
else if((_jezser).equals("portugu\u00eas")) { 
_jezs = "pt";}
else if((_jezser).equals("\u010de\u0161tina")) { 
_jezs = "cs";}
else if((_jezser).equals("dansk")) { 
_jezs = "da";}
else if((_jezser).equals("Ti\u1ebfng vi\u1ec7t")) { 
_jezs = "vi";}
else if((_jezser).equals("\ud55c\uad6d\uc5b4")) { 
_jezs = "ko";}
else if((_jezser).equals("\u4e2d\u6587")) { 
_jezs = "zh";}
else if((_jezser).equals("\u65e5\u672c\u8a9e")) { 
_jezs = "ja";}
else if((_jezser).equals("\u0639\u0631\u0628\u064a")) { 
_jezs = "ar";}
else if((_jezser).equals("\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac")) { 
_jezs = "el";}
else if((_jezser).equals("\u0e44\u0e17\u0e22")) { 
_jezs = "th";}
else if((_jezser).equals("\u0641\u0627\u0631\u0633\u06cc")) { 
_jezs = "fa";}
else if((_jezser).equals("svenska")) { 
_jezs = "sv";};
// Texts come from the Battery assets for this code; the translator must be ready before _textnotif
// runs, which is why _service_create calls this sub first.
_trans.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Battery",_jezs);
// Each branch loads four clips, and any code without a branch, including en, gets the English
// files; each Load returns an id, stored as a string for _notifikacijahigh to parse back.
if ((_jezs).equals("de")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"GerFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"GerLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"GerFullM1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"GerLOwM1.mp3"));}
else if((_jezs).equals("ru")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"RusFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"RusLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"RusFullM1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"RusLowM1.mp3"));}
else if((_jezs).equals("it")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ItaFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ItaLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ItaFullM1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ItaLowM1.mp3"));}
else if((_jezs).equals("fr")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"FraFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"FraLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"FraFullM1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"FraLowM1.mp3"));}
else if((_jezs).equals("pl")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"PolFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"PolLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"PolFullM1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"PolLowM1.mp3"));}
else if((_jezs).equals("es")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"SpaFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"SpaLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"SpaFullM1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"SpaLowM1.mp3"));}
else if((_jezs).equals("hu")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"HunFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"HunLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"HunFullZ1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"HunLowZ1.mp3"));}
else if((_jezs).equals("nl")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"HolFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"HolLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"HolFullM1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"HolLowM1.mp3"));}
else if((_jezs).equals("sk")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"SloFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"SloLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"SloFullZ1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"SloLowZ1.mp3"));}
else if((_jezs).equals("tr")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"TurFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"TurLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"TurFullM1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"TurLowM1.mp3"));}
else if((_jezs).equals("ja")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"JapFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"JapLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"JapFullM1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"JapLowM1.mp3"));}
else if((_jezs).equals("ro")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"RumFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"RumLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"RumFullZ1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"RumLowZ1.mp3"));}
else if((_jezs).equals("sr")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"SrbFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"SrbLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"SrbFullZ1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"SrbLowZ1.mp3"));}
else if((_jezs).equals("in")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"IndFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"IndLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"IndFullM1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"IndLowM1.mp3"));}
else if((_jezs).equals("pt")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"PorFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"PorLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"PorFullM1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"PorLowM1.mp3"));}
else if((_jezs).equals("cs")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"CehFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"CehLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"CehFullZ1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"CehLowZ1.mp3"));}
else if((_jezs).equals("da")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"DanFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"DanLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"DanFullM1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"DanLowM1.mp3"));}
else if((_jezs).equals("vi")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"VijFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"VijLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"VijFullM1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"VijLowM1.mp3"));}
else if((_jezs).equals("ko")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"KorFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"KorLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"KorFullM1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"KorLowM1.mp3"));}
else if((_jezs).equals("zh")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"KinFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"KinLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"KinFullM.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"KinLowM.mp3"));}
else if((_jezs).equals("uk")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"UkrFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"UkrLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"UkrFullZ1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"UkrLowZ1.mp3"));}
else if((_jezs).equals("ar")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"AraFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"AraLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"AraFullM1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"AraLowM1.mp3"));}
else if((_jezs).equals("el")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"GrkFullZ.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"GrkLowZ.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"GrkFullZ.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"GrkLowZ.mp3"));}
else if((_jezs).equals("th")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ThaiFullZ.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ThaiLowZ.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ThaiFullM.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ThaiLowM.mp3"));}
else if((_jezs).equals("fa")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"PerFullM.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"PerLowM.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"PerFullM.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"PerLowM.mp3"));}
else if((_jezs).equals("sv")) { 
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"SweFullZ.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"SweLowZ.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"SweFullZ.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"SweLowZ.mp3"));}
else {
_fullz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"EngFullZ1.mp3"));
_lowz = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"EngLowZ1.mp3"));
_fullm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"EngFullM1.mp3"));
_lowm = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"EngLowM1.mp3"));};
return "";
}
/**
 * Rebuilds the notification texts and the status notification unless the level is 0; errors are
 * only logged.
 */
public static String  _notif_pomocni() throws Exception{
try {
if (_stanje==0) { 
 }else {
_textnotif();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_notifikacijalow(),BA.NumberToString(_stanje));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("53932167",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Raises the alert for a reached threshold: refreshes texts, stops a ringtone still playing, shows
 * a toast, posts notification id 1 with the importance from _zvuknotif, and plays the sound chosen
 * by the voice and sound settings.
 */
public static String _notifikacijahigh() throws Exception{
nb6 _nb = null;
_textnotif();
// Stopping first keeps a ringtone from an earlier repeat from playing on after _playringtone
// replaces _rt.
if (mostCurrent._main._soundchk) { 
_stop();};
_nb = new nb6();
_nb._initialize(processBA,"default","HighImportance",_zvuknotif)._smallicon(_iconn);
try {
// Setting the badge number is guarded; a failure is logged and the notification is still built.
_nb._number(_stanje);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("54063245",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
// Plugged selects the MAX texts and full clips; the else branch mirrors it with the MIN texts and
// low clips.
if ((_punjac==anywheresoftware.b4a.keywords.Common.True)) { 
try {
_css.Initialize();
// The toast shows a glyph from the icon font on its own line, then the translated alarm name in
// red.
_css.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf240)))).Append(BA.ObjectToCharSequence("\n")).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(_trans.GetText("Max Alarm"))).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_css.getObject()),anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("54063254",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
// With neither voice nor sound on, the notification is built with the first setdefaults flag true;
// the voice and sound paths pass false and play their own audio. Each path posts id 1, replacing
// the status notification.
if (mostCurrent._main._voicechk==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._soundchk==anywheresoftware.b4a.keywords.Common.False) { 
_nb._setdefaults(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",(Object)(_stanje))+"%",_tekstnotifmax,"tag",mostCurrent._main.getObject()).Notify((int) (1));
 };
if (mostCurrent._main._voicechk==anywheresoftware.b4a.keywords.Common.True) { 
_nb._setdefaults(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",(Object)(_stanje))+"%",_tekstnotifmax,"tag",mostCurrent._main.getObject()).Notify((int) (1));
if (mostCurrent._main._glaschk==anywheresoftware.b4a.keywords.Common.True) { 
// Play arguments are clip id, left and right volume 1, priority 1, no loop and normal rate; the
// stored id string is parsed back to a number.
_sound.Play((int) (Double.parseDouble(_fullm)),(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));}
else {
_sound.Play((int) (Double.parseDouble(_fullz)),(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
 };
if (mostCurrent._main._soundchk==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._voicechk==anywheresoftware.b4a.keywords.Common.False) { 
_nb._setdefaults(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",(Object)(_stanje))+"%",_tekstnotifmax,"tag",mostCurrent._main.getObject()).Notify((int) (1));
 };
// The bundled tone plays only when no ringtone is set and voice is off, so it never plays together
// with a voice clip.
if ((_obzvuk).equals("") && mostCurrent._main._voicechk==anywheresoftware.b4a.keywords.Common.False) { 
_sound.Play((int) (Double.parseDouble(_obicanzvuk)),(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
// A chosen ringtone plays whenever sound is on, even with voice on too; _playringtone must run
// before _play so _play acts on the new ringtone.
if ((_obzvuk).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_playringtone(_obzvuk);
_play();
 };
 };
 }else {
try {
_css.Initialize();
_css.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf243)))).Append(BA.ObjectToCharSequence("\n")).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(_trans.GetText("Min Alarm"))).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_css.getObject()),anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("54063293",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
if (mostCurrent._main._voicechk==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._soundchk==anywheresoftware.b4a.keywords.Common.False) { 
_nb._setdefaults(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
// The body is _tekstnotifmin, which _textnotif replaces with the time window during the quiet
// period.
_nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",(Object)(_stanje))+"%",_tekstnotifmin,"tag",mostCurrent._main.getObject()).Notify((int) (1));
 };
if (mostCurrent._main._voicechk==anywheresoftware.b4a.keywords.Common.True) { 
_nb._setdefaults(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",(Object)(_stanje))+"%",_tekstnotifmin,"tag",mostCurrent._main.getObject()).Notify((int) (1));
if (mostCurrent._main._glaschk==anywheresoftware.b4a.keywords.Common.True) { 
_sound.Play((int) (Double.parseDouble(_lowm)),(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));}
else {
_sound.Play((int) (Double.parseDouble(_lowz)),(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
 };
if (mostCurrent._main._soundchk==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._voicechk==anywheresoftware.b4a.keywords.Common.False) { 
_nb._setdefaults(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",(Object)(_stanje))+"%",_tekstnotifmin,"tag",mostCurrent._main.getObject()).Notify((int) (1));
 };
if ((_obzvuk).equals("") && mostCurrent._main._voicechk==anywheresoftware.b4a.keywords.Common.False) { 
_sound.Play((int) (Double.parseDouble(_obicanzvuk)),(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
if ((_obzvuk).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_playringtone(_obzvuk);
_play();
 };
 };
 };
return "";
}
/**
 * Posts the quiet status notification as id 1 with all defaults off, importance LOW or MIN by
 * main's ikonachk, and a title with the level plus the countdown while the timer runs.
 */
public static String _notifikacijalow() throws Exception{
nb6 _nb = null;
_textnotif();
_nb = new nb6();
// Rebuilt on every call, so icon, number and texts always reflect the current fields.
_nb._initialize(processBA,"default","LowImportance",(mostCurrent._main._ikonachk ? "LOW" : "MIN"))._smallicon(_iconn);
_nb._setdefaults(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
try {
_nb._number(_stanje);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("53997712",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
// A failure to build or post is only logged, so callers such as _baterija carry on.
try {
// Plugged shows the MAX text, unplugged the MIN text; for level 85 with the timer running the
// title reads " 85%  Next ALARM 0:25".
if ((_punjac==anywheresoftware.b4a.keywords.Common.True)) { 
if ((_brojac.getEnabled()==anywheresoftware.b4a.keywords.Common.True)) { 
_nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",(Object)(_stanje))+"%  Next ALARM "+_lbtempo,_tekstnotifmax,"tag",mostCurrent._main.getObject()).Notify((int) (1));
 }else {
_nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",(Object)(_stanje))+"% ",_tekstnotifmax,"tag",mostCurrent._main.getObject()).Notify((int) (1));
 };
 }else {
if ((_brojac.getEnabled()==anywheresoftware.b4a.keywords.Common.True)) { 
_nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",(Object)(_stanje))+"%  Next ALARM "+_lbtempo,_tekstnotifmin,"tag",mostCurrent._main.getObject()).Notify((int) (1));
 }else {
_nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",(Object)(_stanje))+"% ",_tekstnotifmin,"tag",mostCurrent._main.getObject()).Notify((int) (1));
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("53997731",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Battery event handler registered through the Pe prefix: stores level and plug state, then runs
 * _baterija, logging any error so later events are still handled.
 */
public static String  _pe_batterychanged(int _level,int _scale,boolean _plugged,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
_stanje = _level;
_punjac = _plugged;
try {
_baterija();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("53735558",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Starts the ringtone in _rt by reflection; on any failure a toast warns that the option is
 * unsupported and the error is logged.
 */
public static String  _play() throws Exception{
try {
_rt.RunMethod("play",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_trans.GetText("Sound Warning")+" This option is not supported on this phone"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("54521989",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Parses the URI string and asks RingtoneManager.getRingtone for a ringtone bound to the app
 * context; nothing plays until _play is called.
 */
public static String  _playringtone(String _audio) throws Exception{
_u.Parse(_audio);
_rt = _ringtonemanager.RunMethodJO("getRingtone",new Object[]{(Object)(_context.getObject()),(Object)(_u.getObject())});
return "";
}
// applies the stored repeat interval and schedules the next alarm time
public static String  _pozicija() throws Exception{
try {
// switchObjectToInt gives the position of _odlaganjestart in this list, so 30 selects case 3; a
// value not listed matches no case and leaves main's interval, the target time and the label
// unchanged.
switch (BA.switchObjectToInt(_odlaganjestart,(int) (5),(int) (10),(int) (15),(int) (30),(int) (60),(int) (180),(int) (300),(int) (600),(int) (900),(int) (1800),(int) (3600),(int) (10800),(int) (21600),(int) (43200))) {
case 0:
// Each case stores the interval on main, schedules the next repeat one second beyond it (6 s for a
// 5 s interval) and sets the label that _textnotif appends.
mostCurrent._main._odlaganje = (int) (5);
_inicia_brojac((int) (0),(int) (0),(int) (6));
_tekstnotifponav = "5s";
 break;
case 1:
mostCurrent._main._odlaganje = (int) (10);
_inicia_brojac((int) (0),(int) (0),(int) (11));
_tekstnotifponav = "10s";
 break;
case 2:
mostCurrent._main._odlaganje = (int) (15);
_inicia_brojac((int) (0),(int) (0),(int) (16));
_tekstnotifponav = "15s";
 break;
case 3:
mostCurrent._main._odlaganje = (int) (30);
_inicia_brojac((int) (0),(int) (0),(int) (31));
_tekstnotifponav = "30s";
 break;
case 4:
mostCurrent._main._odlaganje = (int) (60);
// From one minute up the extra second goes in the seconds argument: 1 minute plus 1 s gives 61 s.
_inicia_brojac((int) (0),(int) (1),(int) (1));
_tekstnotifponav = "1m";
 break;
case 5:
mostCurrent._main._odlaganje = (int) (180);
_inicia_brojac((int) (0),(int) (3),(int) (1));
_tekstnotifponav = "3m";
 break;
case 6:
mostCurrent._main._odlaganje = (int) (300);
_inicia_brojac((int) (0),(int) (5),(int) (1));
_tekstnotifponav = "5m";
 break;
case 7:
mostCurrent._main._odlaganje = (int) (600);
_inicia_brojac((int) (0),(int) (10),(int) (1));
_tekstnotifponav = "10m";
 break;
case 8:
mostCurrent._main._odlaganje = (int) (900);
_inicia_brojac((int) (0),(int) (15),(int) (1));
_tekstnotifponav = "15m";
 break;
case 9:
mostCurrent._main._odlaganje = (int) (1800);
_inicia_brojac((int) (0),(int) (30),(int) (1));
_tekstnotifponav = "30m";
 break;
case 10:
mostCurrent._main._odlaganje = (int) (3600);
_inicia_brojac((int) (1),(int) (0),(int) (1));
_tekstnotifponav = "1h";
 break;
case 11:
// From 3h up _brojac_tick shows hours in the countdown, matching the values it tests.
mostCurrent._main._odlaganje = (int) (10800);
_inicia_brojac((int) (3),(int) (0),(int) (1));
_tekstnotifponav = "3h";
 break;
case 12:
mostCurrent._main._odlaganje = (int) (21600);
_inicia_brojac((int) (6),(int) (0),(int) (1));
_tekstnotifponav = "6h";
 break;
case 13:
mostCurrent._main._odlaganje = (int) (43200);
_inicia_brojac((int) (12),(int) (0),(int) (1));
_tekstnotifponav = "12h";
 break;
}
;
 } 
       catch (Exception e) {
			// Errors are logged and leave the previous schedule in place.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("54325437",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Resets every static field to a fresh object or default value; many of the wrapper objects
 * created here are only initialized later, in _service_create or when first used.
 */
public static String  _process_globals() throws Exception{
_tekstwidget = "";
// Starts green, the cleared state.
_boja = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Green);
// Eleven slots until _bat_ikone replaces the array with a reading.
_batterystatus = new int[(int) (11)];
;
_bu = new simple.battery.alarv.batteryutilities();
_rt = new anywheresoftware.b4j.object.JavaObject();
_ringtonemanager = new anywheresoftware.b4j.object.JavaObject();
_context = new anywheresoftware.b4j.object.JavaObject();
_u = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_css = new anywheresoftware.b4a.objects.CSBuilder();
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_rm = new anywheresoftware.b4a.phone.RingtoneManagerWrapper();
_obzvuk = "";
_trans = new de.amberhome.locale.AHTranslator();
_locale = new de.amberhome.locale.AHLocale();
_tt = 0;
_mapset = new anywheresoftware.b4a.objects.collections.Map();
_stanje = 0;
_punjac = false;
_pe = new anywheresoftware.b4a.phone.PhoneEvents();
_iconn = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b4 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_iconsleep = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b1p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b2p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b3p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b4p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_sound = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_fullz = "";
_lowz = "";
_fullm = "";
_lowm = "";
_obicanzvuk = "";
_zvuknotif = "";
_tekstnotifmax = "";
_tekstnotifmin = "";
_tekstnotifponav = "";
_servissleep = false;
_odlaganjestart = 0;
_brojac = new anywheresoftware.b4a.objects.Timer();
_vremealar = 0L;
_lbtempo = "";
_odb = 0;
_jezser = "";
_jezs = "";
return "";
}
/**
 * First sub raised for the service: sets up helpers, timer, battery events, icons and sounds,
 * loads or creates the settings file, copies the settings onto main, then sets language, repeat
 * interval and notification texts in that order.
 */
public static String _service_create() throws Exception{
mostCurrent._service.AutomaticForegroundMode = 1;
_bu._initialize(processBA);
_batterystatus = _bu._getbatteryinformation();
_locale.Initialize();
_ringtonemanager.InitializeStatic("android.media.RingtoneManager");
_context.InitializeContext(processBA);
_odb = (int) (1);
// The timer is initialized only once per process, so a service re-create keeps its event binding
// and its enabled state.
if (_brojac.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// Ticks every 1000 ms into _brojac_tick and stays disabled until an alarm enables it.
_brojac.Initialize(processBA,"brojac",(long) (1000));
 };
_mapset.Initialize();
// Placeholder level until the first battery event; in _bat_ikone it falls in the 75-and-up band.
if (_stanje==0) { 
_stanje = (int) (101);};
// Registers for phone events with the Pe prefix, so battery events reach _pe_batterychanged.
_pe.Initialize(processBA,"Pe");
// Icons are loaded from assets and scaled to 24 dip squares.
_bicon = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bicon.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.False);
_iconsleep = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iconsleep.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.False);
_b1 = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b1.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.False);
_b2 = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b2.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.False);
_b3 = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b3.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.False);
_b4 = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b4.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.False);
_b1p = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b1p.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.False);
_b2p = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b2p.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.False);
_b3p = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b3p.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.False);
_b4p = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b4p.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.False);
// The plain icon is used until a reading picks a band.
_iconn = _bicon;
// The pool plays at most two sounds at once.
_sound.Initialize((int) (2));
_obicanzvuk = BA.NumberToString(_sound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"obicanzvuk.mp3"));
// Settings persist in Map.txt in internal storage; on the first start the defaults are written so
// later starts read the same file.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt")) { 
_mapset = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt");
 }else {
// default settings on first start
_mapset.Put((Object)("maxBatM"),(Object)(99));
_mapset.Put((Object)("minBatM"),(Object)(15));
_mapset.Put((Object)("voiceM"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_mapset.Put((Object)("soundM"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_mapset.Put((Object)("kontM"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_mapset.Put((Object)("stopM"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_mapset.Put((Object)("chkNotifM"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_mapset.Put((Object)("odlM"),(Object)(30));
_mapset.Put((Object)("ikonaM"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_mapset.Put((Object)("glasM"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_mapset.Put((Object)("wcC"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_mapset.Put((Object)("wcF"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_mapset.Put((Object)("wcP"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_mapset.Put((Object)("wcV"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_mapset.Put((Object)("sleep"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_mapset.Put((Object)("vremeOD"),(Object)("22:00:00"));
_mapset.Put((Object)("vremeDO"),(Object)("06:00:00"));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
try {
// Copies the settings onto main; an exception stops the copy at that key, and later fields keep
// their current values.
mostCurrent._main._maxbat /*int*/  = (int) (BA.ObjectToNumber(_mapset.Get((Object)("maxBatM"))));
mostCurrent._main._minbat /*int*/  = (int) (BA.ObjectToNumber(_mapset.Get((Object)("minBatM"))));
mostCurrent._main._soundchk /*boolean*/  = BA.ObjectToBoolean(_mapset.Get((Object)("soundM")));
mostCurrent._main._voicechk /*boolean*/  = BA.ObjectToBoolean(_mapset.Get((Object)("voiceM")));
mostCurrent._main._kontchk /*boolean*/  = BA.ObjectToBoolean(_mapset.Get((Object)("kontM")));
mostCurrent._main._notifchk /*boolean*/  = BA.ObjectToBoolean(_mapset.Get((Object)("chkNotifM")));
mostCurrent._main._odlaganje /*int*/  = (int) (BA.ObjectToNumber(_mapset.Get((Object)("odlM"))));
mostCurrent._main._ikonachk /*boolean*/  = BA.ObjectToBoolean(_mapset.Get((Object)("ikonaM")));
mostCurrent._main._glaschk /*boolean*/  = BA.ObjectToBoolean(_mapset.Get((Object)("glasM")));
// The language setting is read twice, into main's field and into _jezser, which _jezservis then
// sets again from main.
mostCurrent._main._jezspi /*String*/  = BA.ObjectToString(_mapset.Get((Object)("jezM")));
_obzvuk = BA.ObjectToString(_mapset.Get((Object)("oZvukM")));
_jezser = BA.ObjectToString(_mapset.Get((Object)("jezM")));
mostCurrent._main._wc /*boolean*/  = BA.ObjectToBoolean(_mapset.Get((Object)("wcC")));
mostCurrent._main._wf /*boolean*/  = BA.ObjectToBoolean(_mapset.Get((Object)("wcF")));
mostCurrent._main._wp /*boolean*/  = BA.ObjectToBoolean(_mapset.Get((Object)("wcP")));
mostCurrent._main._wv /*boolean*/  = BA.ObjectToBoolean(_mapset.Get((Object)("wcV")));
mostCurrent._main._sleepoff /*boolean*/  = BA.ObjectToBoolean(_mapset.Get((Object)("sleep")));
mostCurrent._main._vremeood /*String*/  = BA.ObjectToString(_mapset.Get((Object)("vremeOD")));
mostCurrent._main._vremeddo /*String*/  = BA.ObjectToString(_mapset.Get((Object)("vremeDO")));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("53407964",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
try {
// Read again in its own try so the interval is set even if the copy above stopped partway.
_odlaganjestart = (int) (BA.ObjectToNumber(_mapset.Get((Object)("odlM"))));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("53407970",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
// Order matters: _jezservis initializes the translator, _pozicija sets _tekstnotifponav, and
// _textnotif then uses both.
_jezservis();
_pozicija();
_textnotif();
return "";
}
public static String _service_destroy() throws Exception{
// Leaves foreground mode when the service is destroyed.
mostCurrent._service.StopAutomaticForeground();
return "";
}
/**
 * Each start refreshes the icon, enters the foreground with a placeholder notification as id 1,
 * replaces it at once with the status notification, and asks the widget to redraw.
 */
public static String _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
nb6 _nb = null;
try {
// Icon errors are only logged so the foreground call below still runs.
if (_iconn== null) { 
_iconn = _bicon;};
_bat_ikone();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("53473415",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
_nb = new nb6();
_nb._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName()+"Start","LOW")._smallicon(_iconn);
_nb._setdefaults(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
try {
// The placeholder and the notification from _notifikacijalow share id 1, so the status
// notification takes the placeholder's place.
mostCurrent._service.StartForeground((int) (1),(android.app.Notification) (_nb._build("Starting, Please wait...","Starting","tag",mostCurrent._main.getObject()).getObject()));
_notifikacijalow();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("53473425",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
try {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._widgetservice.getObject(),"rv_RequestUpdate");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("53473430",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Returns without doing anything when the task is removed.
 */
public static String _service_taskremoved() throws Exception{
return "";
}
// sets servissleep when the current time falls inside the configured quiet period
public static String  _sleepbat() throws Exception{
// With _sleepoff true the quiet period is off. Otherwise both times are parsed as today's times and
// compared with now.
if (mostCurrent._main._sleepoff /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
_servissleep = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._main._sleepoff /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False) { 
// Window across midnight, such as 22:00 to 06:00: after 22:00 or before 06:00 sets the flag. At
// exactly either boundary no test matches and the flag keeps its value.
if (anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._vremeood /*String*/ )>anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._vremeddo /*String*/ )) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._vremeood /*String*/ )) { 
_servissleep = anywheresoftware.b4a.keywords.Common.True;};
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._vremeddo /*String*/ )) { 
_servissleep = anywheresoftware.b4a.keywords.Common.True;};
// Between the end and the start of such a window the flag is cleared; for example 14:00 with a
// 22:00 to 06:00 window.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._vremeood /*String*/ )) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._vremeddo /*String*/ )) { 
_servissleep = anywheresoftware.b4a.keywords.Common.False;};
 };
 }else {
// Same-day window or equal times: cleared first, then set again only when now lies strictly
// inside, as 14:00 within 13:00 to 15:00; equal start and end never set it.
_servissleep = anywheresoftware.b4a.keywords.Common.False;
 };
if (anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._vremeood /*String*/ )<anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._vremeddo /*String*/ )) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._vremeood /*String*/ )) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._vremeddo /*String*/ )) { 
_servissleep = anywheresoftware.b4a.keywords.Common.True;
// Returns at once so the clear below does not undo the result.
return "";
 };
 };
_servissleep = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return "";
}
/**
 * Stops the last fetched ringtone; before any ringtone is fetched _rt is uninitialized and nothing
 * happens.
 */
public static String  _stop() throws Exception{
if (_rt.IsInitialized()) { 
_rt.RunMethod("stop",(Object[]) anywheresoftware.b4a.keywords.Common.Null);};
return "";
}
/**
 * Builds the MAX and MIN notification bodies and the alert importance from main's settings, the
 * repeat label and the quiet-period state; later rules override earlier ones.
 */
public static String  _textnotif() throws Exception{
try {
// With notification, voice and sound all off, both texts say the alarm is inactive; otherwise,
// with the defaults, the MAX text reads "MAX alarm at 99% repeats 30s" with the fixed words
// translated.
if (mostCurrent._main._notifchk /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._voicechk /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._soundchk /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False) { 
_tekstnotifmax = _trans.GetText("The alarm is NOT active");
_tekstnotifmin = _trans.GetText("The alarm is NOT active");
 }else {
_tekstnotifmax = _trans.GetText("MAX alarm at")+" "+BA.NumberToString(mostCurrent._main._maxbat /*int*/ )+"% "+_trans.GetText("repeats")+" "+_tekstnotifponav;
_tekstnotifmin = _trans.GetText("MIN alarm at")+" "+BA.NumberToString(mostCurrent._main._minbat /*int*/ )+"% "+_trans.GetText("repeats")+" "+_tekstnotifponav;
 };
// A threshold of 0 marks that alarm inactive, overriding the text set above.
if (mostCurrent._main._minbat /*int*/ ==0) { 
_tekstnotifmin = _trans.GetText("The MIN alarm is NOT active");};
if (mostCurrent._main._maxbat /*int*/ ==0) { 
_tekstnotifmax = _trans.GetText("The MAX alarm is NOT active");};
if (mostCurrent._main._notifchk /*boolean*/ ) { 
_zvuknotif = "HIGH";}
else {
_zvuknotif = "LOW";};
// In the quiet period both texts show the window from the first five characters of each time:
// 22:00:00 and 06:00:00 give "22:00 < --- > 06:00" with the middle part translated. A time string
// shorter than five characters throws; the catch logs it and the texts set above stay.
if (_servissleep==anywheresoftware.b4a.keywords.Common.True) { 
_tekstnotifmin = mostCurrent._main._vremeood /*String*/ .substring((int) (0),(int) (5))+_trans.GetText(" < --- > ")+mostCurrent._main._vremeddo /*String*/ .substring((int) (0),(int) (5));
_tekstnotifmax = mostCurrent._main._vremeood /*String*/ .substring((int) (0),(int) (5))+_trans.GetText(" < --- > ")+mostCurrent._main._vremeddo /*String*/ .substring((int) (0),(int) (5));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("54128801",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
}
