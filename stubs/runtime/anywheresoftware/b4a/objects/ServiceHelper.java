// Stand-in for the runtime that this app imports, which no registry serves: written from the app's calls.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** This app has no starter service: the screen's layout wait is posted at once. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable onStarted, boolean b) {
            return true;
        }
    }
}
