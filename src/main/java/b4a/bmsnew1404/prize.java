package b4a.bmsnew1404;

import android.app.Activity;

/** The sockets screen that the program opens; nothing in this code tells its content. */
public class prize extends Activity {
    /**
     * Gives the class itself, so callers can name this screen without an instance.
     */
    public static Class<?> getObject() {
        return prize.class;
    }
}
