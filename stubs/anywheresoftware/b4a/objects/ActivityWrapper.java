// Stand-in for the B4A core runtime's ActivityWrapper: the activity root; loads layouts, binds their views and wires events.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SeekBar;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	public ActivityWrapper(final BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
		final String event = eventName.toLowerCase(BA.cul) + "_click";
		if (ba.subExists(event))
			ba.vg.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(ActivityWrapper.this, event);
				}
			});
	}

	public void LoadLayout(String name, BA ba) throws Exception {
		BALayout root = ba.vg;
		// The layout is looked up and inflated as an Android XML layout resource, while B4A's real
		// LoadLayout reads a designer .bal file from the app's assets; a name with no such
		// resource throws here.
		int id = ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout not found: " + name);
		int first = root.getChildCount();
		LayoutInflater.from(ba.context).inflate(id, root, true);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		for (int i = first; i < root.getChildCount(); i++)
			bind(ba, root.getChildAt(i), views);
		int w = root.getWidth() > 0 ? root.getWidth() : root.getLayoutParams() == null ? 0 : root.getLayoutParams().width;
		int h = root.getHeight() > 0 ? root.getHeight() : root.getLayoutParams() == null ? 0 : root.getLayoutParams().height;
		float scale = ba.context.getResources().getDisplayMetrics().density;
		LayoutBuilder.setScreen(w, h, scale);
		Class<?> script;
		try {
			script = Class.forName("simple.battery.alarv.designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			return;
		}
		try {
			script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, w, h, scale);
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof Exception ? (Exception) t : new RuntimeException(t);
		}
	}

	// Binds v (and its children) to the activity's fields, wires its events and adds it to views.
	@SuppressWarnings("unchecked")
	private void bind(final BA ba, View v, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
		if (v.getId() != View.NO_ID) {
			final String name = ba.context.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
			Field f = field(ba.activity == null ? null : ba.activity.getClass(), "_" + name);
			if (f != null && AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
				f.setAccessible(true);
				Object w = f.get(ba.activity);
				if (w == null) {
					w = f.getType().getDeclaredConstructor().newInstance();
					f.set(ba.activity, w);
				}
				((AbsObjectWrapper<Object>) w).setObject(v);
			}
			wire(ba, v, name);
			ConcreteViewWrapper cv = new ConcreteViewWrapper();
			cv.setObject(v);
			views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(cv));
		}
		if (v instanceof ViewGroup && !(v instanceof AdapterView))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(ba, ((ViewGroup) v).getChildAt(i), views);
	}

	private static Field field(Class<?> c, String name) {
		for (; c != null; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(name);
			} catch (NoSuchFieldException e) {
			}
		}
		return null;
	}

	private static void wire(final BA ba, View v, final String name) {
		if (!(v instanceof AdapterView) && ba.subExists(name + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, name + "_click");
				}
			});
		if (v instanceof CompoundButton && ba.subExists(name + "_checkedchange"))
			((CompoundButton) v).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton b, boolean checked) {
					ba.raiseEvent(b, name + "_checkedchange", checked);
				}
			});
		if (v instanceof SeekBar && ba.subExists(name + "_valuechanged"))
			((SeekBar) v).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				public void onProgressChanged(SeekBar s, int value, boolean fromUser) {
					ba.raiseEvent(s, name + "_valuechanged", value, fromUser);
				}

				public void onStartTrackingTouch(SeekBar s) {
				}

				public void onStopTrackingTouch(SeekBar s) {
				}
			});
		if (!ba.subExists(name + "_itemclick"))
			return;
		if (v instanceof SpinnerWrapper.B4ASpinner) {
			final SpinnerWrapper.B4ASpinner sp = (SpinnerWrapper.B4ASpinner) v;
			sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					if (position == sp.lastPosition)
						return;
					sp.lastPosition = position;
					ba.raiseEvent(sp, name + "_itemclick", position, parent.getItemAtPosition(position));
				}

				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		} else if (v instanceof ListView)
			((ListView) v).setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					ba.raiseEvent(parent, name + "_itemclick", position, parent.getItemAtPosition(position));
				}
			});
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public void Finish() {
		ba.activity.finish();
	}

	public void reinitializeForShell(BA ba, String eventName) {
	}
}
