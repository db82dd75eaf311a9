/*
 * Robolectric tests of the board_rl screen against a Board at the picked row's address. They cover
 * listing smart rows, per-output labels, type icons and status colours, toggling outputs by tap,
 * and editing an output by long press. They also check that short status frames are ignored. Each
 * test starts a new process and inserts rows with Screens.sql before the screen starts.
 * Screens.until then waits for the asynchronous status or toggle to show.
 */
package b4a.bmsnew1404;

import static org.junit.Assert.*;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import devices.Board;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BoardRlTest {
    /**
     * A panel turns YELLOW for an output reported on and GREY for one reported off.
     */
    static final int YELLOW = 0xFFFFFF00, GREY = 0xFFCCCCCC;
    /**
     * The six output types; each also names an ImageView whose bitmap the screen copies into that
     * output's image.
     */
    static final String[] TYPES = {"sadeh", "halogen", "light", "lustr", "mahtabi", "divarkoob"};
    static final String OK = "\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f";
    static final String FAILED = "\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0634\u06a9\u0633\u062a \u0645\u0648\u0627\u062c\u0647 \u0634\u062f";

    @Before
    public void fresh() throws Exception {
        Screens.newProcess();
    }

    /** A 12-output board row: output n has type TYPES[(n + shift) % 6] and label name + n. */
    static void board(String name, String ip, int shift) throws Exception {
        // Appends pol1,label1 through pol12,label12 after the five fixed columns, 29 values in
        // all; with shift 2, output 1 gets TYPES[3], lustr, and output 4 gets TYPES[0], sadeh.
        StringBuilder cols = new StringBuilder("ip,port,key,pol,name"), marks = new StringBuilder("?,?,?,?,?");
        Object[] v = new Object[29];
        v[0] = ip; v[1] = "80"; v[2] = "3"; v[3] = "b"; v[4] = name;
        for (int n = 1; n <= 12; n++) {
            cols.append(",pol").append(n).append(",label").append(n);
            marks.append(",?,?");
            v[3 + 2 * n] = TYPES[(n + shift) % 6];
            v[4 + 2 * n] = name + n;
        }
        Screens.sql("INSERT INTO smart (" + cols + ") VALUES (" + marks + ")", v);
    }

    static int colour(board_rl a, int n) {
        Drawable d = Screens.view(a, "panel" + n).getBackground();
        // Returns 0 while the panel has no plain colour background, which the tests read as no
        // status shown yet.
        return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : 0;
    }

    /** Lists two boards and a cooler, picks the second board and waits for its status. */
    static board_rl connected(Board b) throws Exception {
        board("First", "127.0.0.61", 0);
        // A cooler row with pol c sits between the boards, and the list shows only the two b rows,
        // so index 1 picks Hall.
        Screens.sql("INSERT INTO smart (ip,port,key,pol,name) VALUES ('127.0.0.70','80','1','c','Cooler')");
        board("Hall", "127.0.0.60", 2);
        board_rl a = Screens.start(board_rl.class);
        Screens.pick(a, 1);
        Screens.until("the status", () -> colour(a, 1) != 0);
        return a;
    }

    @Test
    public void picksBoardShowsLabelsIconsAndStatusColours() throws Exception {
        try (Board b = new Board("127.0.0.60", 'b', "B60")) {
            // Array indices 0, 4 and 11 are outputs 1, 5 and 12, the only ones expected yellow
            // below.
            b.outputs[0] = b.outputs[4] = b.outputs[11] = true;
            board_rl a = connected(b);
            ListView list = Screens.view(a, "listview1");
            assertEquals(2, list.getAdapter().getCount());
            assertEquals("Hall", ((TextView) Screens.view(a, "name_key")).getText().toString());
            for (int n = 1; n <= 12; n++) {
                assertEquals("Hall" + n, ((TextView) Screens.view(a, "label" + n)).getText().toString());
                ImageView icon = Screens.view(a, TYPES[(n + 2) % 6]);
                assertSame(((BitmapDrawable) icon.getDrawable()).getBitmap(),
                        ((BitmapDrawable) Screens.view(a, "imageview" + n).getBackground()).getBitmap());
                assertEquals("output " + n, n == 1 || n == 5 || n == 12 ? YELLOW : GREY, colour(a, n));
            }
            assertTrue(b.received.contains("status"));
        }
    }

    @Test
    public void outputImagesToggleOutputs() throws Exception {
        try (Board b = new Board("127.0.0.60", 'b', "B60")) {
            b.outputs[0] = true;
            board_rl a = connected(b);
            Screens.click(a, "imageview1");
            Screens.until("output 1 off", () -> colour(a, 1) == GREY);
            Screens.click(a, "imageview12");
            Screens.until("output 12 on", () -> colour(a, 12) == YELLOW);
            assertTrue(b.received.containsAll(java.util.List.of("1of", "12on")));
            assertFalse(b.outputs[0]);
            assertTrue(b.outputs[11]);
        }
    }

    @Test
    public void longPressEditsOutputTypeAndLabel() throws Exception {
        try (Board b = new Board("127.0.0.60", 'b', "B60")) {
            board_rl a = connected(b);
            Spinner spinner = Screens.view(a, "spinner3");
            assertNotEquals(View.VISIBLE, spinner.getVisibility());
            Screens.longClick(a, "imageview3");
            assertEquals(View.VISIBLE, spinner.getVisibility());
            ((EditText) Screens.view(a, "edittext3")).setText("Porch");
            // Selecting position 2 saves light and the edited label for Hall's row only, as the
            // unchanged First row shows.
            spinner.setSelection(2);
            Screens.idle();
            assertEquals(OK, Screens.toast());
            assertEquals("light|Porch", Screens.rows("SELECT pol3 || '|' || label3 FROM smart WHERE name = 'Hall'").get(0));
            assertEquals("lustr|First3", Screens.rows("SELECT pol3 || '|' || label3 FROM smart WHERE name = 'First'").get(0));
            assertNotEquals(View.VISIBLE, spinner.getVisibility());
        }
    }

    @Test
    public void editorWithoutPickedBoardShowsFailure() throws Exception {
        board("Hall", "127.0.0.60", 2);
        board_rl a = Screens.start(board_rl.class);
        // No board was picked, so the save fails and output 2 keeps mahtabi, which is TYPES[(2 +
        // 2) % 6].
        Screens.longClick(a, "imageview2");
        ((Spinner) Screens.view(a, "spinner2")).setSelection(1);
        Screens.idle();
        assertEquals(FAILED, Screens.toast());
        assertEquals("mahtabi", Screens.rows("SELECT pol2 FROM smart").get(0));
    }

    @Test
    public void shortFramesLeaveTheStates() throws Exception {
        board_rl a = Screens.start(board_rl.class);
        // Only the 13-byte frame changes panels: "b111" (4 bytes), "b010", "b0101010101" (11) and
        // "b01010101010" (12) leave output 1 yellow and output 12 grey.
        board_rl._syn1_newdata("b111".getBytes());
        assertEquals(0, colour(a, 1));
        board_rl._syn1_newdata("b101010101010".getBytes());
        assertEquals(YELLOW, colour(a, 1));
        assertEquals(GREY, colour(a, 12));
        board_rl._syn1_newdata("b010".getBytes());
        board_rl._syn1_newdata("b0101010101".getBytes());
        board_rl._syn1_newdata("b01010101010".getBytes());
        assertEquals(YELLOW, colour(a, 1));
        assertEquals(GREY, colour(a, 12));
    }

    @Test
    public void failedConnectionBlocksToggles() throws Exception {
        try (Board b = new Board("127.0.0.60", 'b', "B60")) {
            board_rl a = connected(b);
            Screens.pick(a, 0);
            // Index 0 picks First, whose address has no board, so after the failure toast a tap
            // sends nothing and Hall's board keeps only its status request.
            Screens.until("the failure toast", () -> Screens.toast().startsWith("\u0627\u0631\u062a\u0628\u0627\u0637"));
            Screens.click(a, "imageview1");
            // The pause gives any stray command time to reach the board before the check.
            Thread.sleep(300);
            Screens.idle();
            assertEquals(java.util.List.of("status"), b.received);
        }
    }
}
