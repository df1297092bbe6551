/*
 * Runs the main settings and status screen of a battery alarm as an Android activity on top of the
 * BA event runtime. Android lifecycle, key and menu callbacks become named events such as
 * activity_create, activity_resume and activity_keypress, which processBA dispatches to the static
 * underscore methods. Settings live in _mapset, which is saved to Map.txt in the internal
 * directory after each change and reloaded into static fields and views on every activity_resume.
 * A 5-second timer refreshes the battery readings through _prijem. Changes reach the startservisb
 * and widgetservice modules by writing their fields and calling their subs by name.
 */
package simple.battery.alarv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Instance currently in front. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. Every static event method reaches its views through this field, so those
	 * methods depend on it being non-null while they run.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured root layout, which stops further
	 * polling. Each onCreate resets it to false, so every new instance waits for its own first
	 * layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag. afterFirstLayout clears it right after
	 * raising that event, so it is true only for the first creation in the process.
	 */
	static boolean isFirst = true;
    /**
     * Guard that makes initializeProcessGlobals run the module initializers at most once per
     * process, however many activity instances are created.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher. The first onCreate builds it and later instances reuse it, so
	 * it outlives any single activity.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher. It stays null until afterFirstLayout runs, and onResume checks it
	 * to tell a fresh start from a return after pause.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu items collected by addMenuItem before Android asks for the menu. It stays null until
     * the first item is added.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both flags are applied in onCreate before setContentView, because Android only accepts
	 * window feature requests before content is set.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * so only one instance of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Cached answer to whether an activity_keypress sub exists. It is looked up on the first key
     * press and reused afterwards, and likewise for activity_keyup below.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Shared styled-text builder. Each user first calls Initialize, which starts a fresh text, so
     * no styling carries over between calls.
     */
    public static CSBuilder _cs = null;
public static Phone _pho = null;
public static String _jezik = "";
/**
 * Alarm repeat interval in seconds, stored under odlM with 30 as the default. _listview1_itemclick
 * sets it to one of 14 values from 5 to 43200.
 */
public static int _odlaganje = 0;
/**
 * Settings map mirrored to Map.txt. Every setting change puts its key and rewrites the whole file,
 * so the file always holds the full current map.
 */
public static Map _mapset = null;
/**
 * Timer created with event prefix "t", so each tick calls _t_tick every 5000 ms. activity_resume
 * enables it and activity_pause disables it.
 */
public static Timer _t = null;
/**
 * True while the info layout replaces bat1. _nazad uses it to decide whether back returns to bat1
 * or leaves the screen.
 */
public static boolean _inflay = false;
public static Accessibility.Accessibility2 _access = null;
/**
 * Charger value taken from index 4 of the battery array. 0 means unplugged, and any value above 0
 * counts as charging in _prijem.
 */
public static int _ppunjacb = 0;
/**
 * Alarm thresholds in percent, mirrored from the seek bars and stored under minBatM and maxBatM.
 * _process_globals sets them to 15 and 99.
 */
public static int _minbat = 0;
public static int _maxbat = 0;
/**
 * The next six flags mirror the checkboxes and toggles, stored under voiceM, soundM, kontM,
 * ikonaM, glasM and chkNotifM.
 */
public static boolean _voicechk = false;
public static boolean _soundchk = false;
public static boolean _kontchk = false;
public static boolean _ikonachk = false;
public static boolean _glaschk = false;
public static boolean _notifchk = false;
/**
 * Language name exactly as it appears in the spinner list. _jez maps it to the code in _jezik that
 * selects the translation file.
 */
public static String _jezspi = "";
/**
 * Widget content flags stored under wcC, wcF, wcP and wcV. _widsett adds Celsius for _wc,
 * Fahrenheit for _wf, percent for _wp and volts for _wv.
 */
public static boolean _wc = false;
public static boolean _wf = false;
public static boolean _wp = false;
public static boolean _wv = false;
/**
 * True while the sleep window is off, stored as "sleep". Its times cannot be edited then.
 */
public static boolean _sleepoff = false;
/**
 * Start and end of the sleep window as time strings such as 22:00:00. The time dialogs parse them
 * and write back what the user picks.
 */
public static String _vremeood = "";
public static String _vremeddo = "";
/**
 * Battery readings from batteryutilities, sized 11 by _globals. _prijem reads index 0 as percent,
 * 2 as health, 4 as charger, 6 as tenths of a degree and 7 as millivolts.
 */
public static int[] _batterystatus = null;
/**
 * Values derived from the battery array by _prijem and shown by _prijem and _widsett. For example,
 * a raw 315 gives _tempb 31.5 and _tempfaren 88.
 */
public static int _healthb = 0;
public static int _sstanjeb = 0;
public static int _tempfaren = 0;
public static double _voltageb = 0;
public static double _tempb = 0;
/**
 * View and helper wrappers. _globals creates an empty wrapper for each one on every activity
 * creation, and the layout loaded by LoadLayout supplies the real views. Which views are live
 * depends on whether bat1 or info was loaded last.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imggrom = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbaterija = null;
public de.amberhome.locale.AHTranslator _mtrans = null;
public de.amberhome.locale.AHLocale _mlocale = null;
public simple.battery.alarv.batteryutilities _bu = null;
/**
 * Images loaded from assets in activity_create. _prijem picks s1f to s6f by charge band, ba2 to
 * ba7 by health and temperature, and grom while charging.
 */
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _s1f = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _s2f = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _s3f = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _s4f = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _s5f = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _s6f = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _grom = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _ba2 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _ba3 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _ba4 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _ba5 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _ba6 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _ba7 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seemaxnivo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnivomaxbat = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltextbat = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnivominbat = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seeminbat = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhealth = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltemp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvolt = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imbemojibat = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtemp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvolt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btninfo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnminimise = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkvoice = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chksound = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkkontin = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chknotif = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnodliste = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlinkoceni = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btlinkkupi = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbat = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tgikona = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblglasm = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblglasz = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tgglas = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnemazvuka = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblusb = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnexit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnbat = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spijezik = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnzvukizbor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblteh = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmvolt = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmcurr = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblchcurr = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnwidsetup = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelwidgset = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkwidgc = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkwidgf = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkwidvolt = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkwidproc = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsettwidg = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsettwidg = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnod = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndo = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsleep = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsleep = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnosleep = null;
/**
 * References to other modules, used only through getObject when calling their subs and through
 * their public fields.
 */
public b4a.example.dateutils _dateutils = null;
public simple.battery.alarv.startservisb _startservisb = null;
public simple.battery.alarv.starter _starter = null;
public simple.battery.alarv.widgetservice _widgetservice = null;

	/**
	 * Calls each module's _process_globals once per process: date utilities first, then this
	 * module, then the three services. The flag is set before the calls, so a failure is not
	 * retried on a later onCreate.
	 */
	public static void initializeProcessGlobals() {
             if (processGlobalsRun == false) {
	    	     processGlobalsRun = true;
		     try {
		        		
                b4a.example.dateutils._process_globals();
main._process_globals();
startservisb._process_globals();
starter._process_globals();
widgetservice._process_globals();
		
            } catch (Exception e) {
		    	// Wraps the checked exception so it propagates out of lifecycle callbacks that
		    	// cannot declare it.
		    	throw new RuntimeException(e);
            }
		}
	}
	
	 /**
	  * Raises one activity_permissionresult event per requested permission. The second argument is
	  * true only for granted ones.
	  */
	 public void onRequestPermissionsResult(int requestCode,
		        String permissions[], int[] grantResults) {
		        // permissions[i] and grantResults[i] describe the same request, so one index walks
		        // both arrays and each event carries a name and its granted flag.
		        for (int i = 0;i < permissions.length;i++) {
		            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
		            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		        }
		            
		    }

	/**
	 * Finishes any stale instance, sets up the window and an empty root layout, and defers all app
	 * setup until the layout has a size. Window features are requested before setContentView
	 * because Android rejects them afterwards.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set first so that WaitForLayout and afterFirstLayout can check that this instance is
        // still the current one.
        mostCurrent = this;
		// A null processBA means this is the first activity in the process. The shared dispatcher
		// is built once here together with the device density used for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "simple.battery.alarv", "simple.battery.alarv.main");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout clears the flag, so events are not
        // treated as running in a screen that has no views yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// Drops the previous instance's dispatcher reference until afterFirstLayout publishes the
		// new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the helper returns true, polling starts here after 5 ms. Otherwise wl is left to
        // the helper it was passed to, and this method posts nothing.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a measured width, copies that size into its
	 * layout params, and then runs afterFirstLayout exactly once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Several posted copies can be queued. Once one of them has finished, the rest return
			// here without doing anything.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the root yet, so the check is posted
			// again instead of building views at zero size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the root layout's params at its first measured size, so later content does not
			// change the root's dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds this instance's dispatcher and activity wrapper, runs the globals initializers and
	 * raises activity_create followed by activity_resume. The early return stops an instance that
	 * was replaced while waiting for layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "simple.battery.alarv", "simple.battery.alarv.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so ids for the new layout start again from the beginning.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime receives SHELL once and then CREATE with the live objects, and
        // the wrapper is rebuilt for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "simple.battery.alarv.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals must exist before _globals runs, and _activity_create
        // reads fields set by both.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity or finish this one. The check is repeated so
		// resume is not raised for an instance that is no longer current.
		if (this != mostCurrent)
			return;
        // Raises resume directly because onResume ran while activityBA was still null and so
        // posted no ResumeMessage.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so the code still runs below Honeycomb, where
        // invalidateOptionsMenu does not exist. Rebuilding the menu lets items added during
        // activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
				
			} 
        }
    }
	/**
	 * Stores an item for onCreateOptionsMenu. The list is created lazily on the first add.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		// Enables the action bar home button through reflection, and only when an
		// activity_actionbarhomeclick handler exists. Failures are printed and menu building
		// continues.
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
            // A hook that returns true takes over the menu completely, and the default items below
            // are skipped.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		// Returning false when there are no items tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar are shown in the action bar when there is room. The
                    // reflective call keeps older platforms from failing.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with the runtime's locale, so a click raises
			// "<name>_click" in the form used for handler names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button.
    if (item.getItemId() == android.R.id.home) {
        // The home button click is consumed here and forwarded only as
        // activity_actionbarhomeclick.
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Lets a hook adjust the menu before it is shown. Returning true keeps the menu visible.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Raises activity_windowfocuschanged with the new focus state, but only when a handler for it
     * exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Click listener bound to one menu item. It raises the item's click event with the item title
	 * as sender and consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object that other modules use to identify this module.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * A hook gets the key first. Otherwise activity_keypress decides, and only unhandled keys
     * reach Android's default handling.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        else {
            if (onKeySubExist == null)
			    onKeySubExist = processBA.subExists("activity_keypress");
            if (onKeySubExist) {
                // From Jelly Bean MR2 on, back is handled on a later message and always consumed
                // here. The posted handler then decides whether to finish.
                if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        // The posted handler reads the key code from kc, because run takes no
                        // arguments.
                        HandleKeyDelayed hke = new HandleKeyDelayed();
                        hke.kc = keyCode;
                        BA.handler.post(hke);
                        return true;
                }
                else {
                    // Other keys, and back on older platforms, are handled synchronously so the
                    // return value can consume the event at once.
                    if (new HandleKeyDelayed().runDirectly(keyCode))
                        return true;
                }
            }
        }
		// Keys that reach this line get Android's default handling.
		return super.onKeyDown(keyCode, event);	
	}
    /**
     * Raises activity_keypress for one key code. runDirectly returns true when the key is
     * consumed, and for an unconsumed back key it finishes the activity itself.
     */
    private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false,
                "activity_keypress", false, keyCode);
			// A missing result counts as consumed. Example: _activity_keypress returns True for
			// MENU and BACK but False for a volume key, so a volume key returns false here and
			// onKeyDown passes it to super.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown for key releases: a hook first, then a lazily checked
     * activity_keyup handler whose true or null result consumes the event.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * setIntent makes the new intent the one later getIntent calls return, and the hook receives
	 * it too.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause for the current instance, marks the process paused and remembers this
     * instance if it is not finishing.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // A null wrapper means afterFirstLayout never ran, so nothing was created that could be
        // paused.
        if (_activity == null)
            return;
		// A pause arriving for an older instance after a newer one became current is ignored.
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the screen pauses.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // The event carries isFinishing as UserClosed, so handlers can tell a user exit from the
        // screen merely going to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only instances that stay alive are remembered, so the next onCreate can finish them.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Retakes the current slot on every resume.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised so it runs after Android finishes its own resume
        	// work. The message carries this instance so a stale post can be discarded.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // Results go to processBA first so its waiting callers see the data, and then to the
         // hook, which receives only the codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raising "globals" runs _globals, which builds fresh view wrappers for the new instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * True from onCreate or onResume until the next onPause clears mostCurrent.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}
    

