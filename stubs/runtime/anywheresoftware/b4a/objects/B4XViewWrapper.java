// Stand-in for the runtime that this app imports, which no registry serves: written from the app's calls.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<View> {
    public static class XUI {
        public static final int DialogResponse_Positive = anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE;

        /** Shows the dialog and returns it; its buttons raise msgbox_result(response) with it as sender. */
        public static Object Msgbox2Async(BA ba, CharSequence message, CharSequence title, String positive,
                String cancel, String negative, CanvasWrapper.BitmapWrapper icon) {
            // This stub ignores the icon, unlike B4A's XUI, which shows it.
            return Common.dialog(ba, message, title, positive, cancel, negative, null);
        }

        public String getDefaultFolder() {
            return Common.File.getDirInternal();
        }
    }
}
