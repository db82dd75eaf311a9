/*
 * Robolectric tests of keykey, the screen the launcher intent opens. They cover process globals,
 * the clock label, the three scrolling button panels with their menu, and the taps that start
 * other screens or outside apps. Each test starts a new process. The clock tests sleep past a
 * second, then run the main looper briefly so the posted tick lands. The shadow's next started
 * intent shows where each tap leads.
 */
package b4a.bmsnew1404;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class KeykeyTest {
    @Before
    public void fresh() throws Exception {
        Screens.newProcess();
    }

    @Test
    public void launcherOpensHomeScreenWithProcessGlobalsRunOnce() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("b4a.bmsnew1404");
        assertEquals(keykey.class.getName(), launch.getComponent().getClassName());
        // After start _l1 holds one item, and a second initializeProcessGlobals keeps the same
        // instance, so main's flag stops a rerun.
        keykey k = Screens.start(keykey.class, launch);
        assertNotNull(Screens.view(k, "lblclock"));
        anywheresoftware.b4a.objects.collections.List l1 = keykey._l1;
        assertEquals(1, l1.getSize());
        main.initializeProcessGlobals();
        assertSame("process globals run once per process", l1, keykey._l1);
    }

    @Test
    public void clockShowsTimeAndFollowsIt() throws InterruptedException {
        keykey k = Screens.start(keykey.class);
        TextView clock = Screens.view(k, "lblclock");
        String first = clock.getText().toString();
        assertTrue(first, first.matches("\\d\\d:\\d\\d:\\d\\d"));
        // Sleeping just over a second lets a tick arrive, so the text must change.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        assertNotEquals(first, clock.getText().toString());
    }

    @Test
    public void clockEventsAreDroppedWhilePaused() throws InterruptedException {
        // setup takes the activity through create, start and resume, and the short idle lets the
        // first tick land before the pause.
        ActivityController<keykey> c = Robolectric.buildActivity(keykey.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        TextView clock = Screens.view(c.get(), "lblclock");
        // While paused, ticks must not touch the label, so the text set here survives; resuming
        // brings the time back.
        c.pause();
        clock.setText("paused");
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        assertEquals("paused", clock.getText().toString());
        c.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        assertNotEquals("paused", clock.getText().toString());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void threePanelsOf21ButtonsRightOfTheScreenAndTheirMenu() {
        keykey k = Screens.start(keykey.class);
        // Walks the children of the layout the screen loads into the content frame.
        ViewGroup root = Screens.view(k, "lblclock").getRootView().findViewById(android.R.id.content);
        ViewGroup layout = (ViewGroup) root.getChildAt(0);
        int panels = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View p = layout.getChildAt(i);
            if (!(p.getLayoutParams() instanceof FrameLayout.LayoutParams)) continue;
            // Only panels whose left margin equals the layout's width, just right of the visible
            // area, count as button panels.
            if (((FrameLayout.LayoutParams) p.getLayoutParams()).leftMargin != layout.getWidth()) continue;
            ViewGroup inner = (ViewGroup) ((HorizontalScrollView) ((ViewGroup) p).getChildAt(0)).getChildAt(0);
            assertEquals(21, inner.getChildCount());
            for (int b = 1; b < 21; b++) {
                FrameLayout.LayoutParams prev = (FrameLayout.LayoutParams) inner.getChildAt(b - 1).getLayoutParams();
                int left = ((FrameLayout.LayoutParams) inner.getChildAt(b).getLayoutParams()).leftMargin;
                assertTrue("button " + b + " overlaps the one before", left >= prev.leftMargin + prev.width);
            }
            Button last = (Button) inner.getChildAt(20);
            assertEquals("Panel " + panels + " Button 20", last.getText().toString());
            // The last button of panel p reads Panel p Button 20 and has tag p * 100 + 20, so 220
            // for panel 2.
            assertEquals(panels * 100 + 20, last.getTag());
            panels++;
        }
        assertEquals(3, panels);
        RoboMenu menu = new RoboMenu(k);
        assertTrue(k.onCreateOptionsMenu(menu));
        assertEquals(3, menu.size());
        // One menu item per panel, titled Panel #0 to Panel #2.
        for (int i = 0; i < 3; i++) assertEquals("Panel #" + i, menu.getItem(i).getTitle().toString());
    }

    @Test
    public void navigationOpensEachScreen() {
        // Each view id paired with the activity class its tap starts.
        Object[][] targets = {{"curtain", pardeh.class}, {"light", noor.class}, {"music", musicc.class},
                {"priz", prize.class}, {"temp", ter.class}};
        keykey k = Screens.start(keykey.class);
        for (Object[] t : targets) {
            Screens.click(k, (String) t[0]);
            Intent next = shadowOf(k).getNextStartedActivity();
            assertEquals(t[0].toString(), ((Class<?>) t[1]).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void wifiSettingsAndMusicAppsOnlyWhenInstalled() {
        keykey k = Screens.start(keykey.class);
        Screens.click(k, "button8");
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(k).getNextStartedActivity().getAction());
        Screens.click(k, "imageview6");
        Screens.click(k, "imageview7");
        // With neither music package's launcher activity resolvable, both image taps start
        // nothing.
        assertNull("nothing starts when the apps are missing", shadowOf(k).getNextStartedActivity());
        // Registering a launcher activity for each package makes the same taps start that package.
        for (String pkg : new String[]{"com.nwd.bt.music", "com.nwd.android.music.ui"}) {
            ResolveInfo ri = new ResolveInfo();
            ri.activityInfo = new ActivityInfo();
            ri.activityInfo.packageName = pkg;
            ri.activityInfo.name = pkg + ".Main";
            shadowOf(k.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), ri);
        }
        Screens.click(k, "imageview6");
        assertEquals("com.nwd.bt.music", shadowOf(k).getNextStartedActivity().getComponent().getPackageName());
        Screens.click(k, "imageview7");
        assertEquals("com.nwd.android.music.ui", shadowOf(k).getNextStartedActivity().getComponent().getPackageName());
    }
}
