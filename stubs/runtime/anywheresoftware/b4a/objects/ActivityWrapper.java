// Stand-in for the runtime that this app imports, which no registry serves: written from the app's calls.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Field;

/** The screen itself: loads layouts into its root panel and binds their views to the module. */
public class ActivityWrapper extends ViewWrapper<ViewGroup> {
    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        setObject(ba.vg);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        this.ba = ba;
    }

    /** Inflates res/layout/<name>.xml and binds each view with an id to the field _<id>. */
    public void LoadLayout(String layoutName, BA ba) throws Exception {
        Activity activity = ba.activity;
        // Unlike B4A, which loads a layout from a .bal file in the assets, this stub inflates an
        // Android XML layout resource.
        int res = activity.getResources().getIdentifier(layoutName.toLowerCase(BA.cul), "layout", activity.getPackageName());
        if (res == 0) throw new RuntimeException("Layout not found: " + layoutName);
        View root = LayoutInflater.from(activity).inflate(res, getObject(), false);
        getObject().addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        bindAll(ba, activity, root);
    }

    @SuppressWarnings("unchecked")
    private static void bindAll(BA ba, Object module, View view) throws Exception {
        if (view.getId() != View.NO_ID) {
            String name = view.getResources().getResourceEntryName(view.getId());
            ViewWrapper<View> wrapper = null;
            try {
                Field f = module.getClass().getField("_" + name);
                if (ViewWrapper.class.isAssignableFrom(f.getType())) {
                    wrapper = (ViewWrapper<View>) f.get(module);
                    if (wrapper == null) {
                        wrapper = (ViewWrapper<View>) f.getType().getDeclaredConstructor().newInstance();
                        f.set(module, wrapper);
                    }
                }
            } catch (NoSuchFieldException e) {
                // a view whose events the module handles, with no field of its own
            }
            (wrapper == null ? new ViewWrapper<View>() : wrapper).bind(ba, view, name);
        }
        if (view instanceof ViewGroup && !(view instanceof android.widget.AdapterView)) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) bindAll(ba, module, g.getChildAt(i));
        }
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, BALayout.params(left, top, width, height));
    }

    public void AddMenuItem(CharSequence title, String eventName) {
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(String.valueOf(title), null, eventName, false));
    }

    public void Finish() {
        ba.activity.finish();
    }
}