/**
 * Posted resume that is raised only if its activity is still the current one. Holding a weak
 * reference keeps the queued message from keeping a dead activity in memory.
 */
private static class ResumeMessage implements Runnable{
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		main mc = mostCurrent;
		if (mc == null || mc != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
		// setActivityPaused or the log call could let another instance become current, so the
		// check is repeated before raising the event.
		if (mc != mostCurrent)
			return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
	}
}
/**
 * Tapping empty space on the screen closes the interval list if it is open.
 */
public static String _activity_click() throws Exception{
_sakrivanjeliste();
return "";
}
/**
 * Loads bat1, scales fonts back, initializes helpers and images, and loads Map.txt or creates it
 * with defaults. Controls get their values in activity_resume, which afterFirstLayout raises right
 * after this.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout must be loaded before font scaling and before any view field is used. Both later
// steps work on the views it supplies.
mostCurrent._activity.LoadLayout("bat1",mostCurrent.activityBA);
_resetuserfontscale((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))));
_inflay = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._bu._initialize(processBA);
mostCurrent._mlocale.Initialize();
mostCurrent._btnzvukizbor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// One reading at creation. _prijem reads the battery again on each timer tick.
_batterystatus = mostCurrent._bu._getbatteryinformation();
// Prefix "t" routes ticks to _t_tick every 5000 ms. The timer is only enabled in activity_resume.
_t.Initialize(processBA,"t",(long) (5000));
_mapset.Initialize();
mostCurrent._s1f.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"s1f.png").getObject());
mostCurrent._s2f.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"s2f.png").getObject());
mostCurrent._s3f.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"s3f.png").getObject());
mostCurrent._s4f.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"s4f.png").getObject());
mostCurrent._s5f.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"s5f.png").getObject());
mostCurrent._s6f.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"s6f.png").getObject());
mostCurrent._grom.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"grom.png").getObject());
mostCurrent._ba2.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bat2.png").getObject());
mostCurrent._ba3.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bat3.png").getObject());
mostCurrent._ba4.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bat4.png").getObject());
mostCurrent._ba5.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bat5.png").getObject());
mostCurrent._ba6.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bat6.png").getObject());
mostCurrent._ba7.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bat7.png").getObject());
// A saved file replaces the defaults completely. Keys missing from an older file are filled in
// later by activity_resume.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt")) { 
_mapset = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt");
 }else {
// First-run defaults: alarms at 99 and 15 percent, voice and notification alarms on, a 30-second
// interval, all four widget values shown, and the language taken from the device locale's display
// name.
_mapset.Put((Object)("maxBatM"),(Object)(99));
_mapset.Put((Object)("minBatM"),(Object)(15));
_mapset.Put((Object)("voiceM"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_mapset.Put((Object)("soundM"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_mapset.Put((Object)("kontM"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_mapset.Put((Object)("ikonaM"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_mapset.Put((Object)("glasM"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_mapset.Put((Object)("stopM"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_mapset.Put((Object)("chkNotifM"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_mapset.Put((Object)("odlM"),(Object)(30));
_mapset.Put((Object)("oZvukM"),(Object)(""));
_mapset.Put((Object)("jezM"),(Object)(mostCurrent._mlocale.getDisplayLanguage()));
_mapset.Put((Object)("wcC"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_mapset.Put((Object)("wcF"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_mapset.Put((Object)("wcP"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_mapset.Put((Object)("wcV"),(Object)(anywheresoftware.b4a.keywords.Common.True));
// Stored as true, so on a fresh install _sleepoff is true and the two time buttons start disabled.
_mapset.Put((Object)("sleep"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_mapset.Put((Object)("vremeOD"),(Object)("22:00:00"));
_mapset.Put((Object)("vremeDO"),(Object)("06:00:00"));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
// Sets up the translator now so that _prevod, run from the activity_resume raised next, has texts
// to look up.
_jez();
return "";
}
/**
 * MENU is consumed without action, BACK is handed to _nazad and consumed, and any other key
 * returns False so Android handles it.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// switchObjectToInt gives the position of the matching value, 0 for MENU and 1 for BACK. Keys
// matching neither skip both cases.
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
_nazad();
// Returning true stops HandleKeyDelayed from finishing the activity, so _nazad alone decides
// whether back leaves the screen.
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * On pause, warns about low volumes, asks the widget to refresh, queues the service's baterija,
 * notif_pomocni and stop subs, and closes the list. Errors are logged, and the timer is disabled
 * even when an error occurred.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try { 
_proverizvuk();
// CallSubNew runs the widget refresh right away, while the CallSubDelayed calls below are queued
// to run on the service later.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._widgetservice.getObject()),"rv_RequestUpdate");
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._startservisb.getObject()),"baterija");
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._startservisb.getObject()),"notif_pomocni");
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._startservisb.getObject()),"stop");
_sakrivanjeliste();
 } 
       catch (Exception e14) {
		processBA.setLastException(e14);
anywheresoftware.b4a.keywords.Common.LogImpl("5262155",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// Sits outside the try so the timer stops even if a step above threw.
_t.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Re-enables the timer, reloads Map.txt, adds missing keys, copies the settings into fields and
 * controls, and hands the interval, sound and texts to the service. It also refreshes
 * translations, the interval list and the battery readings, and finally selects the translation
 * language again.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._btnzvukizbor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_t.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Guards against an uninitialized map before the file check, so later Put calls have a valid map.
if (_mapset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_mapset.Initialize();
 };
// Everything that fills the controls sits inside this check. If the file is absent, fields and
// views keep their current values and only _jez runs.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt")) { 
_mapset = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt");
// Settings missing from the stored map are added and saved.
if (_mapset.Get((Object)("maxBatM"))== null) { 
// Fallback values come from the fields. For example, a file without maxBatM gets _maxbat, which is
// 99 unless the seek bar has changed it. Each added key triggers its own write.
_mapset.Put((Object)("maxBatM"),(Object)(_maxbat));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
if (_mapset.Get((Object)("minBatM"))== null) { 
_mapset.Put((Object)("minBatM"),(Object)(_minbat));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
if (_mapset.Get((Object)("voiceM"))== null) { 
_mapset.Put((Object)("voiceM"),(Object)(_voicechk));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
if (_mapset.Get((Object)("soundM"))== null) { 
_mapset.Put((Object)("soundM"),(Object)(_soundchk));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
if (_mapset.Get((Object)("chkNotifM"))== null) { 
_mapset.Put((Object)("chkNotifM"),(Object)(_notifchk));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
if (_mapset.Get((Object)("kontM"))== null) { 
_mapset.Put((Object)("kontM"),(Object)(_kontchk));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
if (_mapset.Get((Object)("ikonaM"))== null) { 
_mapset.Put((Object)("ikonaM"),(Object)(_ikonachk));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
if (_mapset.Get((Object)("glasM"))== null) { 
_mapset.Put((Object)("glasM"),(Object)(_glaschk));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
if (_mapset.Get((Object)("jezM"))== null) { 
_mapset.Put((Object)("jezM"),(Object)(mostCurrent._mlocale.getDisplayLanguage()));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
if (_mapset.Get((Object)("oZvukM"))== null) { 
_mapset.Put((Object)("oZvukM"),(Object)(""));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
if (_mapset.Get((Object)("odlM"))== null) { 
// This key alone also resets the field, so _odlaganje is 30 before it is read back below.
_odlaganje = (int) (30);
_mapset.Put((Object)("odlM"),(Object)(_odlaganje));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
if (_mapset.Get((Object)("wcC"))== null) { 
_mapset.Put((Object)("wcC"),(Object)(anywheresoftware.b4a.keywords.Common.True));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
if (_mapset.Get((Object)("wcF"))== null) { 
_mapset.Put((Object)("wcF"),(Object)(anywheresoftware.b4a.keywords.Common.True));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
if (_mapset.Get((Object)("wcP"))== null) { 
_mapset.Put((Object)("wcP"),(Object)(anywheresoftware.b4a.keywords.Common.True));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
if (_mapset.Get((Object)("wcV"))== null) { 
_mapset.Put((Object)("wcV"),(Object)(anywheresoftware.b4a.keywords.Common.True));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
if (_mapset.Get((Object)("sleep"))== null) { 
_mapset.Put((Object)("sleep"),(Object)(anywheresoftware.b4a.keywords.Common.True));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
if (_mapset.Get((Object)("vremeOD"))== null) { 
_mapset.Put((Object)("vremeOD"),(Object)("22:00:00"));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
if (_mapset.Get((Object)("vremeDO"))== null) { 
_mapset.Put((Object)("vremeDO"),(Object)("06:00:00"));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
// Reads every setting back into the static fields. The numeric values go through ObjectToNumber
// and are cast to int.
_vremeood = BA.ObjectToString(_mapset.Get((Object)("vremeOD")));
_vremeddo = BA.ObjectToString(_mapset.Get((Object)("vremeDO")));
_sleepoff = BA.ObjectToBoolean(_mapset.Get((Object)("sleep")));
_wc = BA.ObjectToBoolean(_mapset.Get((Object)("wcC")));
_wf = BA.ObjectToBoolean(_mapset.Get((Object)("wcF")));
_wp = BA.ObjectToBoolean(_mapset.Get((Object)("wcP")));
_wv = BA.ObjectToBoolean(_mapset.Get((Object)("wcV")));
_maxbat = (int) (BA.ObjectToNumber(_mapset.Get((Object)("maxBatM"))));
_minbat = (int) (BA.ObjectToNumber(_mapset.Get((Object)("minBatM"))));
_soundchk = BA.ObjectToBoolean(_mapset.Get((Object)("soundM")));
_voicechk = BA.ObjectToBoolean(_mapset.Get((Object)("voiceM")));
_notifchk = BA.ObjectToBoolean(_mapset.Get((Object)("chkNotifM")));
_kontchk = BA.ObjectToBoolean(_mapset.Get((Object)("kontM")));
_ikonachk = BA.ObjectToBoolean(_mapset.Get((Object)("ikonaM")));
_glaschk = BA.ObjectToBoolean(_mapset.Get((Object)("glasM")));
_odlaganje = (int) (BA.ObjectToNumber(_mapset.Get((Object)("odlM"))));
_jezspi = BA.ObjectToString(_mapset.Get((Object)("jezM")));
// Clearing first keeps the spinner from collecting duplicate entries over repeated resumes.
mostCurrent._spijezik.Clear();
mostCurrent._spijezik.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"English","\u010de\u0161tina","dansk","Deutsch","espa\u00f1ol","fran\u00e7ais","Indonesia","italiano","magyar","Nederlands","polski","portugu\u00eas","rom\u00e2n\u0103","sloven\u010dina","svenska","srpski","T\u00fcrk\u00e7e","\u0440\u0443\u0441\u0441\u043a\u0438\u0439","\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430","\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac","Ti\u1ebfng vi\u1ec7t","\u65e5\u672c\u8a9e","\u4e2d\u6587","\ud55c\uad6d\uc5b4","\u0e44\u0e17\u0e22","\u0639\u0631\u0628\u064a","\u0641\u0627\u0631\u0633\u06cc"}));
// Selects the entry that exactly matches the stored language name.
mostCurrent._spijezik.setSelectedIndex(mostCurrent._spijezik.IndexOf(_jezspi));
mostCurrent._startservisb._odlaganjestart = _odlaganje;
mostCurrent._chkvoice.setChecked(_voicechk);
mostCurrent._chksound.setChecked(_soundchk);
mostCurrent._chknotif.setChecked(_notifchk);
mostCurrent._chkkontin.setChecked(_kontchk);
mostCurrent._tgikona.setChecked(_ikonachk);
mostCurrent._tgglas.setChecked(_glaschk);
try { 
// Passes the stored alert sound to the service and queues its stop sub. A failure is logged and
// the rest of resume continues.
mostCurrent._startservisb._obzvuk = BA.ObjectToString(_mapset.Get((Object)("oZvukM")));
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._startservisb.getObject()),"stop");
 } 
       catch (Exception e65) {
		processBA.setLastException(e65);
anywheresoftware.b4a.keywords.Common.LogImpl("5196733",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// The seek bars must hold their values before _prevod, which copies them into the labels.
mostCurrent._seemaxnivo.setValue(_maxbat);
mostCurrent._seeminbat.setValue(_minbat);
_prevod();
// The list entries and the button text are both rebuilt, and _tekstliste picks the entry text
// matching _odlaganje.
_podacizalistu();
_tekstliste();
mostCurrent._startservisb._odlaganjestart = _odlaganje;
// The service's repeat text is taken from the button only after _tekstliste has set it.
mostCurrent._startservisb._tekstnotifponav = mostCurrent._btnodliste.getText();
// Loads fresh readings at once rather than waiting up to 5 seconds for the first tick.
_prijem();
_promena_tekstanotif();
 };
// Runs even when Map.txt was missing, using whatever _jezspi holds.
_jez();
return "";
}
/**
 * Opens the app's store page through a browser intent started from the process context.
 */
