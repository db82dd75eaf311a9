// Stand-in for the runtime that this app imports, which no registry serves: written from the app's calls.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** An options-menu entry whose click raises eventName_click. */
public class B4AMenuItem {
    public final String title;
    public final Drawable drawable;
    public final String eventName;
    public final boolean addToBar;

    public B4AMenuItem(String title, Drawable drawable, String eventName, boolean addToBar) {
        this.title = title;
        this.drawable = drawable;
        this.eventName = eventName;
        this.addToBar = addToBar;
    }
}
