/*
 * Keeps home-screen widgets in step with values held in startservisb. The nested provider turns
 * every widget broadcast into a start of this service. Its lifecycle code mirrors the starter's:
 * process state once, then service_create, then service_start, which redraws. _rv_requestupdate
 * builds one RemoteViews from startservisb's text, colour and icon and pushes it to every widget
 * id of this provider, so all widgets show the same thing.
 */
package simple.battery.alarv;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Draws the home-screen widget (layout l1). The widget's update broadcast starts this service, and
 * startservisb asks it to redraw through rv_RequestUpdate after each change.
 */
public class widgetservice extends  android.app.Service {
	/**
	 * Does no drawing itself; it only hands each broadcast on to the service.
	 */
	public static class widgetservice_BR extends android.appwidget.AppWidgetProvider {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (widgetservice) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, widgetservice.class);
            // The received broadcast travels inside the service intent under b4a_internal_intent;
            // a null broadcast is simply not attached.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    static widgetservice mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
 public static Class<?> getObject() {
		return widgetservice.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // As in the starter, process state is built once per process and later instances reuse
        // processBA.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "simple.battery.alarv", "simple.battery.alarv.widgetservice");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "simple.battery.alarv.widgetservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false))
				
				{ processBA.setActivityPaused(false);
                    BA.LogInfo("*** Service (widgetservice) Create ***");
                    processBA.raiseEvent(null, "service_create");
                }
        processBA.runHook("oncreate", this, null);
        
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper cannot start now, create and start are deferred together until the first
    	// layout.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
	        ;
        else {
        	ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
        		public void run() {
        			processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (widgetservice) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
        		}
        	});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
    	
    	BA.LogInfo("** Service (widgetservice) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			// service_start here takes a parameter, so the intent is wrapped, though the start
    			// code ignores it and only redraws.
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
        BA.LogInfo("** Service (widgetservice) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public static String  _process_globals() throws Exception{
return "";
}
/**
 * Shows startservisb's status text in its alarm colour beside its icon on every placed widget.
 */
public static String  _rv_requestupdate() throws Exception{
android.widget.RemoteViews _rv = null;
android.appwidget.AppWidgetManager _awm = null;
// A fresh RemoteViews replaces the whole widget state on each update, so anything not set below is
// not carried over from the previous one.
_rv = new android.widget.RemoteViews(processBA.context.getPackageName(),R.layout.l1);
_rv.setTextViewText(R.id.lblwidget,startservisb._tekstwidget);
// _boja holds the colour as decimal text; parseDouble and the int cast turn "-65536.0" into
// -65536. Values above Integer.MAX_VALUE clamp to 2147483647, and non-numeric text throws
// NumberFormatException before the widget is updated.
_rv.setTextColor(R.id.lblwidget,(int) (Double.parseDouble(startservisb._boja)));
// The bitmap is set only when both the wrapper and its bitmap exist; otherwise the image view
// keeps what the layout gives it.
if (startservisb._iconn!= null && startservisb._iconn.getObject()!= null) { 
_rv.setImageViewBitmap(R.id.imgwidget,startservisb._iconn.getObject());};
_awm = android.appwidget.AppWidgetManager.getInstance(processBA.context);
// With no widget placed the id array is empty and nothing is drawn.
_awm.updateAppWidget(_awm.getAppWidgetIds(new android.content.ComponentName(processBA.context,widgetservice_BR.class)),_rv);
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Every start, from the widget broadcast or from another module, ends in a redraw.
_rv_requestupdate();
return "";
}
}
