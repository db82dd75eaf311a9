/*
 * Test helpers that drive the app's screens inside Robolectric through views looked up by
 * resource-id name, keep the main looper moving, and read and write the app's Learn.db. newProcess
 * resets the static fields of the listed modules and of main before each test. start and follow
 * then create screens with Robolectric.buildActivity, and follow reuses the Intent that the
 * previous screen started. Clicks and selections idle the main looper so that whatever they posted
 * runs before the test checks anything, and until polls a condition while idling, for work that
 * ends on background threads.
 */
package b4a.bmsnew1404;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test helpers: a fresh process for each test, screens started as the program starts them. */
final class Screens {
    /**
     * Each module listed here must declare all five static fields that newProcess sets, or
     * getDeclaredField throws and the test fails in its setup.
     */
    static final Class<?>[] MODULES = {board_rl.class, can.class, cooling.class, keykey.class, senario1.class,
            senario3off.class, setting_auto.class, smarttouch.class};

    private Screens() {
    }

    /** Forgets the process state that a previous test left in the modules' static fields. */
    static void newProcess() throws Exception {
        // Every listed module gets the same five values; main is handled apart, and only its
        // processGlobalsRun is reset, after the loop.
        for (Class<?> m : MODULES) {
            set(m, "processBA", null);
            set(m, "mostCurrent", null);
            set(m, "previousOne", null);
            set(m, "isFirst", true);
            set(m, "afterFirstLayout", false);
        }
        set(main.class, "processGlobalsRun", false);
    }

    /**
     * getDeclaredField looks only at c itself and not at its superclasses; setAccessible allows
     * private fields, and the null target works only because each field is static.
     */
    private static void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Starts the screen and waits until its activity_create has run. */
    static <T extends Activity> T start(Class<T> screen) {
        // A plain explicit Intent for the class, with no extras.
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume; idleFor then moves the main
        // looper's clock 20 ms so that messages posted for that span also run before the activity
        // is returned.
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return a;
    }

    /** Starts the screen that from started last, checking that it is the expected one. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the Intent it returns, so a second follow from the same
        // screen needs a new start first.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            fail("started " + next.getComponent().getClassName());
        }
        // The same Intent is passed on, so any extras set by the starting screen reach the new
        // one.
        return start(expected, next);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread's messages until the condition holds (background work included). */
    static void until(String what, BooleanSupplier condition) throws InterruptedException {
        // The 5 s deadline uses wall-clock time; fail throws AssertionError, so the loop ends
        // either with the condition true or with the test failed.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idling first lets results that background threads posted to the main looper run
            // before the condition is checked, and the 10 ms sleep gives those threads time to
            // progress.
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(10);
        }
    }

    static <V extends View> V view(Activity a, String id) {
        // getIdentifier returns 0 for an unknown name, so a misspelled id ends in the assertion
        // below rather than in a NullPointerException later.
        int res = a.getResources().getIdentifier(id, "id", a.getPackageName());
        V v = a.findViewById(res);
        assertNotNull("no view " + id, v);
        return v;
    }

    static void click(Activity a, String id) {
        // The idle after the click runs what the click handler posted before the caller checks the
        // screen.
        view(a, id).performClick();
        idle();
    }

    static void longClick(Activity a, String id) {
        view(a, id).performLongClick();
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(Activity a, String id, String text) {
        // Does not idle; callers rely on the next click or choice to run anything the text change
        // posted.
        Screens.<TextView>view(a, id).setText(text);
    }

    /** A choice made by the user in a spinner. */
    static void choose(Activity a, String spinner, int position) {
        // setSelection only queues the item-selected callback, and idle delivers it before
        // returning.
        Screens.<Spinner>view(a, spinner).setSelection(position);
        idle();
    }

    /** A click on an item of listview1. */
    static void pick(Activity a, int position) {
        ListView list = view(a, "listview1");
        // The item view is built fresh from the adapter and passed with the position used as both
        // the position and the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** The items of listview1 as "line1|line2". */
    static List<String> items(Activity a) {
        ListView lv = view(a, "listview1");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Each row is a ViewGroup whose child 1 holds two TextViews; child 0, which is not
            // read here, is the row's icon.
            ViewGroup lines = (ViewGroup) ((ViewGroup) lv.getAdapter().getView(i, null, lv)).getChildAt(1);
            out.add(((TextView) lines.getChildAt(0)).getText() + "|" + ((TextView) lines.getChildAt(1)).getText());
        }
        return out;
    }

    static File learnDb() {
        // Tests check whether this file exists to learn whether a screen has already copied the
        // database.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "Learn.db");
    }

    /** Runs SQL on the app's Learn.db, copied from the assets first when missing. */
    static void sql(String sql, Object... args) throws Exception {
        // Copying only when the file is missing lets a test seed rows before any screen opens the
        // database, and keeps rows that are already there.
        if (!learnDb().exists()) {
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("Learn.db")) {
                Files.copy(in, learnDb().toPath());
            }
        }
        // The database is opened and closed on each call, so each statement is written to the file
        // before a screen reads it.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(learnDb().getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            db.execSQL(sql, args);
        }
    }

    /** The rows of a query on the app's Learn.db, columns joined with '|'. */
    static List<String> rows(String query, String... args) {
        List<String> out = new ArrayList<>();
        // A read-only open needs the file to exist, so calling rows before any sql call or screen
        // opening throws instead of returning an empty list.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(learnDb().getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery(query, args)) {
            while (c.moveToNext()) {
                StringBuilder b = new StringBuilder();
                // getString on a NULL column gives null, which the StringBuilder appends as the
                // text null.
                for (int i = 0; i < c.getColumnCount(); i++) b.append(i > 0 ? "|" : "").append(c.getString(i));
                out.add(b.toString());
            }
        }
        return out;
    }
}