public static String  _btlinkkupi_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("https://play.google.com/store/apps/details?id=simple.battery.alarv")));
return "";
}
/**
 * The on-screen back button follows the same path as the hardware back key.
 */
public static String  _btnback_click() throws Exception{
_nazad();
return "";
}
/**
 * Opens the system battery usage screen. If no activity can handle that action, the exception is
 * caught and a toast says the option is unsupported.
 */
public static String  _btnbat_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _batterysave = null;
_batterysave = new anywheresoftware.b4a.objects.IntentWrapper();
_batterysave.Initialize("android.intent.action.POWER_USAGE_SUMMARY","");
try { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_batterysave.getObject()));
 } 
       catch (Exception e4) {
		processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("This option is not supported on this phone"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Runs the resumable sub until its first wait and returns. The sub continues when the dialog
 * result arrives.
 */
public static void  _btndo_click() throws Exception{
ResumableSub_btnDo_Click rsub = new ResumableSub_btnDo_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for picking the sleep end time. State 0 shows a 24-hour dialog and waits, 5 stores
 * the response, 1 checks for POSITIVE, 3 saves the time, and 4 ends. parent is null, and the calls
 * through it still work because Java resolves static members from the declared type.
 */
public static class ResumableSub_btnDo_Click extends BA.ResumableSub {
public ResumableSub_btnDo_Click(simple.battery.alarv.main parent) {
this.parent = parent;
}
simple.battery.alarv.main parent;
anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog _tod = null;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_tod = new anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog();
_tod.setIs24Hours(anywheresoftware.b4a.keywords.Common.True);
// The dialog opens on the stored end time, so the saved string must be in a form TimeParse
// accepts.
_tod.setTimeTicks(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(parent._vremeddo));
_sf = _tod.ShowAsync("test","Select time","Yes","","Cancel",parent.mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
// WaitFor registers this object to be resumed by the dialog_result event of _sf. The return ends
// this call, and resume is later called with the event's arguments.
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 5;
return;
case 5:
this.state = 1;
// result[0] holds the dialog response that state 1 compares with POSITIVE.
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The same formatted time goes to the button, the field and, through the button text, the vremeDO
// key, so all three stay equal.
parent.mostCurrent._btndo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Time(_tod.getTimeTicks())));
parent._vremeddo = anywheresoftware.b4a.keywords.Common.DateTime.Time(_tod.getTimeTicks());
parent._mapset.Put((Object)("vremeDO"),(Object)(parent.mostCurrent._btndo.getText()));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",parent._mapset);
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Empty handler. The resumable subs receive dialog_result through WaitFor.
 */
public static void  _dialog_result(int _result) throws Exception{
}
/**
 * Starts the exit confirmation and returns at its first wait.
 */
public static void  _btnexit_click() throws Exception{
ResumableSub_btnExit_Click rsub = new ResumableSub_btnExit_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the exit prompt. A translated Yes/No box is shown, and only a POSITIVE answer
 * leads to state 3.
 */
public static class ResumableSub_btnExit_Click extends BA.ResumableSub {
public ResumableSub_btnExit_Click(simple.battery.alarv.main parent) {
this.parent = parent;
}
simple.battery.alarv.main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_result = 0;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(parent.mostCurrent._mtrans.GetText("Do you want to STOP the application and EXIT?")),BA.ObjectToCharSequence(parent.mostCurrent._mtrans.GetText("Warning")),parent.mostCurrent._mtrans.GetText("Yes"),"",parent.mostCurrent._mtrans.GetText("No"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bat5.png"),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Scheduled starts of startservisb are cancelled first, then the activity finishes and the process
// exits.
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,(Object)(parent.mostCurrent._startservisb.getObject()));
parent.mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Empty handler. The exit sub receives msgbox_result through WaitFor.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Replaces bat1 with the info layout and sets _inflay so back returns to bat1. It fills the widget
 * checkboxes, the sleep times and the sleep buttons, sets the help texts, shows a widget preview
 * and refreshes the readings.
 */
public static String  _btninfo_click() throws Exception{
_inflay = anywheresoftware.b4a.keywords.Common.True;
// The bat1 views are removed before loading, so only info views are on screen while _inflay is
// true.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("info",mostCurrent.activityBA);
mostCurrent._chkwidgc.setChecked(_wc);
mostCurrent._chkwidgf.setChecked(_wf);
mostCurrent._chkwidproc.setChecked(_wp);
mostCurrent._chkwidvolt.setChecked(_wv);
_resetuserfontscale((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))));
mostCurrent._btlinkkupi.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf087))));
mostCurrent._btnlinkoceni.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe0e1))));
// Times are read from the map rather than the fields, so the buttons show what is saved.
_vremeood = BA.ObjectToString(_mapset.Get((Object)("vremeOD")));
_vremeddo = BA.ObjectToString(_mapset.Get((Object)("vremeDO")));
mostCurrent._btnod.setText(BA.ObjectToCharSequence(_vremeood));
mostCurrent._btndo.setText(BA.ObjectToCharSequence(_vremeddo));
// With the sleep window off, the od/do buttons are disabled and the nosleep button is shown; with
// it on, it is the reverse. _btnsleep_click and _btnnosleep_click keep this pairing.
if (_sleepoff==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btnsleep.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnnosleep.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnod.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btndo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._btnsleep.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnnosleep.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnod.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btndo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._btnback.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf060))));
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Thanks for buying the app")+"\n"+mostCurrent._mtrans.GetText("If you have any problems, feel free To contact Me by email")+"\n"+"support@mail.example"+"\n"+mostCurrent._mtrans.GetText("For every good rating on google play")+"\n"+mostCurrent._mtrans.GetText("Big thanks!")+"\n"+"\n"+"Sample Developer"+"\n"+mostCurrent._mtrans.GetText("Serbia, Belgrade")+"\n"+"PRO 32"));
mostCurrent._mtrans.GetText("Serbia, Belgrade");
mostCurrent._label2.setText(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Voice Warning")+" --> "+mostCurrent._mtrans.GetText("Media volume")+"\n"+mostCurrent._mtrans.GetText("Sound Warning")+" --> "+mostCurrent._mtrans.GetText("Ringtone volume")+"\n"+mostCurrent._mtrans.GetText("Notifications Warning")+" --> "+mostCurrent._mtrans.GetText("Notifications volume")+"\n"+mostCurrent._mtrans.GetText("Some features are not available For android under 7.0 like Hide icon")+"\n"+mostCurrent._mtrans.GetText("Select Choose a sound")+" -> "+mostCurrent._mtrans.GetText("click text To Select the desired alert sound")));
// The preview copies the image that _prijem last set on the battery view and the service's widget
// text. Failures are only logged.
try { 
mostCurrent._imgsettwidg.setBackground(mostCurrent._imgbaterija.getBackground());
mostCurrent._lblsettwidg.setText(BA.ObjectToCharSequence(mostCurrent._startservisb._tekstwidget));
 } 
       catch (Exception e35) {
		processBA.setLastException(e35);
anywheresoftware.b4a.keywords.Common.LogImpl("51310782",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// Refreshes readings so the values shown next to the preview are current.
_prijem();
return "";
}
public static String  _btnlinkoceni_click() throws Exception{
_sendmail();
return "";
}
/**
 * Asks the widget to refresh and closes this screen without exiting the process. A failed widget
 * call is logged and the screen still closes.
 */
public static String  _btnminimise_click() throws Exception{
try { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._widgetservice.getObject()),"rv_RequestUpdate");
 } 
       catch (Exception e4) {
		processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("5655364",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Acts only when the sleep button is hidden, i.e. the window is off. It switches to on: the sleep
 * button is shown, both time buttons are enabled, and sleep is saved as false.
 */
public static String  _btnnosleep_click() throws Exception{
if (mostCurrent._btnsleep.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btnsleep.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnnosleep.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnod.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btndo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_sleepoff = anywheresoftware.b4a.keywords.Common.False;
_mapset.Put((Object)("sleep"),(Object)(_sleepoff));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
return "";
}
/**
 * Runs the start-time picker until it waits on the dialog.
 */
public static void  _btnod_click() throws Exception{
ResumableSub_btnOd_Click rsub = new ResumableSub_btnOd_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state machine as ResumableSub_btnDo_Click, but it opens on _vremeood and saves a confirmed
 * time to the start button, _vremeood and the vremeOD key.
 */
public static class ResumableSub_btnOd_Click extends BA.ResumableSub {
public ResumableSub_btnOd_Click(simple.battery.alarv.main parent) {
this.parent = parent;
}
simple.battery.alarv.main parent;
anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog _tod = null;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_tod = new anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog();
_tod.setIs24Hours(anywheresoftware.b4a.keywords.Common.True);
_tod.setTimeTicks(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(parent._vremeood));
_sf = _tod.ShowAsync("test","Select time","Yes","","Cancel",parent.mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._btnod.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Time(_tod.getTimeTicks())));
parent._vremeood = anywheresoftware.b4a.keywords.Common.DateTime.Time(_tod.getTimeTicks());
parent._mapset.Put((Object)("vremeOD"),(Object)(parent.mostCurrent._btnod.getText()));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",parent._mapset);
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Opens the interval list in place of its button and hides the sound chooser so the two do not
 * overlap.
 */
public static String  _btnodliste_click() throws Exception{
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnodliste.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnzvukizbor.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Mirror of _btnnosleep_click: when the no-sleep button is hidden, it switches the window off,
 * disables both time buttons and saves sleep as true.
 */
public static String  _btnsleep_click() throws Exception{
if (mostCurrent._btnnosleep.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btnnosleep.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnsleep.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnod.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btndo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_sleepoff = anywheresoftware.b4a.keywords.Common.True;
_mapset.Put((Object)("sleep"),(Object)(_sleepoff));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
return "";
}
/**
 * Shows the widget and sleep panels, hides both help labels, rebuilds the preview and colours the
 * widget checkboxes. While the widget panel is visible, back closes these panels instead of
 * leaving the info screen.
 */
public static String  _btnwidsetup_click() throws Exception{
if (mostCurrent._panelwidgset.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelwidgset.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelsleep.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_widsett();
_promenaw();
return "";
}
public static String  _btnzvukizbor_click() throws Exception{
try { 
// Queues the service's stop sub before the picker opens. A failure to queue is logged and the
// picker still opens.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._startservisb.getObject()),"stop");
 } 
       catch (Exception e9) {
		processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("52555908",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
_izzvuk();
return "";
}
/**
 * Master alarm switch. Turning it off clears the voice, sound and notification checks and stops
 * the service timer. Turning it on with none of the three checked checks all of them. Example: all
 * three clear, user ticks the master, and all three become checked.
 */
public static String  _chkkontin_checkedchange(boolean _checked) throws Exception{
_kontchk = mostCurrent._chkkontin.getChecked();
if (mostCurrent._chkkontin.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._chkvoice.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chksound.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chknotif.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._startservisb._brojac.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._chkkontin.getChecked()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._chkvoice.getChecked()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._chksound.getChecked()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._chknotif.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._chkvoice.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chknotif.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chksound.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
// The master state is re-derived from the three checks afterwards, and only then is kontM saved.
_promena_tekstanotif();
_mapset.Put((Object)("kontM"),(Object)(_kontchk));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
return "";
}
/**
 * The notification alarm sets the service's level text to LOW when off and HIGH when on. Turning
 * it on first checks the notification volume.
 */
public static String  _chknotif_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._chknotif.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._startservisb._zvuknotif = "LOW";
_notifchk = anywheresoftware.b4a.keywords.Common.False;
 }else {
_proverizvuk();
mostCurrent._startservisb._zvuknotif = "HIGH";
_notifchk = anywheresoftware.b4a.keywords.Common.True;
 };
_mapset.Put((Object)("chkNotifM"),(Object)(_notifchk));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
_promena_tekstanotif();
return "";
}
/**
 * Turning sound on checks the ring volume and shows the sound chooser. When no sound is stored
 * yet, the button is drawn in dark gray, otherwise black. Turning it off hides the chooser and
 * queues the service's stop sub. soundM is saved either way.
 */
public static String  _chksound_checkedchange(boolean _checked) throws Exception{
String _defaultsound = "";
if (mostCurrent._chksound.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_proverizvuk();
_soundchk = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btnzvukizbor.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnzvukizbor.BringToFront();
if ((_mapset.Get((Object)("oZvukM"))).equals((Object)(""))) { 
// No sound chosen yet: fall back to the default notification sound.
_defaultsound = mostCurrent._startservisb._rm.GetDefault(mostCurrent._startservisb._rm.TYPE_NOTIFICATION);
// The default is parsed into the service's uri, set as its current sound and saved, so the service
// and Map.txt agree.
mostCurrent._startservisb._uri.Parse(_defaultsound);
mostCurrent._startservisb._obzvuk = _defaultsound;
_mapset.Put((Object)("oZvukM"),(Object)(_defaultsound));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
mostCurrent._btnzvukizbor.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
 }else {
mostCurrent._btnzvukizbor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
 }else {
_soundchk = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btnzvukizbor.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._startservisb.getObject()),"stop");
 };
_mapset.Put((Object)("soundM"),(Object)(_soundchk));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
_promena_tekstanotif();
return "";
}
/**
 * The voice alarm shows the male/female toggle when on and hides it when off, recolours the voice
 * labels and saves voiceM.
 */
public static String  _chkvoice_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._chkvoice.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_proverizvuk();
_voicechk = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._tgglas.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblglasm.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lblglasz.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 }else {
_voicechk = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tgglas.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblglasm.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lblglasz.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
_mapset.Put((Object)("voiceM"),(Object)(_voicechk));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
_promena_tekstanotif();
return "";
}
/**
 * Each of the four widget checkboxes turns its text green or red over 500 ms, sets its flag, saves
 * its key and rebuilds the preview text through _widsett.
 */
public static String  _chkwidgc_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._chkwidgc.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chkwidgc.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Green);
_wc = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._chkwidgc.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
_wc = anywheresoftware.b4a.keywords.Common.False;
 };
_mapset.Put((Object)("wcC"),(Object)(_wc));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
_widsett();
return "";
}
public static String  _chkwidgf_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._chkwidgf.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chkwidgf.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Green);
_wf = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._chkwidgf.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
_wf = anywheresoftware.b4a.keywords.Common.False;
 };
_mapset.Put((Object)("wcF"),(Object)(_wf));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
_widsett();
return "";
}
public static String  _chkwidproc_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._chkwidproc.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chkwidproc.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Green);
_wp = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._chkwidproc.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
_wp = anywheresoftware.b4a.keywords.Common.False;
 };
