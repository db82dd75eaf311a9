package b4a.bmsnew1404;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class KeykeyTest {
    @Before
    public void fresh() throws Exception {
        Screens.newProcess();
    }

    @Test
    public void clockShowsTimeAndFollowsIt() throws InterruptedException {
        keykey k = Screens.start(keykey.class);
        TextView clock = Screens.view(k, "lblclock");
        String first = clock.getText().toString();
        assertTrue(first, first.matches("\\d\\d:\\d\\d:\\d\\d"));
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        assertNotEquals(first, clock.getText().toString());
    }
}
