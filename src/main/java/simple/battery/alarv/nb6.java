/*
 * Wraps one Notification.Builder held in _nb. _initialize picks the importance, registers the
 * channel and creates the builder. _smallicon, _setdefaults and _number then adjust it, and _build
 * adds title, text and tap intent and wraps the result. Every other method uses _nb, so
 * _initialize must run first. _initialize and _smallicon return this so calls can be chained.
 */
package simple.battery.alarv;

import anywheresoftware.b4a.BA;

/**
 * Class module that builds notifications. A channel's importance cannot change once it exists, so
 * each importance gets its own channel under the given id: "default" with "HIGH" is "default_HIGH".
 */
public class nb6 {
private BA ba;
private android.app.Notification.Builder _nb;
public nb6  _initialize(BA _ba,String _channelid,String _channelname,String _importance) throws Exception{
ba = _ba;
// Any text other than HIGH, LOW or MIN keeps the default importance, yet still becomes the id
// suffix: "normal" gives channel "default_normal" at default importance.
int _imp = android.app.NotificationManager.IMPORTANCE_DEFAULT;
switch (BA.switchObjectToInt(_importance,"HIGH","LOW","MIN")) {
case 0: {
_imp = android.app.NotificationManager.IMPORTANCE_HIGH;
 break; }
case 1: {
_imp = android.app.NotificationManager.IMPORTANCE_LOW;
 break; }
case 2: {
_imp = android.app.NotificationManager.IMPORTANCE_MIN;
 break; }
}
;
String _id = _channelid+"_"+_importance;
((android.app.NotificationManager) ba.context.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).createNotificationChannel(new android.app.NotificationChannel(_id,_channelname,_imp));
_nb = new android.app.Notification.Builder(ba.context,_id);
return this;
}
public nb6  _smallicon(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon) throws Exception{
_nb.setSmallIcon(android.graphics.drawable.Icon.createWithBitmap(_icon.getObject()));
return this;
}
/**
 * Unless all three are on, the chosen flags are ORed: sound and vibrate give
 * DEFAULT_SOUND|DEFAULT_VIBRATE, and none gives 0.
 */
public String  _setdefaults(boolean _sound,boolean _light,boolean _vibrate) throws Exception{
// All three together are Android's DEFAULT_ALL.
_nb.setDefaults(_sound && _light && _vibrate ? android.app.Notification.DEFAULT_ALL : (_sound ? android.app.Notification.DEFAULT_SOUND : 0)|(_light ? android.app.Notification.DEFAULT_LIGHTS : 0)|(_vibrate ? android.app.Notification.DEFAULT_VIBRATE : 0));
return "";
}
public String  _number(int _n) throws Exception{
_nb.setNumber(_n);
return "";
}
/**
 * A tap on the notification opens the given activity class.
 */
public anywheresoftware.b4a.objects.NotificationWrapper  _build(String _title,String _text,String _tag,Object _activity) throws Exception{
// _activity must be a Class object; anything else fails this cast.
android.content.Intent _in = new android.content.Intent(ba.context,(Class<?>) _activity);
_in.putExtra("Notification_Tag",_tag);
_in.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
// Request code 0 is the same on every call, so FLAG_UPDATE_CURRENT makes a later build replace the
// extras, the tag included, of the pending intent handed out earlier.
_nb.setContentTitle(_title).setContentText(_text).setContentIntent(android.app.PendingIntent.getActivity(ba.context,0,_in,android.app.PendingIntent.FLAG_IMMUTABLE|android.app.PendingIntent.FLAG_UPDATE_CURRENT));
anywheresoftware.b4a.objects.NotificationWrapper _n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.setObject(_nb.build());
return _n;
}
}