_mapset.Put((Object)("wcP"),(Object)(_wp));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
_widsett();
return "";
}
public static String  _chkwidvolt_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._chkwidvolt.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chkwidvolt.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Green);
_wv = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._chkwidvolt.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
_wv = anywheresoftware.b4a.keywords.Common.False;
 };
_mapset.Put((Object)("wcV"),(Object)(_wv));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
_widsett();
return "";
}
/**
 * Creates fresh wrappers for every view and helper of this instance and zeroes the derived battery
 * numbers. initializeGlobals raises it on each creation before activity_create, so no stale view
 * from an earlier instance stays referenced.
 */
public static String  _globals() throws Exception{
mostCurrent._imggrom = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgbaterija = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._mtrans = new de.amberhome.locale.AHTranslator();
mostCurrent._mlocale = new de.amberhome.locale.AHLocale();
// Sized for the 11 readings that batteryutilities returns. _prijem reads indices 0 to 7.
_batterystatus = new int[(int) (11)];
;
mostCurrent._bu = new simple.battery.alarv.batteryutilities();
mostCurrent._s1f = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._s2f = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._s3f = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._s4f = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._s5f = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._s6f = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._grom = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._ba2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._ba3 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._ba4 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._ba5 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._ba6 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._ba7 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._seemaxnivo = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._lblnivomaxbat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltextbat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnivominbat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._seeminbat = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._lblhealth = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltemp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblvolt = new anywheresoftware.b4a.objects.LabelWrapper();
_healthb = 0;
_sstanjeb = 0;
_tempfaren = 0;
_voltageb = 0;
mostCurrent._imbemojibat = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtemp = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgvolt = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btninfo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnminimise = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._chkvoice = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chksound = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkkontin = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_tempb = 0;
mostCurrent._chknotif = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._btnodliste = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnlinkoceni = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btlinkkupi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblbat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tgikona = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._lblglasm = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblglasz = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tgglas = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._lblnemazvuka = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblusb = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnexit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnbat = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._spijezik = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._btnzvukizbor = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblteh = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmvolt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmcurr = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblchcurr = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnwidsetup = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelwidgset = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._chkwidgc = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkwidgf = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkwidvolt = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkwidproc = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._imgsettwidg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblsettwidg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnod = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelsleep = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnsleep = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnnosleep = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Language rule for the voice toggle: for seven listed language names it turns the toggle off and
 * shows the female label, for the Persian name it turns it on and shows the male label, and for
 * svenska it turns it off. Each matching branch saves glasM.
 */
public static String  _ikonamuskiglas() throws Exception{
if ((_jezspi).equals("magyar") || (_jezspi).equals("slovenčina") || (_jezspi).equals("română") || (_jezspi).equals("srpski") || (_jezspi).equals("čeština") || (_jezspi).equals("Українська") || (_jezspi).equals("Ελληνικά")) { 
mostCurrent._tgglas.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tgglas.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lblglasm.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblglasz.setVisible(anywheresoftware.b4a.keywords.Common.True);
_mapset.Put((Object)("glasM"),(Object)(_glaschk));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
if ((_jezspi).equals("فارسی")) { 
mostCurrent._tgglas.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tgglas.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lblglasm.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblglasz.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mapset.Put((Object)("glasM"),(Object)(_glaschk));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
if ((_jezspi).equals("svenska")) { 
mostCurrent._tgglas.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tgglas.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lblglasm.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblglasz.setVisible(anywheresoftware.b4a.keywords.Common.True);
_mapset.Put((Object)("glasM"),(Object)(_glaschk));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
 };
return "";
}
/**
 * Runs the sound picker sub until it waits for the picker result.
 */
public static void  _izzvuk() throws Exception{
ResumableSub_izZvuk rsub = new ResumableSub_izZvuk(null);
rsub.resume(processBA, null);
}
/**
 * Sound picker state machine. catchState 9 sends any exception from the picker steps to state 9,
 * which logs it. catchState 0 outside those steps makes the catch block rethrow.
 */
public static class ResumableSub_izZvuk extends BA.ResumableSub {
public ResumableSub_izZvuk(simple.battery.alarv.main parent) {
this.parent = parent;
}
simple.battery.alarv.main parent;
boolean _success = false;
String _uristring = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
// The picker lists notification sounds, the type of the GetDefault fallback, and opens on the
// currently stored sound.
parent.mostCurrent._startservisb._rm.ShowRingtonePicker(processBA,"rm",parent.mostCurrent._startservisb._rm.TYPE_NOTIFICATION,anywheresoftware.b4a.keywords.Common.False,BA.ObjectToString(parent._mapset.Get((Object)("oZvukM"))));
anywheresoftware.b4a.keywords.Common.WaitFor("rm_pickerresult", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 4;
// The picker event delivers a success flag and the chosen sound as a URI string.
_success = (Boolean) result[0];
_uristring = (String) result[1];
;
if (true) break;

case 4:
this.state = 7;
// A cancelled picker reports failure, and the stored sound stays unchanged.
if (_success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The choice goes to the service's uri and current sound and is saved as oZvukM, the same three
// places the default-sound branch updates.
parent.mostCurrent._startservisb._uri.Parse(_uristring);
parent.mostCurrent._startservisb._obzvuk = _uristring;
parent._mapset.Put((Object)("oZvukM"),(Object)(_uristring));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",parent._mapset);
 if (true) break;

case 7:
this.state = 10;
;
 if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("52621451",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
} 
       catch (Exception e0) {
			
// With catchState 0 the exception leaves the sub. Otherwise it is recorded and the loop continues
// in the catch state.
if (this.catchState == 0)
    throw e0;
else {
    this.state = this.catchState;
processBA.setLastException(e0);}
            }
        }
    }
}
/**
 * Empty handler. _izzvuk receives rm_pickerresult through WaitFor.
 */
public static void  _rm_pickerresult(boolean _success,String _uristring) throws Exception{
}
/**
 * Picks the translation language in two steps and then loads the texts from the assets files named
 * "Battery". Example: empty name, device code "de" gives "Deutsch", and the second chain maps it
 * back to "de".
 */
public static String  _jez() throws Exception{
// Maps the stored language name to the locale code used for the translations.
if ((_jezspi).equals("")) { 
// Device codes without a branch fall back to English. Indonesian is matched as "in", the legacy
// code Java's Locale uses for it.
_jezik = mostCurrent._mlocale.getLanguage();
if ((_jezik).equals("en")) { 
_jezspi = "English";}
else if ((_jezik).equals("fr")) { 
_jezspi = "français";}
else if ((_jezik).equals("de")) { 
_jezspi = "Deutsch";}
else if ((_jezik).equals("es")) { 
_jezspi = "español";}
else if ((_jezik).equals("ru")) { 
_jezspi = "русский";}
else if ((_jezik).equals("uk")) { 
_jezspi = "Українська";}
else if ((_jezik).equals("it")) { 
_jezspi = "italiano";}
else if ((_jezik).equals("pl")) { 
_jezspi = "polski";}
else if ((_jezik).equals("hu")) { 
_jezspi = "magyar";}
else if ((_jezik).equals("nl")) { 
_jezspi = "Nederlands";}
else if ((_jezik).equals("sk")) { 
_jezspi = "slovenčina";}
else if ((_jezik).equals("ro")) { 
_jezspi = "română";}
else if ((_jezik).equals("sr")) { 
_jezspi = "srpski";}
else if ((_jezik).equals("tr")) { 
_jezspi = "Türkçe";}
else if ((_jezik).equals("in")) { 
_jezspi = "Indonesia";}
else if ((_jezik).equals("pt")) { 
_jezspi = "português";}
else if ((_jezik).equals("cs")) { 
_jezspi = "čeština";}
else if ((_jezik).equals("da")) { 
_jezspi = "dansk";}
else if ((_jezik).equals("vi")) { 
_jezspi = "Tiếng việt";}
else if ((_jezik).equals("ko")) { 
_jezspi = "한국어";}
else if ((_jezik).equals("zh")) { 
_jezspi = "中文";}
else if ((_jezik).equals("ja")) { 
_jezspi = "日本語";}
else if ((_jezik).equals("ar")) { 
_jezspi = "عربي";}
else if ((_jezik).equals("el")) { 
_jezspi = "Ελληνικά";}
else if ((_jezik).equals("th")) { 
_jezspi = "ไทย";}
else if ((_jezik).equals("fa")) { 
_jezspi = "فارسی";}
else if ((_jezik).equals("sv")) { 
_jezspi = "svenska";}
else {
_jezspi = "English";};
};
// Name-to-code table. If the name matches no entry, _jezik keeps its previous value, for example
// the device code read above.
if ((_jezspi).equals("English")) { 
_jezik = "en";};
if ((_jezspi).equals("français")) { 
_jezik = "fr";};
if ((_jezspi).equals("Deutsch")) { 
_jezik = "de";};
if ((_jezspi).equals("español")) { 
_jezik = "es";};
if ((_jezspi).equals("русский")) { 
_jezik = "ru";};
if ((_jezspi).equals("Українська")) { 
_jezik = "uk";};
if ((_jezspi).equals("italiano")) { 
_jezik = "it";};
if ((_jezspi).equals("polski")) { 
_jezik = "pl";};
if ((_jezspi).equals("magyar")) { 
_jezik = "hu";};
if ((_jezspi).equals("Nederlands")) { 
_jezik = "nl";};
if ((_jezspi).equals("slovenčina")) { 
_jezik = "sk";};
if ((_jezspi).equals("română")) { 
_jezik = "ro";};
if ((_jezspi).equals("srpski")) { 
_jezik = "sr";};
if ((_jezspi).equals("Türkçe")) { 
_jezik = "tr";};
if ((_jezspi).equals("Indonesia")) { 
_jezik = "in";};
if ((_jezspi).equals("português")) { 
_jezik = "pt";};
if ((_jezspi).equals("čeština")) { 
_jezik = "cs";};
if ((_jezspi).equals("dansk")) { 
_jezik = "da";};
if ((_jezspi).equals("Tiếng việt")) { 
_jezik = "vi";};
if ((_jezspi).equals("한국어")) { 
_jezik = "ko";};
if ((_jezspi).equals("中文")) { 
_jezik = "zh";};
if ((_jezspi).equals("日本語")) { 
_jezik = "ja";};
if ((_jezspi).equals("عربي")) { 
_jezik = "ar";};
if ((_jezspi).equals("Ελληνικά")) { 
_jezik = "el";};
if ((_jezspi).equals("ไทย")) { 
_jezik = "th";};
if ((_jezspi).equals("فارسی")) { 
_jezik = "fa";};
if ((_jezspi).equals("svenska")) { 
_jezik = "sv";};
// Loads the texts for the chosen code. Every later GetText call uses them until the next call
// here.
mostCurrent._mtrans.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Battery",_jezik);
return "";
}
/**
 * Swaps the two help labels: the other label fades in over 800 ms while this one fades out over
 * 400 ms. Both _label2_click and this method act only when the other label is hidden.
 */
public static String  _label1_click() throws Exception{
if (mostCurrent._label2.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._label2.SetVisibleAnimated((int) (800),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label1.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _label2_click() throws Exception{
if (mostCurrent._label1.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._label1.SetVisibleAnimated((int) (800),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label2.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Applies both swaps in turn, and the second check reads visibility again after the first swap.
 */
public static String  _label3_click() throws Exception{
if (mostCurrent._label1.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._label1.SetVisibleAnimated((int) (800),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label2.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._label2.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._label2.SetVisibleAnimated((int) (800),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label1.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Tapping the no-alarm label checks the master switch.
 */
public static String  _lblnemazvuka_click() throws Exception{
mostCurrent._chkkontin.setChecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Converts the tapped row into seconds: rows 0 to 13 give 5, 10, 15, 30, 60, 180, 300, 600, 900,
 * 1800, 3600, 10800, 21600 and 43200. Example: row 4 is 60. A row outside 0 to 13 keeps the
 * previous interval. The order must match the rows added by _podacizalistu.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnodliste.setVisible(anywheresoftware.b4a.keywords.Common.True);
switch (_position) {
case 0: {
_odlaganje = (int) (5);
 break; }
case 1: {
_odlaganje = (int) (10);
 break; }
case 2: {
_odlaganje = (int) (15);
 break; }
case 3: {
_odlaganje = (int) (30);
 break; }
case 4: {
_odlaganje = (int) (1*60);
 break; }
case 5: {
_odlaganje = (int) (3*60);
 break; }
case 6: {
_odlaganje = (int) (5*60);
 break; }
case 7: {
_odlaganje = (int) (10*60);
 break; }
case 8: {
_odlaganje = (int) (15*60);
 break; }
case 9: {
_odlaganje = (int) (30*60);
 break; }
case 10: {
_odlaganje = (int) (60*60);
 break; }
case 11: {
_odlaganje = (int) (3*60*60);
 break; }
case 12: {
_odlaganje = (int) (6*60*60);
 break; }
case 13: {
_odlaganje = (int) (12*60*60);
 break; }
}
;
try { 
// The service receives the new interval and its pozicija sub is queued. Failures are logged, and
// the value is still saved below.
mostCurrent._startservisb._odlaganjestart = _odlaganje;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._startservisb.getObject()),"pozicija");
 } 
       catch (Exception e31) {
		processBA.setLastException(e31);
anywheresoftware.b4a.keywords.Common.LogImpl("51638439",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
_mapset.Put((Object)("odlM"),(Object)(_odlaganje));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
_tekstliste();
// The button text is copied only after _tekstliste updates it, and then the service's textNotif
// sub is queued.
mostCurrent._startservisb._tekstnotifponav = mostCurrent._btnodliste.getText();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._startservisb.getObject()),"textNotif");
return "";
}
/**
 * Back handling in priority order: info screen without the widget panel returns to bat1; if the
 * list takes focus, it is closed; info screen with the widget panel closes the panels; otherwise
 * the widget is refreshed and the activity finishes.
 */
public static String  _nazad() throws Exception{
if (_inflay==anywheresoftware.b4a.keywords.Common.True && mostCurrent._panelwidgset.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_inflay = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("bat1",mostCurrent.activityBA);
// Calling resume directly refills the reloaded bat1 controls from Map.txt and restarts the timer.
_activity_resume();
_resetuserfontscale((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))));
_prijem();
 }else 
{ 
// RequestFocus serves as the test for an open list: it returns whether the list took focus.
if (mostCurrent._listview1.RequestFocus()==anywheresoftware.b4a.keywords.Common.True) { 
_sakrivanjeliste();
 }else 
{ 
if (_inflay==anywheresoftware.b4a.keywords.Common.True && mostCurrent._panelwidgset.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelwidgset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelsleep.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
try { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._widgetservice.getObject()),"rv_RequestUpdate");
 } 
       catch (Exception e21) {
		processBA.setLastException(e21);
anywheresoftware.b4a.keywords.Common.LogImpl("51245206",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._activity.Finish();
 }}};
return "";
}
/**
 * Fills the interval list with 14 styled rows, gray for zero units and bold white for the chosen
 * unit. Row order must match the positions in _listview1_itemclick.
 */
public static String  _podacizalistu() throws Exception{
mostCurrent._listview1.Clear();
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize((float) (15));
// Cancels the user font scale: the size of 15 is divided by it. With a scale of 1.5 it becomes 10,
// which the system scales back to the look of 15.
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize((float) (mostCurrent._listview1.getSingleLineLayout().Label.getTextSize()/(double)_access.GetUserFontScale()));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("0h:0m:")).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("5s")).PopAll().getObject()));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("0h:0m:")).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("10s")).PopAll().getObject()));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("0h:0m:")).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("15s")).PopAll().getObject()));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("0h:0m:")).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("30s")).PopAll().getObject()));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("0h:")).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("1m")).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(":0s")).PopAll().getObject()));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("0h:")).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("3m")).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(":0s")).PopAll().getObject()));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("0h:")).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("5m")).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(":0s")).PopAll().getObject()));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("0h:")).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("10m")).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(":0s")).PopAll().getObject()));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("0h:")).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("15m")).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(":0s")).PopAll().getObject()));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("0h:")).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("30m")).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(":0s")).PopAll().getObject()));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_cs.Initialize().Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("1h")).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(":0m:0s")).PopAll().getObject()));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_cs.Initialize().Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("3h")).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(":0m:0s")).PopAll().getObject()));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_cs.Initialize().Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("6h")).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(":0m:0s")).PopAll().getObject()));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_cs.Initialize().Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("12h")).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(":0m:0s")).PopAll().getObject()));
return "";
}
/**
 * Sets all translatable texts and icon-font glyphs on bat1. The min and max labels show the
 * current seek bar values, so those must be set first. It ends by recolouring through
 * _promena_tekstanotif.
 */
