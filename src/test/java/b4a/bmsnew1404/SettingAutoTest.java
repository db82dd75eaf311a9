/*
 * Tests setting_auto, reached through keykey and smarttouch as the program goes, by scanning
 * loopback address ranges against Board objects and a silent ServerSocket, and by adding devices
 * by hand, then reading the smart table of Learn.db. Each test resets module statics first and
 * pauses setting_auto's processBA afterwards, so a scan does not run on into the next test. A scan
 * is set up by typing the three leading octets, the port and the start octet; the tests then wait
 * on the last octet shown in edittext2 or on rows appearing. The string constants are compared
 * with the screen's exact toast texts.
 */
package b4a.bmsnew1404;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import devices.Board;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingAutoTest {
    /**
     * ADDED, DUPLICATE and NO_RANGE are the exact toast texts for a manual add, an address already
     * stored, and a scan with no start number.
     */
    static final String ADDED = "\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0636\u0627\u0641\u0647 \u0634\u062f";
    static final String DUPLICATE = "\u062a\u06a9\u0631\u0627\u0631\u06cc !!!!!";
    /** The padding that the screens put before each listed name. */
    static final String PAD = "                  ";
    static final String NO_RANGE = "\u0644\u0637\u0641\u0627 \u0631\u0646\u062c \u0627\u06cc\u067e\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f ";

    @Before
    public void fresh() throws Exception {
        Screens.newProcess();
    }

    /** Stops a scan that would go on past this test's addresses. */
    @After
    public void stopScan() {
        // processBA is null when no setting_auto was started, for example when open failed before
        // reaching it.
        if (setting_auto.processBA != null) setting_auto.processBA.setActivityPaused(true);
    }

    /** keykey → button1 → smarttouch → ser → setting_auto, as the program goes. */
    static setting_auto open() {
        keykey k = Screens.start(keykey.class);
        Screens.click(k, "button1");
        smarttouch s = Screens.follow(k, smarttouch.class);
        Screens.click(s, "ser");
        // follow checks that ser started setting_auto and starts that screen with the same Intent.
        return Screens.follow(s, setting_auto.class);
    }

    /** The asked columns of the smart rows with this ip, joined with '|'. */
    static List<String> row(String ip, String columns) {
        // Only ip is bound as a parameter; columns is pasted into the SQL, so callers can pass
        // column lists and expressions such as trim(...).
        return Screens.rows("select " + columns + " from smart where ip = ?", ip);
    }

    static void scanFrom(Activity a, String start) {
        Screens.type(a, "ed1", "127");
        Screens.type(a, "ed2", "0");
        Screens.type(a, "ed3", "0");
        Screens.type(a, "porter", "80");
        Screens.type(a, "edittext1", start);
        Screens.click(a, "ser");
    }

    /**
     * A new IP has no row: reading it throws, and _client_add's catch block stores the board. Each probe
     * asks only the probed board, once, so a board's reply is never taken for the next address.
     */
    @Test
    public void scanStoresEachBoardOnceUnderItsOwnAddressPastADeadOne() throws Exception {
        setting_auto a = open();
        try (Board c = new Board("127.0.0.31", 'c', "CL31"); Board p = new Board("127.0.0.33", 'P', "PD33");
             Board k = new Board("127.0.0.34", '2', "SK34")) {
            scanFrom(a, "30");
            // a dead address's probe can start and fail within one idle, so the scan is followed by its last octet
            Screens.until("scan past the boards", () -> Integer.parseInt(Screens.<EditText>view(a, "edittext2").getText().toString().substring(8)) > 34);
            // The short sleep and idle let the reply from .34 be stored after the scan has moved
            // on.
            Thread.sleep(50);
            Screens.idle();
            // The columns are name, pol, chip id and port: the 'c' Board is stored as Cooler on
            // port 80, and trim removes spaces, CR and LF around the stored chip id.
            assertEquals(List.of("Cooler|c|CL31|80"), row("127.0.0.31", "name, pol, trim(chipid, char(32, 13, 10)), port"));
            // No Board answers at .32, so it gets no row, and the scan still reaches .33.
            assertEquals(List.of(), row("127.0.0.32", "name"));
            assertEquals(List.of("Pardeh|P|PD33"), row("127.0.0.33", "name, pol, trim(chipid, char(32, 13, 10))"));
            assertEquals(List.of("SmartKey|2|SK34"), row("127.0.0.34", "name, pol, trim(chipid, char(32, 13, 10))"));
            // Each Board received exactly one status, so no address was probed twice.
            for (Board b : new Board[] {c, p, k}) assertEquals(b.chipId, List.of("status"), b.received);
            // Listed names carry PAD in front, so an item reads PAD + name|ip.
            assertTrue(Screens.items(a).toString(), Screens.items(a).contains(PAD + "Cooler|127.0.0.31"));
        }
    }

    /** An address that takes the connection and never answers is passed after 2 s, and the scan goes on. */
    @Test
    public void scanPassesAnAddressThatNeverAnswers() throws Exception {
        setting_auto a = open();
        // A backlog of 1 lets the connect succeed even though nothing ever accepts or answers on
        // .41.
        try (ServerSocket silent = new ServerSocket(80, 1, InetAddress.getByName("127.0.0.41"));
             Board b = new Board("127.0.0.42", 'c', "CL42")) {
            scanFrom(a, "40");
            // Waiting for _conec to become 1 makes sure the connection to .41 is made before the
            // clock is advanced.
            Screens.until("connected to the silent address", () -> setting_auto._conec == 1);
            // idleFor moves the looper's clock 2.1 s, past the 2 s limit, without waiting that
            // long in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            Screens.until("the board after it stored", () -> !row("127.0.0.42", "name").isEmpty());
            assertEquals(List.of("Cooler"), row("127.0.0.42", "name"));
            assertEquals(List.of(), row("127.0.0.41", "name"));
        }
    }

    @Test
    public void scanOfStoredIpGivesDuplicateToastAndStoresNothing() throws Exception {
        setting_auto a = open();
        // The manual add stores .51 as Key before the scan starts, so the scan finds an ip that is
        // already stored.
        Screens.type(a, "ip_add", "127.0.0.51");
        Screens.click(a, "add_manuel");
        try (Board b = new Board("127.0.0.51", 'k', "CHIP51")) {
            scanFrom(a, "50");
            Screens.until("duplicate toast", () -> DUPLICATE.equals(Screens.toast()));
            // A single Key row remains, so the scanned board was not stored a second time.
            assertEquals(List.of("Key"), row("127.0.0.51", "name"));
        }
    }

    @Test
    public void emptyStartNumberGivesToast() {
        setting_auto a = open();
        // edittext1 was never typed, so the scan stops at once and shows NO_RANGE.
        Screens.click(a, "ser");
        assertEquals(NO_RANGE, Screens.toast());
    }

    @Test
    public void manualAddStoresFormWithDefaultsAndShowsOnCan() throws Exception {
        setting_auto a = open();
        Screens.type(a, "ip_add", "127.0.0.55");
        // spinner1 item 2 fills pol1_add and ppol1_add with C and c, and spinner4 item 11 fills
        // pol4_add and ppol4_add with L and l, as the next assertion checks.
        Screens.choose(a, "spinner1", 2);
        Screens.choose(a, "spinner4", 11);
        assertEquals("C c L l", ((EditText) Screens.view(a, "pol1_add")).getText() + " "
                + ((EditText) Screens.view(a, "ppol1_add")).getText() + " "
                + ((EditText) Screens.view(a, "pol4_add")).getText() + " "
                + ((EditText) Screens.view(a, "ppol4_add")).getText());
        Screens.click(a, "add_manuel");
        // Slots the form did not touch, here p2 and pp3, hold 0, and port and pol hold 80 and 4
        // with nothing typed for them.
        assertEquals(List.of("Key|4|80|C|c|0|0|L|l"), row("127.0.0.55", "name, pol, port, p1, pp1, p2, pp3, p4, pp4"));
        assertEquals(ADDED, Screens.toast());
        assertTrue(Screens.items(a).toString(), Screens.items(a).contains(PAD + "Key|127.0.0.55"));
        Screens.click(a, "cann");
        // can reads the same table, so the new row is listed there too.
        can c = Screens.follow(a, can.class);
        assertTrue(Screens.items(c).toString(), Screens.items(c).contains(PAD + "Key|127.0.0.55"));
        // backk is clicked on the setting_auto screen, which must then be finishing.
        Screens.click(a, "backk");
        assertTrue(a.isFinishing());
    }
}
