/*
 * Drives the senario1 and senario3off screens under Robolectric against Board objects on loopback
 * addresses, then checks the exact commands each Board recorded and how many of its connections
 * stay open. Each test resets module statics through Screens.newProcess, starts a screen, and then
 * types, clicks and chooses through Screens, using Screens.until to wait for work that ends off
 * the main thread. The frame test calls _syn1_newdata statically with raw bytes and reads the
 * parsed static fields without starting either screen, and mask reads the twelve _sp fields the
 * spinners write.
 */
package b4a.bmsnew1404;

import static org.junit.Assert.*;

import android.app.Activity;

import devices.Board;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** senario1 and senario3off, which nothing in the program starts (started directly here). */
@RunWith(RobolectricTestRunner.class)
public class ScenarioTest {
    /**
     * Runs before every test so each one starts from fresh static fields; the spinner and toast
     * tests also call newProcess inside their loops, because they start both screens in one test.
     */
    @Before
    public void fresh() throws Exception {
        Screens.newProcess();
    }

    /** Each command goes only to the board typed in ipp when it is sent, once; each click closes the connection before. */
    @Test
    public void scenarioScreensSendStatusKeyMaskAndIpb1ToTypedBoard() throws Exception {
        // Both screens run the same script; only the address pair and the five-character command
        // prefix differ.
        sendsToTypedBoard(senario1.class, "127.0.0.81", "127.0.0.83", "Uk1on");
        sendsToTypedBoard(senario3off.class, "127.0.0.82", "127.0.0.84", "Uk1of");
    }

    /**
     * Commands sent while ipp holds ip must reach board, and after ipp changes to next they must
     * reach only other; try-with-resources closes both Boards even when an assertion fails.
     */
    private void sendsToTypedBoard(Class<? extends Activity> screen, String ip, String next, String prefix) throws Exception {
        try (Board board = new Board(ip, 'k', "SC1"); Board other = new Board(next, 'k', "SC2")) {
            Activity a = Screens.start(screen);
            assertTrue("title bar kept", a.getActionBar() != null && a.getActionBar().isShowing());
            Screens.type(a, "ipp", ip);
            Screens.click(a, "conecting");
            // The conecting click asks the typed board for status, and until keeps idling the
            // looper until the Board has recorded it.
            Screens.until("status", () -> board.received.contains("status"));
            Screens.choose(a, "spinner1", 1);
            Screens.choose(a, "spinner2", 2);
            Screens.click(a, "savek1");
            // spinner1 at item 1 gives '1' and spinner2 at item 2 gives '0' (through "x10"), and
            // the other ten keys stay 'x', so senario1 must send Uk1on10xxxxxxxxxx.
            String mask = prefix + "10xxxxxxxxxx";
            Screens.until(mask, () -> board.received.contains(mask));
            Screens.type(a, "ipb1", "192.168.4.7");
            Screens.click(a, "kipb1");
            Screens.until("ipb1", () -> board.received.contains("Uipb1192.168.4.7"));
            Screens.type(a, "ipp", next);
            Screens.choose(a, "spinner2", 1);
            Screens.click(a, "savek1");
            // Retyping ipp and moving spinner2 to item 1 turns key 2 into '1', so the next save
            // must send prefix + 11xxxxxxxxxx to other and nothing more to board.
            String nextMask = prefix + "11xxxxxxxxxx";
            Screens.until(nextMask, () -> other.received.contains(nextMask));
            // The sleep and idle give any stray send time to arrive, so the exact list checks
            // below also catch an extra or repeated command.
            Thread.sleep(300);
            Screens.idle();
            assertEquals(java.util.List.of("status", mask, "Uipb1192.168.4.7"), board.received);
            assertEquals(java.util.List.of(nextMask), other.received);
            // board's connection must have been closed by the click that switched to other;
            // other's single connection is still open when this is checked.
            assertEquals("connections left open", 0, board.open.get());
            assertEquals(1, other.open.get());
        }
    }

    @Test
    public void eachSpinnerMapsNoActionEnableDisableToXOneZeroForItsOwnKey() throws Exception {
        for (Class<? extends Activity> screen : java.util.List.of(senario1.class, senario3off.class)) {
            Screens.newProcess();
            Activity a = Screens.start(screen);
            StringBuilder expected = new StringBuilder("xxxxxxxxxxxx");
            for (int k = 1; k <= 12; k++) {
                // Items 1, 2 and 0 map through "x10" to '1', '0' and 'x'; the whole mask is
                // compared after each choice, so a spinner that wrote into another key's slot
                // fails.
                for (int index : new int[] {1, 2, 0}) {
                    Screens.choose(a, "spinner" + k, index);
                    expected.setCharAt(k - 1, "x10".charAt(index));
                    assertEquals(screen.getSimpleName() + " key " + k + " item " + index, expected.toString(), mask(screen));
                }
                // Each key is left at k%2+1 before moving on: key 1 gets item 2 ('0') and key 2
                // gets item 1 ('1'), which gives 010101010101 at the end and shows that later
                // spinners keep earlier keys.
                Screens.choose(a, "spinner" + k, k % 2 + 1);
                expected.setCharAt(k - 1, "x10".charAt(k % 2 + 1));
            }
            assertEquals("010101010101", mask(screen));
        }
    }

    @Test
    public void unreachableBoardGivesTheNetworkToastOnBothScreens() throws Exception {
        // The exact toast text expected when a save cannot reach the typed board.
        String check = "\u0627\u0631\u062a\u0628\u0627\u0637 \u0634\u0628\u06a9\u0647 \u06a9\u0646\u062a\u0631\u0644 \u0634\u0648\u062f";
        for (Class<? extends Activity> screen : java.util.List.of(senario1.class, senario3off.class)) {
            Screens.newProcess();
            // Clears the toast left by the previous screen, so the second pass cannot succeed on
            // the first one's text.
            ShadowToast.reset();
            Activity a = Screens.start(screen);
            Screens.type(a, "ipp", "127.0.0.89");
            Screens.click(a, "savek1");
            Screens.until(screen.getSimpleName() + " toast", () -> check.equals(Screens.toast()));
        }
    }

    @Test
    public void boardFramesOfFourBytesOrFewerAreIgnoredLongerOnesGiveKeyAndInputs() throws Exception {
        // The five-byte frame "k1010" sets _key to 'k' and _in1 to _in4 to the next four
        // characters.
        senario1._syn1_newdata("k1010".getBytes());
        assertEquals("k1010", senario1._key + senario1._in1 + senario1._in2 + senario1._in3 + senario1._in4);
        // "c011" has only four bytes, so it is ignored and the fields still read k1010.
        senario1._syn1_newdata("c011".getBytes());
        assertEquals("k1010", senario1._key + senario1._in1 + senario1._in2 + senario1._in3 + senario1._in4);
        // Only the first five characters of an eight-byte frame are used; XYZ is dropped.
        senario3off._syn1_newdata("b0110XYZ".getBytes());
        assertEquals("b0110", senario3off._key + senario3off._in1 + senario3off._in2 + senario3off._in3 + senario3off._in4);
        senario3off._syn1_newdata("k1".getBytes());
        assertEquals("b0110", senario3off._key + senario3off._in1 + senario3off._in2 + senario3off._in3 + senario3off._in4);
    }

    /**
     * getField finds only public fields, so _sp1 to _sp12 must be public statics of the screen
     * class; their values are joined in key order.
     */
    private static String mask(Class<?> screen) throws Exception {
        StringBuilder b = new StringBuilder();
        for (int k = 1; k <= 12; k++) b.append(screen.getField("_sp" + k).get(null));
        return b.toString();
    }
}