public static String  _prevod() throws Exception{
mostCurrent._chkvoice.setText(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Voice Warning")));
mostCurrent._chksound.setText(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Sound Warning")));
mostCurrent._chknotif.setText(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Notific. Warning")));
mostCurrent._tgikona.setTextOn(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Hide Icon")));
mostCurrent._tgikona.setTextOff(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Show Icon")));
mostCurrent._tgglas.setTextOn(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Male Voice")));
mostCurrent._tgglas.setTextOff(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Female Voice")));
mostCurrent._lblnivominbat.setText(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Min Alarm")+": "+BA.NumberToString(mostCurrent._seeminbat.getValue())+"%"));
mostCurrent._lblnivomaxbat.setText(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Max Alarm")+": "+BA.NumberToString(mostCurrent._seemaxnivo.getValue())+"%"));
mostCurrent._btnzvukizbor.setText(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Choose a sound")));
mostCurrent._btnbat.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf080))));
mostCurrent._btninfo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf05a))));
mostCurrent._btnminimise.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf056))));
mostCurrent._btnexit.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf2d3))));
_promena_tekstanotif();
return "";
}
/**
 * Reads the battery, converts the raw values, and updates the labels, colours and images. Example:
 * raw temperature 315 is 31.5 °C and 88 °F after the int cast, and raw 4123 is 4.123 V.
 */
