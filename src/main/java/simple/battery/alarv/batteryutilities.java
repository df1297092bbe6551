/*
 * Reads one battery snapshot on demand. _initialize stores the context holder, and
 * _getbatteryinformation needs it, so _initialize must run first. The read asks for the last
 * sticky battery broadcast and packs its extras into a fixed int array.
 */
package simple.battery.alarv;

import anywheresoftware.b4a.BA;

/**
 * Class module that reads the battery state from the sticky ACTION_BATTERY_CHANGED broadcast.
 */
public class batteryutilities {
private BA ba;
public String  _initialize(BA _ba) throws Exception{
ba = _ba;
return "";
}
/**
 * Index 0 is the level in percent (level * 100 / scale), 2 the health code, 4 the charger state, 6
 * the temperature in tenths of a degree Celsius and 7 the voltage in millivolts. Without a sticky
 * broadcast all 11 values are 0.
 */
public int[]  _getbatteryinformation() throws Exception{
int[] _info = new int[11];
// Registering a null receiver returns the current sticky intent without subscribing to later
// changes.
android.content.Intent _i = ba.context.registerReceiver(null,new android.content.IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED));
if (_i== null) { 
return _info;};
// The multiplication comes before the integer division: level 85 of scale 100 gives 85, 200 of 200
// gives 100, and 1 of 3 gives 33.
_info[0] = _i.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL,0)*100/_i.getIntExtra(android.os.BatteryManager.EXTRA_SCALE,100);
_info[2] = _i.getIntExtra(android.os.BatteryManager.EXTRA_HEALTH,0);
_info[4] = _i.getIntExtra(android.os.BatteryManager.EXTRA_PLUGGED,0);
_info[6] = _i.getIntExtra(android.os.BatteryManager.EXTRA_TEMPERATURE,0);
_info[7] = _i.getIntExtra(android.os.BatteryManager.EXTRA_VOLTAGE,0);
return _info;
}
}
