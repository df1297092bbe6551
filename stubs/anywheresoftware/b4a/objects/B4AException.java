// Stand-in for the B4A core runtime's B4AException: the wrapped exception given to an application_error sub.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
}
