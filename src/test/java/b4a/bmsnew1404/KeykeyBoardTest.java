package b4a.bmsnew1404;

import static org.junit.Assert.*;


import anywheresoftware.b4a.objects.SocketWrapper;

import devices.Board;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** keykey's board commands: the elevator call and the sleep scenario. */
@RunWith(RobolectricTestRunner.class)
public class KeykeyBoardTest {
    /**
     * The toasts shown after an elevator call is sent or cannot connect.
     */
    static final String SENT = "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0622\u0633\u0627\u0646\u0633\u0648\u0631 \u0628\u0627 \u0645\u0648\u0641\u06cc\u062a \u0627\u0631\u0633\u0627\u0644 \u0634\u062f";
    static final String FAILED = "\u0639\u062f\u0645 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0622\u0633\u0627\u0646\u0633\u0648\u0631";

    @Before
    public void fresh() throws Exception {
        Screens.newProcess();
    }

    @Test
    public void elevatorCallSendsAToTheFirstKRowBoard() throws Exception {
        try (Board lift = new Board("127.0.0.80", 'k', "LIFT"); Board other = new Board("127.0.0.83", 'b', "B1")) {
            keykey k = Screens.start(keykey.class);
            // The rows are seeded after the screen starts, so the board is found at click time;
            // only the first k row in insert order gets calls.
            seed(new String[] {"127.0.0.83", "b"}, new String[] {"127.0.0.80", "k"}, new String[] {"127.0.0.84", "k"});
            Screens.click(k, "avalator");
            assertEquals(SENT, Screens.toast());
            Screens.until("A at the board", () -> lift.received.contains("A"));
            Screens.click(k, "avalator");
            Screens.until("second A", () -> lift.received.size() > 1);
            // Waits for any extra A, or any line to the b board, before the logs are compared.
            Thread.sleep(300);
            Screens.idle();
            assertEquals(List.of("A", "A"), lift.received);
            assertEquals(List.of(), other.received);
        }
    }

    /** On a fresh install the call copies the bundled Learn.db first, so the device screens still find their tables. */
    @Test
    public void freshInstallElevatorCallFailsAndLeavesTheBundledDatabase() throws Exception {
        keykey k = Screens.start(keykey.class);
        Screens.click(k, "avalator");
        assertEquals(FAILED, Screens.toast());
        Screens.click(k, "button1");
        smarttouch s = Screens.follow(k, smarttouch.class);
        assertEquals(0, Screens.<android.widget.ListView>view(s, "listview1").getAdapter().getCount());
        // The bundled database has a smart table that holds no rows.
        assertEquals(List.of("0"), Screens.rows("select count(*) from smart"));
    }

    /**
     * As written, each Connect is followed at once by Close, and the commands are written only to
     * streams bound after a connect: no board receives a line. A connect that beats the Close makes
     * client_connected read the streams of the closed socket, which throws (tolerated here).
     */
    @Test
    public void sleepScenarioConnectsToBothFixedBoardsAndNothingArrives() throws Exception {
        try (Board b25 = new Board("127.0.0.25", 'k', "S25"); Board b98 = new Board("127.0.0.98", 'k', "S98")) {
            // Socket addresses are redirected, so the screen's fixed LAN addresses reach these
            // local boards.
            assertEquals("127.0.0.25 127.0.0.98", // never the LAN
                    SocketWrapper.redirect("192.168.1.25") + " " + SocketWrapper.redirect("192.168.1.98"));
            keykey k = Screens.start(keykey.class);
            Screens.view(k, "sen_sleep").performClick();
            // Long enough for any connect and write to finish before the boards' logs are read.
            Thread.sleep(1000);
            Screens.idle();
            assertEquals(List.of(), b25.received);
            assertEquals(List.of(), b98.received);
        }
    }

    @Test
    public void boardFramesOfFourBytesOrFewerAreIgnoredLongerOnesGiveTheKey() throws Exception {
        // A frame longer than four bytes gives its first byte as the key.
        keykey._syn1_newdata("c000000000000CH\r\n".getBytes());
        assertEquals("c", keykey._key);
        // Four bytes, CR LF included, leave the key unchanged.
        keykey._syn1_newdata("b0\r\n".getBytes());
        assertEquals("c", keykey._key);
        keykey._syn1_newdata("k0101".getBytes());
        assertEquals("k", keykey._key);
    }

    /** Adds one smart row per (ip, pol) pair, in order. */
    private static void seed(String[]... rows) throws Exception {
        for (String[] r : rows) {
            Screens.sql("insert into smart (name, ip, port, pol) values (?, ?, '80', ?)", "n" + r[0], r[0], r[1]);
        }
    }
}
