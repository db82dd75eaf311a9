/*
 * Robolectric tests of the cooling screen, opened from keykey, in two modes. Locally it connects
 * to a Board at the picked cooler's address. With togglebutton1 checked it instead asks a Server
 * over HTTP for subscription status and output states. The tests check which panels and images
 * show, their colours, and the commands or requests sent. They also check that short frames and
 * failed connections change nothing. Cooler rows fill p1 to p4 and pp1 to pp4, and p2 holds the
 * text imageview6 sends.
 */
package b4a.bmsnew1404;

import static b4a.bmsnew1404.BoardRlTest.GREY;
import static b4a.bmsnew1404.BoardRlTest.YELLOW;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import devices.Board;
import devices.Server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CoolingTest {
    /**
     * The number stored in tell; the screen shows it in phone and sends it as api in every server
     * request.
     */
    static final String API = "09123456789";

    @Before
    public void fresh() throws Exception {
        Screens.newProcess();
    }

    static void cooler(String name, String ip, String p2) throws Exception {
        // The chip id is stored with a trailing CRLF, yet requests carry it bare, as chipid=C71.
        Screens.sql("INSERT INTO smart (ip,port,chipid,key,pol,name,p1,p2,p3,p4,pp1,pp2,pp3,pp4) "
                + "VALUES (?,'80',?,'2','c',?,'0',?,'0','0','0','0','0','0')", ip, name + "\r\n", name, p2);
    }

    /** Opens cooling from the home screen, as the program does. */
    static cooling open() {
        keykey k = Screens.start(keykey.class);
        Screens.click(k, "coool");
        return Screens.follow(k, cooling.class);
    }

    static int colour(cooling a, String id) {
        Drawable d = Screens.view(a, id).getBackground();
        return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : 0;
    }

    static boolean shown(cooling a, String id) {
        return Screens.view(a, id).getVisibility() == View.VISIBLE;
    }

    /** Two coolers (the second one answering at 127.0.0.70) and a board; picks the second cooler. */
    static cooling connected(String p2) throws Exception {
        cooler("C71", "127.0.0.71", "0");
        // A board row with pol b sits between the coolers, and the list keeps only the two c rows,
        // so index 1 is C70.
        Screens.sql("INSERT INTO smart (ip,port,chipid,key,pol,name) VALUES ('127.0.0.72','80','B72\r\n','3','b','Board')");
        cooler("C70", "127.0.0.70", p2);
        cooling a = open();
        Screens.pick(a, 1);
        Screens.until("the status", () -> shown(a, "pann1"));
        return a;
    }

    @Test
    public void picksCoolerAndShowsControlsByState() throws Exception {
        try (Board b = new Board("127.0.0.70", 'c', "C70")) {
            // Only output 1 is on, so pann1 is yellow and pann2 and pann3 grey; over a local
            // connection every listed control shows.
            b.outputs[0] = true;
            cooling a = connected("0");
            assertEquals(2, ((ListView) Screens.view(a, "listview1")).getAdapter().getCount());
            assertEquals("C70", ((TextView) Screens.view(a, "label1")).getText().toString());
            assertEquals(List.of("status"), b.received);
            assertEquals(YELLOW, colour(a, "pann1"));
            assertEquals(GREY, colour(a, "pann2"));
            assertEquals(GREY, colour(a, "pann3"));
            for (String id : new String[]{"pann2", "pann3", "imageview5", "imageview6", "imageview7"}) {
                assertTrue(id, shown(a, id));
            }
        }
    }

    @Test
    public void imagesSendStoredOrDefaultCommands() throws Exception {
        try (Board b = new Board("127.0.0.70", 'c', "C70")) {
            // With p2 set to 8on, imageview6 sends that stored text, while imageview5 toggles
            // output 1 with 1on and 1of.
            cooling a = connected("8on");
            Screens.click(a, "imageview5");
            Screens.until("output 1 on", () -> colour(a, "pann1") == YELLOW);
            Screens.click(a, "imageview5");
            Screens.until("output 1 off", () -> colour(a, "pann1") == GREY);
            Screens.click(a, "imageview6");
            Screens.until("output 8 on", () -> b.outputs[7]);
            assertEquals(List.of("status", "1on", "1of", "8on"), b.received);
        }
    }

    static cooling online() throws Exception {
        Screens.sql("INSERT INTO tell (tell) VALUES (?)", API);
        cooler("C71", "127.0.0.71", "0");
        cooling a = open();
        assertEquals(API, ((TextView) Screens.view(a, "phone")).getText().toString());
        ((ToggleButton) Screens.view(a, "togglebutton1")).setChecked(true);
        Screens.pick(a, 0);
        return a;
    }

    @Test
    public void expiredSubscriptionShowsItsDate() throws Exception {
        // The number is not activated, so the reply gives a message with yesterday's date in
        // yyyyMMdd form, and no panel shows.
        try (Server s = new Server("127.0.0.1", 80)) {
            cooling a = online();
            Screens.until("the message", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            String date = LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
            assertTrue(shadowOf(d).getMessage().toString().contains(date));
            assertEquals(List.of("/update/b4a_status.php?api=" + API + "&chipid=C71"), s.requests);
            assertFalse(shown(a, "pann1"));
        }
    }

    @Test
    public void activeSubscriptionPostsStatesAndShowsKeyType() throws Exception {
        try (Server s = new Server("127.0.0.1", 80)) {
            s.activate(API);
            // Key type 2 with states 1000 shows only pann1, pann3, imageview5 and imageview7, and
            // pann1 yellow for the leading 1.
            s.keyTypes.put("C71", "2");
            s.states.put("C71", "1000");
            cooling a = online();
            Screens.until("the reply", () -> shown(a, "pann1"));
            assertTrue(shown(a, "pann3") && shown(a, "imageview5") && shown(a, "imageview7"));
            assertFalse(shown(a, "pann2") || shown(a, "imageview6") || shown(a, "pan1") || shown(a, "imageview1"));
            assertEquals(YELLOW, colour(a, "pann1"));
            Screens.click(a, "imageview5");
            Screens.until("output 1 off", () -> colour(a, "pann1") == GREY);
            Screens.click(a, "button2");
            Screens.until("output 3 on", () -> colour(a, "pann3") == YELLOW);
            // Turning output 1 off posts status 0000 as the second request; button2 then turns
            // output 3 on, leaving 0010 on the server.
            assertEquals("0010", s.states.get("C71"));
            assertEquals("/update/b4a_update.php?status=0000&api=" + API + "&chipid=C71", s.requests.get(1));
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    @Test
    public void jobdoneTakesStatesFromFourCharacterReply() throws Exception {
        cooling a = open();
        // A reply of 0110 sets outputs 1 to 4 from its four characters: pann1 grey, pann2 and
        // pann3 yellow, pan4 grey.
        cooling._jobdone(new httpjob() {
            @Override
            public String _getstring() {
                return "0110";
            }
        });
        assertEquals(GREY, colour(a, "pann1"));
        assertEquals(YELLOW, colour(a, "pann2"));
        assertEquals(YELLOW, colour(a, "pann3"));
        assertEquals(GREY, colour(a, "pan4"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void framesOfFourBytesOrFewerAreIgnored() throws Exception {
        cooling a = open();
        // c111 has four bytes and is ignored; c1110 has five and shows pann1.
        cooling._syn1_newdata("c111".getBytes());
        assertFalse(shown(a, "pann1"));
        cooling._syn1_newdata("c1110".getBytes());
        assertTrue(shown(a, "pann1"));
    }

    @Test
    public void failedConnectionBlocksToggles() throws Exception {
        try (Board b = new Board("127.0.0.70", 'c', "C70")) {
            cooling a = connected("0");
            // Index 0 picks C71, which has no board, so after the failure toast imageview5 sends
            // nothing and C70 keeps only its status request.
            Screens.pick(a, 0);
            Screens.until("the failure toast", () -> Screens.toast() != null);
            Screens.click(a, "imageview5");
            Thread.sleep(300);
            Screens.idle();
            assertEquals(List.of("status"), b.received);
        }
    }
}