public static String  _prijem() throws Exception{
_batterystatus = mostCurrent._bu._getbatteryinformation();
_healthb = _batterystatus[(int) (2)];
_tempb = (double) (_batterystatus[(int) (6)]/(double)10);
_voltageb = (double) (_batterystatus[(int) (7)]/(double)1000);
_sstanjeb = _batterystatus[(int) (0)];
_ppunjacb = _batterystatus[(int) (4)];
_tempfaren = (int) (_tempb*1.8+32);
mostCurrent._lbltemp.setText(BA.ObjectToCharSequence(BA.NumberToString(_tempb)+"°C / "+BA.NumberToString(_tempfaren)+"℉"));
mostCurrent._lblvolt.setText(BA.ObjectToCharSequence(BA.NumberToString(_voltageb)+" V"));
mostCurrent._lbltextbat.setText(BA.ObjectToCharSequence(BA.NumberToString(_sstanjeb)+"%"));
// While charging, the percent turns red at or above the max alarm, e.g. 99 with max 99. Unplugged,
// it turns red at or below the min alarm. Otherwise it is green.
if (_ppunjacb>0) { 
if (_sstanjeb>=_maxbat) { 
mostCurrent._lbltextbat.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else if (_sstanjeb<=_maxbat) { 
mostCurrent._lbltextbat.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);};
 }else {
if (_sstanjeb<=_minbat) { 
mostCurrent._lbltextbat.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);}
else if (_sstanjeb>=_minbat) { 
mostCurrent._lbltextbat.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);};
 };
