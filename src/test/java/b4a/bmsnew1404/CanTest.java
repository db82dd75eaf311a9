/*
 * Robolectric tests of the can screen, reached through the same taps a user makes. The screen
 * probes a typed address for a board's chip id and adds it as a smart row. add_manuel is enabled
 * only after a probe gets an answer, and each add turns it off again until the next probe.
 */
package b4a.bmsnew1404;

import static org.junit.Assert.*;

import android.widget.TextView;

import devices.Board;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CanTest {
    @Before
    public void fresh() throws Exception {
        Screens.newProcess();
    }

    /** keykey → button1 → smarttouch → ser → setting_auto → cann → can. */
    static can open() {
        setting_auto s = SettingAutoTest.open();
        Screens.click(s, "cann");
        return Screens.follow(s, can.class);
    }

    static boolean addEnabled(can c) {
        return Screens.view(c, "add_manuel").isEnabled();
    }

    static String chipId(can c) {
        return ((TextView) Screens.view(c, "chipid")).getText().toString().trim();
    }

    /** A probe asks only the board that it connects to; the one probed before it is left alone. */
    @Test
    public void probeShowsEachBoardsChipIdAndAddStoresItAndListsIt() throws Exception {
        can c = open();
        assertFalse(addEnabled(c));
        try (Board a = new Board("127.0.0.36", 'c', "CHIP36"); Board b = new Board("127.0.0.37", 'b', "CHIP37")) {
            Screens.type(c, "ip_add", "127.0.0.36");
            Screens.click(c, "ser");
            // ser and ipscan both probe the typed address; add is enabled once the board answers
            // its status request, and chipid shows that board's id.
            Screens.until("add enabled", () -> addEnabled(c));
            assertEquals("CHIP36", chipId(c));
            Screens.click(c, "add_manuel");
            Screens.type(c, "ip_add", "127.0.0.37");
            Screens.type(c, "name_add", "Hall");
            Screens.choose(c, "spinner5", 2);
            Screens.click(c, "ipscan");
            Screens.until("add enabled", () -> addEnabled(c));
            Thread.sleep(300);
            Screens.idle();
            assertEquals("CHIP37", chipId(c));
            Screens.click(c, "add_manuel");
            // The stored row has dasteh 3, the typed name, pol 4 from spinner position 2, and the
            // chip id, which the query trims of spaces, CR and LF.
            assertEquals(List.of("3|Hall|4|CHIP37"),
                    SettingAutoTest.row("127.0.0.37", "dasteh, name, pol, trim(chipid, char(32, 13, 10))"));
            assertEquals(SettingAutoTest.ADDED, Screens.toast());
            assertTrue(Screens.items(c).toString(), Screens.items(c).contains(SettingAutoTest.PAD + "Hall|127.0.0.37"));
            assertFalse("add is enabled once per probe", addEnabled(c));
            assertEquals(List.of("status"), a.received);
            assertEquals(List.of("status"), b.received);
        }
    }

    @Test
    public void addStaysDisabledOnEmptyIpOrDeadAddress() throws Exception {
        can c = open();
        // With no address typed, the probe only shows the NO_RANGE toast.
        Screens.click(c, "ser");
        assertEquals(SettingAutoTest.NO_RANGE, Screens.toast());
        Screens.type(c, "ip_add", "127.0.0.38");
        Screens.click(c, "ser");
        Thread.sleep(300);
        Screens.idle();
        assertFalse(addEnabled(c));
        assertEquals("", chipId(c));
        // An eight-byte frame still sets _key from its first character but leaves the chip id
        // label empty.
        can._syn1_newdata("c0110000".getBytes());
        assertEquals("c", can._key);
        assertEquals("", chipId(c));
    }
}
