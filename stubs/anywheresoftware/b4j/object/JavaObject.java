// Stand-in for the B4A JavaObject library: wraps an object or a class and calls its public methods by reflection.
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	private boolean isStatic; // the wrapped object is a Class whose static methods RunMethod calls

	@Override
	public void setObject(Object o) {
		super.setObject(o);
		isStatic = false;
	}

	public void InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		isStatic = true;
	}

	public void InitializeContext(BA ba) {
		setObject(ba.context);
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		Object target = getObject();
		if (target == null)
			throw new RuntimeException("Object should first be initialized (JavaObject).");
		if (args == null)
			args = new Object[0];
		Class<?> c = isStatic ? (Class<?>) target : target.getClass();
		for (Method m : c.getMethods()) {
			if (!m.getName().equals(name) || Modifier.isStatic(m.getModifiers()) != isStatic || !fits(m.getParameterTypes(), args))
				continue;
			try {
				m.setAccessible(true); // a public method of a non-public class
			} catch (RuntimeException e) {
			}
			try {
				return m.invoke(isStatic ? null : target, args);
			} catch (InvocationTargetException e) {
				Throwable t = e.getCause();
				if (t instanceof Exception)
					throw (Exception) t;
				throw (Error) t;
			}
		}
		throw new NoSuchMethodException((isStatic ? "static " : "") + c.getName() + "." + name + " for " + args.length + " argument(s)");
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, args));
		return jo;
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			if (args[i] == null) {
				if (t.isPrimitive())
					return false;
			} else if (!box(t).isInstance(args[i]))
				return false;
		}
		return true;
	}

	private static Class<?> box(Class<?> t) {
		return MethodType.methodType(t).wrap().returnType();
	}
}