mostCurrent._lblusb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// Charger values other than 0, AC and USB leave the icon text as it was.
if (_ppunjacb==android.os.BatteryManager.BATTERY_PLUGGED_AC) { 
// Icon-font glyphs mark AC or USB charging, and an unplugged battery clears the text.
mostCurrent._lblusb.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1e6))));};
if (_ppunjacb==android.os.BatteryManager.BATTERY_PLUGGED_USB) { 
mostCurrent._lblusb.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf287))));};
if (_ppunjacb==0) { 
mostCurrent._lblusb.setText(BA.ObjectToCharSequence(""));};
// Each health code has a text and an image; any other value falls to the default.
switch (_healthb) {
// Unknown health and unspecified failure share the ba6 image with the default branch.
case android.os.BatteryManager.BATTERY_HEALTH_UNKNOWN: {
mostCurrent._lblhealth.setText(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Battery health UNKNOWN")));
mostCurrent._imbemojibat.setBackground(mostCurrent._ba6.getObject());
 break; }
case android.os.BatteryManager.BATTERY_HEALTH_GOOD: {
mostCurrent._lblhealth.setText(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Health Good")));
mostCurrent._imbemojibat.setBackground(mostCurrent._ba2.getObject());
 break; }
case android.os.BatteryManager.BATTERY_HEALTH_OVERHEAT: {
mostCurrent._lblhealth.setText(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Battery health Overheat")));
mostCurrent._imbemojibat.setBackground(mostCurrent._ba3.getObject());
 break; }
case android.os.BatteryManager.BATTERY_HEALTH_DEAD: {
mostCurrent._lblhealth.setText(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Battery health dead")));
mostCurrent._imbemojibat.setBackground(mostCurrent._ba4.getObject());
 break; }
case android.os.BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE: {
mostCurrent._lblhealth.setText(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Battery Over Voltage")));
mostCurrent._imbemojibat.setBackground(mostCurrent._ba5.getObject());
 break; }
case android.os.BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE: {
mostCurrent._lblhealth.setText(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Battery unspecified failure")));
mostCurrent._imbemojibat.setBackground(mostCurrent._ba6.getObject());
 break; }
case android.os.BatteryManager.BATTERY_HEALTH_COLD: {
mostCurrent._lblhealth.setText(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Battery health COLD")));
mostCurrent._imbemojibat.setBackground(mostCurrent._ba7.getObject());
 break; }
default: {
mostCurrent._lblhealth.setText(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("I dont know")));
mostCurrent._imbemojibat.setBackground(mostCurrent._ba6.getObject());
 break; }
}
;
// Temperature bands choose the image: below 22 °C ba4, 22 to under 33 ba2, 33 to under 43 ba3, 43
// and above ba5. Example: 31.5 gives ba2.
if (_tempb<22) { 
mostCurrent._imgtemp.setBackground(mostCurrent._ba4.getObject());
 }else if(_tempb>=22 && _tempb<33) { 
mostCurrent._imgtemp.setBackground(mostCurrent._ba2.getObject());
 }else if(_tempb>=33 && _tempb<43) { 
mostCurrent._imgtemp.setBackground(mostCurrent._ba3.getObject());
 }else if(_tempb>=43) { 
mostCurrent._imgtemp.setBackground(mostCurrent._ba5.getObject());
 };
// Charge bands: 0 to 15 s1f, 16 to 35 s2f, 36 to 54 s3f, 55 to 69 s4f, 70 to 89 s5f, 90 to 100
// s6f. A value outside 0 to 100 leaves the previous image.
if (_sstanjeb>=0 && _sstanjeb<16) { 
mostCurrent._imgbaterija.setBackground(mostCurrent._s1f.getObject());
 }else if(_sstanjeb>=16 && _sstanjeb<36) { 
mostCurrent._imgbaterija.setBackground(mostCurrent._s2f.getObject());
 }else if(_sstanjeb>=36 && _sstanjeb<55) { 
mostCurrent._imgbaterija.setBackground(mostCurrent._s3f.getObject());
 }else if(_sstanjeb>=55 && _sstanjeb<70) { 
mostCurrent._imgbaterija.setBackground(mostCurrent._s4f.getObject());
 }else if(_sstanjeb>=70 && _sstanjeb<90) { 
mostCurrent._imgbaterija.setBackground(mostCurrent._s5f.getObject());
 }else if(_sstanjeb>=90 && _sstanjeb<=100) { 
mostCurrent._imgbaterija.setBackground(mostCurrent._s6f.getObject());
 };
// The lightning image appears and the voltage icon switches to grom only while a charger is
// reported.
if (_ppunjacb>0) { 
mostCurrent._imggrom.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgvolt.setBackground(mostCurrent._grom.getObject());
 }else {
mostCurrent._imggrom.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgvolt.setBackground(mostCurrent._ba2.getObject());
 };
// While the service timer runs, the button shows the service's countdown text. Otherwise it shows
// the chosen interval.
if (mostCurrent._startservisb._brojac.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btnodliste.setText(BA.ObjectToCharSequence("Next ALARM "+mostCurrent._startservisb._lbtempo));
 }else {
_tekstliste();
 };
return "";
}
/**
 * Runs once per process through initializeProcessGlobals. _minbat 15 and _maxbat 99 serve as the
 * fallbacks activity_resume writes when those keys are missing from Map.txt.
 */
public static String  _process_globals() throws Exception{
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_pho = new anywheresoftware.b4a.phone.Phone();
_jezik = "";
_odlaganje = 0;
_mapset = new anywheresoftware.b4a.objects.collections.Map();
_t = new anywheresoftware.b4a.objects.Timer();
_inflay = anywheresoftware.b4a.keywords.Common.False;
_access = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
_ppunjacb = 0;
_minbat = 15;
_maxbat = 99;
_voicechk = false;
_soundchk = false;
_kontchk = false;
_ikonachk = false;
_glaschk = false;
_notifchk = false;
_jezspi = "";
_wc = false;
_wf = false;
_wp = false;
_wv = false;
_sleepoff = false;
_vremeood = "";
_vremeddo = "";
return "";
}
/**
 * Keeps the alarm UI consistent. A seek bar at 0 shows its label in red. The master switch follows
 * the three alarm checks. When all are off, the service timer stops, the interval controls hide
 * and the no-alarm label shows. The service is then asked to rebuild its notification texts.
 */
public static String  _promena_tekstanotif() throws Exception{
if (mostCurrent._seemaxnivo.getValue()==0) { 
mostCurrent._lblnivomaxbat.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._lblnivomaxbat.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
if (mostCurrent._seeminbat.getValue()==0) { 
mostCurrent._lblnivominbat.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._lblnivominbat.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
// The master check is derived here from the three checks rather than read from the map, so this
// method decides kontM's visible state.
if (mostCurrent._chkvoice.getChecked()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._chksound.getChecked()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._chknotif.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._chkkontin.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tgglas.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblglasz.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblglasm.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
mostCurrent._chkkontin.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tgglas.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblglasm.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lblglasz.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 };
if (mostCurrent._chkkontin.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._chkkontin.setText(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("All alarm OFF")));
mostCurrent._chkkontin.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._chknotif.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._chksound.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._btnzvukizbor.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._chkvoice.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
// The timer is disabled whether or not it was running, so an all-off state never leaves a
// countdown going.
if (mostCurrent._startservisb._brojac.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._startservisb._brojac.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._startservisb._brojac.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnodliste.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblnemazvuka.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chkkontin.setText(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Alarm ON Period")));
mostCurrent._chkkontin.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._chknotif.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._chksound.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._btnzvukizbor.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._chkvoice.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._btnodliste.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblnemazvuka.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Each alarm check and the two toggles get their own green or red colour after the master-wide
// colouring above, so a single unchecked item stays red even when the master is on.
if (mostCurrent._chkvoice.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chkvoice.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Green);
 }else {
mostCurrent._chkvoice.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (mostCurrent._chksound.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chksound.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Green);
 }else {
mostCurrent._chksound.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (mostCurrent._chknotif.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chknotif.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Green);
 }else {
mostCurrent._chknotif.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (mostCurrent._tgikona.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._tgikona.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._lblbat.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tgikona.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lblbat.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._tgglas.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._tgglas.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._lblglasz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblglasm.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tgglas.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lblglasm.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblglasz.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Both service calls are queued, so they run after this event finishes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._startservisb.getObject()),"textNotif");
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._startservisb.getObject()),"notif_pomocni");
return "";
}
/**
 * Colours each widget checkbox green when checked and red otherwise, matching the colours their
 * checkedchange handlers use.
 */
public static String  _promenaw() throws Exception{
if (mostCurrent._chkwidgc.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chkwidgc.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Green);
 }else {
mostCurrent._chkwidgc.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (mostCurrent._chkwidgf.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chkwidgf.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Green);
 }else {
mostCurrent._chkwidgf.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (mostCurrent._chkwidproc.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chkwidproc.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Green);
 }else {
mostCurrent._chkwidproc.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (mostCurrent._chkwidvolt.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chkwidvolt.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Green);
 }else {
mostCurrent._chkwidvolt.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
public static String  _proverizvuk() throws Exception{
// Warns with a toast when the volume stream used by an enabled alarm is very low.
try { 
// A volume below 3 counts as low.
if (_pho.GetVolume(_pho.STREAM_NOTIFICATION)<3 && mostCurrent._chknotif.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
// Pairs each stream with its alarm: notification volume with the notification check, ring with
// sound, media with voice. Example: notification volume 2 with the notification check on shows a
// red low-level toast.
_cs.Initialize().Append(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Notifications volume"))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe7f6)))).Append(BA.ObjectToCharSequence("\n")).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(" "+mostCurrent._mtrans.GetText("Low Level!"))).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()),anywheresoftware.b4a.keywords.Common.True);
 };
if (_pho.GetVolume(_pho.STREAM_RING)<3 && mostCurrent._chksound.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_cs.Initialize().Append(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Ringtone volume"))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe04f)))).Append(BA.ObjectToCharSequence("\n")).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(" "+mostCurrent._mtrans.GetText("Low Level!"))).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()),anywheresoftware.b4a.keywords.Common.True);
 };
if (_pho.GetVolume(_pho.STREAM_MUSIC)<3 && mostCurrent._chkvoice.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_cs.Initialize().Append(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Media volume"))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1f7)))).Append(BA.ObjectToCharSequence("\n")).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(" "+mostCurrent._mtrans.GetText("Low Level!"))).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()),anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e18) {
		processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("52686994",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _resetuserfontscale(anywheresoftware.b4a.objects.PanelWrapper _p1) throws Exception{
// Undoes the system font scale on all text views and spinners of the panel, recursively.
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
// Views that are groups are checked first, so nested panels are walked recursively rather than
// treated as text views.
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.SpinnerWrapper _spinner = null;
final int limit3 = _p1.getSize();
for (_i = 0; _i < limit3; _i++) {
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p1.Get(_i))));
if (_cv.getObjectOrNull() instanceof android.view.ViewGroup) { 
_resetuserfontscale((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_cv.getObject()))));
 }else if(_cv.getObjectOrNull() instanceof android.widget.TextView) { 
_lb = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_cv.getObject())));
// Divides the current size by the user font scale. Example: size 20 at scale 1.25 becomes 16,
// which the system scales back to the look of 20.
_lb.setTextSize((float) (_lb.getTextSize()/(double)_access.GetUserFontScale()));
 }else if(_cv.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
_spinner = (anywheresoftware.b4a.objects.SpinnerWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_cv.getObject())));
_spinner.setTextSize((float) (_spinner.getTextSize()/(double)_access.GetUserFontScale()));
 };
 }
// The language spinner always ends at 16 divided by the scale, replacing whatever the loop
// computed for it.
mostCurrent._spijezik.setTextSize((float) (16/(double)_access.GetUserFontScale()));
return "";
}
/**
 * Closes the interval list if it takes focus and restores its button. The sound chooser reappears
 * only while the sound alarm is checked.
 */
public static String  _sakrivanjeliste() throws Exception{
if (mostCurrent._listview1.RequestFocus()) { 
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnodliste.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._chksound.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btnzvukizbor.setVisible(anywheresoftware.b4a.keywords.Common.True);}
else {
mostCurrent._btnzvukizbor.setVisible(anywheresoftware.b4a.keywords.Common.False);};
 };
return "";
}
/**
 * Every value change updates the label, sets _maxbat and rewrites Map.txt. A value of 0 turns the
 * label red, matching _promena_tekstanotif.
 */
public static String  _seemaxnivo_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._lblnivomaxbat.setText(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Max Alarm")+": "+BA.NumberToString(mostCurrent._seemaxnivo.getValue())+"%"));
_maxbat = mostCurrent._seemaxnivo.getValue();
_mapset.Put((Object)("maxBatM"),(Object)(_maxbat));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
if (mostCurrent._seemaxnivo.getValue()==0) { 
mostCurrent._lblnivomaxbat.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._lblnivomaxbat.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
return "";
}
/**
 * Same as the max handler for the minimum alarm: label, _minbat and minBatM are updated on each
 * change, and 0 turns the label red.
 */
public static String  _seeminbat_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._lblnivominbat.setText(BA.ObjectToCharSequence(mostCurrent._mtrans.GetText("Min Alarm")+": "+BA.NumberToString(mostCurrent._seeminbat.getValue())+"%"));
_minbat = mostCurrent._seeminbat.getValue();
_mapset.Put((Object)("minBatM"),(Object)(_minbat));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
if (mostCurrent._seeminbat.getValue()==0) { 
mostCurrent._lblnivominbat.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._lblnivominbat.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
return "";
}
/**
 * Opens a mail app on the support address through a mailto VIEW intent. If none can start, the
 * error is logged and the address is shown in a toast.
 */
public static String  _sendmail() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
try { 
_i.Initialize("android.intent.action.VIEW","mailto:"+"support@mail.example");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e8) {
		processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("53276806",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("support@mail.example"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Saves the chosen language name, reloads translations, queues the service's jezServis sub,
 * retranslates the screen, and then applies the voice toggle rule for the new language.
 */
public static String  _spijezik_itemclick(int _position,Object _value) throws Exception{
_jezspi = mostCurrent._spijezik.getSelectedItem();
_mapset.Put((Object)("jezM"),(Object)(_jezspi));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
_jez();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._startservisb.getObject()),"jezServis");
_prevod();
_ikonamuskiglas();
return "";
}
/**
 * Called every 5000 ms while the timer is enabled, between activity_resume and activity_pause.
 */
public static String  _t_tick() throws Exception{
_prijem();
return "";
}
/**
 * Sets the interval button text from _odlaganje by matching one of the 14 second values. Example:
 * 1800 is case 9, shown with 30m in bold white. A value not in the list matches no case and leaves
 * the text unchanged.
 */
public static String  _tekstliste() throws Exception{
switch (BA.switchObjectToInt(_odlaganje,(int) (5),(int) (10),(int) (15),(int) (30),(int) (1*60),(int) (3*60),(int) (5*60),(int) (10*60),(int) (15*60),(int) (30*60),(int) (60*60),(int) (3*60*60),(int) (6*60*60),(int) (12*60*60))) {
case 0: {
mostCurrent._btnodliste.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("0h:0m:")).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("5s")).PopAll().getObject()));
 break; }
case 1: {
mostCurrent._btnodliste.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("0h:0m:")).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("10s")).PopAll().getObject()));
 break; }
