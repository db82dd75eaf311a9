// Stand-in for the runtime that this app imports, which no registry serves: written from the app's calls.
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.FrameLayout;

/** A screen's root panel: children sit at absolute positions (left and top margins). */
public class BALayout extends FrameLayout {
    public BALayout(Context context) {
        super(context);
    }

    /** The display density, which DipToCurrent scales by. */
    public static void setDeviceScale(float scale) {
        anywheresoftware.b4a.keywords.Common.Density = scale;
    }

    public static LayoutParams params(int left, int top, int width, int height) {
        LayoutParams lp = new LayoutParams(width, height);
        lp.leftMargin = left;
        lp.topMargin = top;
        return lp;
    }
}
