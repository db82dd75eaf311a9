// Stand-in for the runtime that this app imports, which no registry serves: written from the app's calls.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    /** The bitmap that the view shows. */
    public Bitmap getBitmap() {
        return ((BitmapDrawable) getObject().getDrawable()).getBitmap();
    }
}