case 2: {
mostCurrent._btnodliste.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("0h:0m:")).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("15s")).PopAll().getObject()));
 break; }
case 3: {
mostCurrent._btnodliste.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("0h:0m:")).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("30s")).PopAll().getObject()));
 break; }
case 4: {
mostCurrent._btnodliste.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("0h:")).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("1m")).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(":0s")).PopAll().getObject()));
 break; }
case 5: {
mostCurrent._btnodliste.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("0h:")).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("3m")).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(":0s")).PopAll().getObject()));
 break; }
case 6: {
mostCurrent._btnodliste.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("0h:")).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("5m")).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(":0s")).PopAll().getObject()));
 break; }
case 7: {
mostCurrent._btnodliste.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("0h:")).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("10m")).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(":0s")).PopAll().getObject()));
 break; }
case 8: {
mostCurrent._btnodliste.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("0h:")).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("15m")).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(":0s")).PopAll().getObject()));
 break; }
case 9: {
mostCurrent._btnodliste.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("0h:")).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("30m")).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(":0s")).PopAll().getObject()));
 break; }
case 10: {
mostCurrent._btnodliste.setText(BA.ObjectToCharSequence(_cs.Initialize().Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("1h")).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(":0m:0s")).PopAll().getObject()));
 break; }
case 11: {
mostCurrent._btnodliste.setText(BA.ObjectToCharSequence(_cs.Initialize().Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("3h")).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(":0m:0s")).PopAll().getObject()));
 break; }
case 12: {
mostCurrent._btnodliste.setText(BA.ObjectToCharSequence(_cs.Initialize().Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("6h")).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(":0m:0s")).PopAll().getObject()));
 break; }
case 13: {
mostCurrent._btnodliste.setText(BA.ObjectToCharSequence(_cs.Initialize().Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("12h")).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(":0m:0s")).PopAll().getObject()));
 break; }
}
;
return "";
}
/**
 * Saves the voice gender choice and swaps the male and female labels. _ikonamuskiglas then runs
 * and can override the toggle for certain languages.
 */
public static String  _tgglas_checkedchange(boolean _checked) throws Exception{
_glaschk = mostCurrent._tgglas.getChecked();
if (mostCurrent._tgglas.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._tgglas.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._lblglasz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblglasm.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tgglas.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lblglasm.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblglasz.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_mapset.Put((Object)("glasM"),(Object)(_glaschk));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
_ikonamuskiglas();
return "";
}
/**
 * Saves the hide-icon choice and shows lblbat only while the toggle is on.
 */
public static String  _tgikona_checkedchange(boolean _checked) throws Exception{
_ikonachk = mostCurrent._tgikona.getChecked();
if (mostCurrent._tgikona.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._tgikona.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._lblbat.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._tgikona.SetTextColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lblbat.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_mapset.Put((Object)("ikonaM"),(Object)(_ikonachk));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Map.txt",_mapset);
return "";
}
/**
 * Builds the widget preview text in the order percent, volts, Fahrenheit, Celsius. Each optional
 * part after the percent starts with CRLF, so every enabled reading gets its own line. Example:
 * only _wp on at 80 percent gives " 80% ".
 */
public static String  _widsett() throws Exception{
String _bat = "";
String _temp = "";
String _far = "";
String _volt = "";
// Fahrenheit is recomputed from the current _tempb rather than taken from the last _prijem result.
_tempfaren = (int) ((_tempb)*1.8+32);
mostCurrent._lbltemp.setText(BA.ObjectToCharSequence(BA.NumberToString(_tempb)+"°C / "+BA.NumberToString(_tempfaren)+"℉"));
mostCurrent._lblvolt.setText(BA.ObjectToCharSequence(BA.NumberToString(_voltageb)+" V"));
mostCurrent._lbltextbat.setText(BA.ObjectToCharSequence(BA.NumberToString(_sstanjeb)+"%"));
_bat = "";
if (_wp==anywheresoftware.b4a.keywords.Common.True) { 
_bat = BA.NumberToString(_sstanjeb)+"% ";
 }else {
_bat = "";
 };
_temp = "";
if (_wc==anywheresoftware.b4a.keywords.Common.True) { 
_temp = anywheresoftware.b4a.keywords.Common.CRLF+" "+BA.NumberToString(_tempb)+"°C ";
 }else {
_temp = "";
 };
_far = "";
if (_wf==anywheresoftware.b4a.keywords.Common.True) { 
_far = anywheresoftware.b4a.keywords.Common.CRLF+" "+BA.NumberToString(_tempfaren)+"℉ ";
 }else {
_far = "";
 };
_volt = "";
if (_wv==anywheresoftware.b4a.keywords.Common.True) { 
_volt = ""+anywheresoftware.b4a.keywords.Common.CRLF+" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",(Object)(_voltageb))+"V ";
 }else {
_volt = "";
 };
// The service keeps its colour as a numeric string. It is parsed as a double and cast to the int
// colour the label takes.
mostCurrent._lblsettwidg.setTextColor((int) (Double.parseDouble(mostCurrent._startservisb._boja)));
mostCurrent._lblsettwidg.setTextSize((float) (25/(double)_access.GetUserFontScale()));
mostCurrent._lblsettwidg.setText(BA.ObjectToCharSequence(" "+_bat+_volt+_far+_temp));
return "";
}
}
