// Stand-in for the B4A core runtime's List: a java.util.List behind the wrapper (as Common.ArrayToList gives it).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * There is no Add, Size or Get here, unlike B4A's List.
 */
public class List extends AbsObjectWrapper<java.util.List<Object>> {
}
