package b4a.bmsnew1404;

import android.app.Activity;

/** The key-configuration screen that the program opens; nothing in this code tells its content. */
public class configkey extends Activity {
    /**
     * Gives the class itself, so callers can name this screen without an instance.
     */
    public static Class<?> getObject() {
        return configkey.class;
    }
}
