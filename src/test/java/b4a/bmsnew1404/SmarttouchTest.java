package b4a.bmsnew1404;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import devices.Board;
import devices.Server;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmarttouchTest {
    /**
     * The exact toast text for an add, delete or save that is refused because a field is missing
     * or nothing is picked.
     */
    private static final String FILL = "لطفا فیلد ها را کامل کنید";

    @Before
    public void fresh() throws Exception {
        Screens.newProcess();
    }

    // ---- helpers ----

    /** keykey (home) → button1 → smarttouch, as the program goes. */
    private static smarttouch open() {
        keykey k = Screens.start(keykey.class);
        Screens.click(k, "button1");
        return Screens.follow(k, smarttouch.class);
    }

    /** The app's internal Learn.db (copied from the assets when missing), opened for the test. */
    private static SQLiteDatabase db(File f) throws Exception {
        // Copying into any new file, including the backup in the cache dir, makes it start from
        // the asset database, so it already has the smart table.
        if (!f.exists()) {
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("Learn.db")) {
                Files.copy(in, f.toPath());
            }
        }
        return SQLiteDatabase.openDatabase(f.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

        /** Inserts a device (name, ip, port, key, chipid, pol) straight into the file. */
    private static void seed(File f, String... d) throws Exception {
        try (SQLiteDatabase db = db(f)) {
            // The six values are bound in column order, with the String array serving as the
            // Object[] of bind arguments.
            db.execSQL("INSERT INTO smart (name, ip, port, key, chipid, pol) VALUES (?,?,?,?,?,?)", d);
        }
    }

    private static String text(Activity a, String id) {
        return Screens.<TextView>view(a, id).getText().toString();
    }

    private static void form(Activity a, String ip, String port, String name) {
        Screens.type(a, "txt_ip", ip);
        Screens.type(a, "por", port);
        Screens.type(a, "name", name);
    }

    private static void answer(int button) {
        // Only the most recent dialog is used, so answer must follow the click that opened it.
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        d.getButton(button).performClick();
        Screens.idle();
    }

    private static Bitmap shown(Activity a, String id) {
        View v = Screens.view(a, id);
        // Returns null when the background is not a bitmap, and channels then marks that channel
        // '?'.
        return v.getBackground() instanceof BitmapDrawable ? ((BitmapDrawable) v.getBackground()).getBitmap() : null;
    }

    private static Bitmap image(Activity a, String id) {
        return ((BitmapDrawable) Screens.<ImageView>view(a, id).getDrawable()).getBitmap();
    }

    /** The channel images shown, e.g. "1+2-3-4-" for imageview1..4 visible with 1 on. */
    private static String channels(Activity a) {
        StringBuilder b = new StringBuilder();
        // Bitmaps are compared by identity (==), not by pixels, so a channel shows '+' or '-' only
        // if it holds the very Bitmap object of imageon or imageoff.
        Bitmap on = image(a, "imageon"), off = image(a, "imageoff");
        for (int i = 1; i <= 7; i++) {
            String id = "imageview" + i;
            // Hidden channels are skipped, so "5-7+" means that only channels 5 and 7 are visible.
            if (Screens.view(a, id).getVisibility() != View.VISIBLE) continue;
            Bitmap bm = shown(a, id);
            b.append(i).append(bm == on ? "+" : bm == off ? "-" : "?");
        }
        return b.toString();
    }

    private static void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            // The body is the form-encoded pairs in UTF-8, and writing to the output stream makes
            // the request a POST.
            o.write(form.getBytes("UTF-8"));
        }
        // getResponseCode sends the request and waits for the reply; any status other than 200
        // fails the test.
        assertEquals(200, c.getResponseCode());
    }

    // ---- features ----

    @Test
    public void listsEveryDeviceAndThePhone() throws Exception {
        seed(Screens.learnDb(), "Hall", "127.0.0.10", "80", "3", "C1", "s");
        seed(Screens.learnDb(), "Bath", "127.0.0.11", "80", "4", "C2", "s");
        Screens.sql("INSERT INTO tell (tell) VALUES ('09121234567')");
        smarttouch s = open();
        // Eighteen spaces, the same padding as PAD in SettingAutoTest.
        String pad = "                  ";
        assertEquals(List.of(pad + "Hall|127.0.0.10", pad + "Bath|127.0.0.11"), Screens.items(s));
        assertEquals("09121234567", text(s, "phone"));
        Screens.idle();
        // This is checked after an extra idle, so a selection callback posted at startup would
        // already have shown its toast.
        assertNull("the spinners' first selection raises no itemclick", ShadowToast.getTextOfLatestToast());
        ListView lv = Screens.view(s, "listview1");
        // Child 0 of a row is its icon; row 1 is Bath, seeded with key 4, so it must show 4.png.
        ImageView icon = (ImageView) ((ViewGroup) lv.getAdapter().getView(1, null, lv)).getChildAt(0);
        Bitmap four = BitmapFactory.decodeStream(s.getAssets().open("4.png"));
        assertTrue(((BitmapDrawable) icon.getDrawable()).getBitmap().sameAs(four));
        // Shows that the two assets differ, so the sameAs check above really tells key 4 from key
        // 3.
        assertFalse(four.sameAs(BitmapFactory.decodeStream(s.getAssets().open("3.png"))));
    }

    @Test
    public void addStoresAndListsTheDevice() throws Exception {
        smarttouch s = open();
        form(s, "127.0.0.12", "80", "Kitchen");
        Screens.type(s, "pol", "s");
        // Item 2 of spinner1 is stored as key 2.
        Screens.choose(s, "spinner1", 2);
        Screens.click(s, "add");
        assertEquals(List.of("127.0.0.12|80|Kitchen|2|s"), Screens.rows("SELECT ip, port, name, key, pol FROM smart"));
        assertEquals(List.of("                  Kitchen|127.0.0.12"), Screens.items(s));
    }

    @Test
    public void pickingADeviceFillsTheFormAndShowsItsChannels() throws Exception {
        seed(Screens.learnDb(), "One", "127.0.0.10", "8080", "1", "C10", "s");
        seed(Screens.learnDb(), "Two", "127.0.0.11", "8080", "2", "C11", "s");
        seed(Screens.learnDb(), "Three", "127.0.0.12", "8080", "3", "C12", "s");
        seed(Screens.learnDb(), "Four", "127.0.0.13", "8080", "4", "C13", "p");
        smarttouch s = open();
        // One expected string per seeded key, 1 to 4: with outputs 0 and 2 on, key 4 shows
        // channels 1 and 3 on (1+2-3+4-), while key 1 shows only channel 6.
        String[] expected = {"6+", "5-7+", "5-6+7+", "1+2-3+4-"};
        for (int k = 0; k < 4; k++) {
            try (Board b = new Board("127.0.0.1" + k, 8080, (char) ('1' + k), "C1" + k)) {
                b.outputs[0] = true;
                b.outputs[2] = true;
                Screens.pick(s, k);
                String want = expected[k];
                // Waiting for both a received command and the expected images keeps the previous
                // board's images from satisfying the check.
                Screens.until("status of board " + k, () -> !b.received.isEmpty() && channels(s).equals(want));
                assertEquals("status", b.received.get(b.received.size() - 1));
            }
        }
        // The form keeps the last picked row, Four, and spinner1 ends on its key, 4.
        assertEquals("Four", text(s, "name"));
        assertEquals("127.0.0.13", text(s, "txt_ip"));
        assertEquals("8080", text(s, "por"));
        assertEquals("C13", text(s, "chipid"));
        assertEquals("p", text(s, "pol"));
        assertEquals(4, Screens.<Spinner>view(s, "spinner1").getSelectedItemPosition());
    }

    @Test
    public void channelImagesToggleTheBoardOutputs() throws Exception {
        seed(Screens.learnDb(), "Four", "127.0.0.14", "80", "4", "C14", "s");
        smarttouch s = open();
        try (Board b = new Board("127.0.0.14", '4', "C14")) {
            Screens.pick(s, 0);
            Screens.until("status", () -> channels(s).equals("1-2-3-4-"));
            Screens.click(s, "imageview3");
            Screens.until("3 on", () -> channels(s).equals("1-2-3+4-"));
            Screens.click(s, "imageview3");
            Screens.until("3 off", () -> channels(s).equals("1-2-3-4-"));
            assertEquals(List.of("status", "3on", "3of"), b.received);
        }
    }

    @Test
    public void updateSavesTheFormAndTheChannelsVoiceCommand() throws Exception {
        seed(Screens.learnDb(), "Hall", "127.0.0.19", "80", "3", "C1", "s");
        // comundon1 is set outside the form, to check that update keeps it.
        Screens.sql("UPDATE smart SET comundon1 = 'hall on'");
        smarttouch s = open();
        Screens.pick(s, 0);
        form(s, "127.0.0.18", "81", "Salon");
        Screens.type(s, "pol", "k");
        // spinner1 item 5 sets key 5, and spinner2 item 3 selects the comundoff2 slot that namesp
        // edits, as the row below shows.
        Screens.choose(s, "spinner1", 5);
        Screens.choose(s, "spinner2", 3);
        Screens.type(s, "namesp", "lamp two off");
        Screens.click(s, "update");
        assertEquals(List.of("Salon|127.0.0.18|81|5|k|hall on|lamp two off"),
                Screens.rows("SELECT name, ip, port, key, pol, comundon1, comundoff2 FROM smart"));
        // Going back to item 0 loads comundon1 into namesp, and item 3 loads the saved comundoff2
        // again.
        Screens.choose(s, "spinner2", 0);
        assertEquals("hall on", text(s, "namesp"));
        Screens.choose(s, "spinner2", 3);
        assertEquals("lamp two off", text(s, "namesp"));
    }

    @Test
    public void dellDeletesThePickedDevice() throws Exception {
        seed(Screens.learnDb(), "Hall", "127.0.0.19", "80", "3", "C1", "s");
        // Both rows share one ip, so deleting Bath must not take Hall along with it.
        seed(Screens.learnDb(), "Bath", "127.0.0.19", "80", "4", "C2", "s");
        smarttouch s = open();
        // Nothing is picked yet, so the delete is refused with FILL and both items stay.
        Screens.longClick(s, "dell");
        assertEquals(FILL, Screens.toast());
        assertEquals(2, Screens.items(s).size());
        Screens.pick(s, 1);
        Screens.longClick(s, "dell");
        assertEquals(List.of("Hall"), Screens.rows("SELECT name FROM smart"));
        assertEquals(List.of("                  Hall|127.0.0.19"), Screens.items(s));
    }

    @Test
    public void saveReplacesThePhone() throws Exception {
        Screens.sql("INSERT INTO tell (tell) VALUES ('09120000000')");
        smarttouch s = open();
        // An empty phone is refused and the stored number stays.
        Screens.type(s, "phone", "");
        Screens.click(s, "save");
        assertEquals(FILL, Screens.toast());
        assertEquals(List.of("09120000000"), Screens.rows("SELECT tell FROM tell"));
        Screens.type(s, "phone", "09351112233");
        Screens.click(s, "save");
        // A single row remains afterwards: the old number is replaced, not kept next to the new
        // one.
        assertEquals(List.of("09351112233"), Screens.rows("SELECT tell FROM tell"));
    }

    @Test
    public void searchAsksTheTypedBoardForItsStatus() throws Exception {
        smarttouch s = open();
        try (Board b = new Board("127.0.0.15", '2', "C15")) {
            // With key 2, output 1 on shows as channel 5 on and channel 7 off.
            b.outputs[1] = true;
            Screens.type(s, "txt_ip", "127.0.0.15");
            Screens.type(s, "por", "80");
            Screens.click(s, "search");
            Screens.until("status", () -> channels(s).equals("5+7-"));
            assertEquals(List.of("status"), b.received);
        }
    }

    @Test
    public void netReplacesTheDevicesWithTheServersList() throws Exception {
        seed(Screens.learnDb(), "Old", "127.0.0.19", "80", "3", "C1", "s");
        smarttouch s = open();
        Screens.click(s, "net");
        // No Server is running yet, so the request fails; the sleep and idle let that failure come
        // back before the check.
        answer(AlertDialog.BUTTON_POSITIVE);
        Thread.sleep(300);
        Screens.idle();
        assertEquals("a failed request keeps the devices", List.of("Old"), Screens.rows("SELECT name FROM smart"));
        try (Server srv = new Server("127.0.0.1", 80)) {
            // Registers Hall and Other under two different api accounts on the Server.
            post("/b4a_edit.php", "name=Hall&chipid=C77&dasteh=3&ip=127.0.0.16&port=80&pol=k&api=09000000000");
            post("/b4a_edit.php", "name=Other&chipid=C78&dasteh=2&ip=127.0.0.17&port=80&pol=k&api=09111111111");
            Screens.click(s, "net");
            // The negative button sends nothing, so the request count stays at the two posts.
            answer(AlertDialog.BUTTON_NEGATIVE);
            Thread.sleep(200);
            Screens.idle();
            assertEquals(2, srv.requests.size());
            Screens.click(s, "net");
            answer(AlertDialog.BUTTON_POSITIVE);
            Screens.until("server list", () -> Screens.items(s).equals(List.of("                  Hall|127.0.0.16")));
            // The third request is the list query for Hall's account only; Old is gone, and Other,
            // from the other account, is not stored.
            assertEquals("/searchonline_package.php?api=09000000000", srv.requests.get(2));
            assertEquals(List.of("Hall|127.0.0.16|80|3|C77|k"), Screens.rows("SELECT name, ip, port, key, chipid, pol FROM smart"));
        }
    }

    @Test
    public void netUpdatePostsTheFormToTheServer() throws Exception {
        seed(Screens.learnDb(), "Hall", "127.0.0.19", "80", "3", "C90", "k");
        try (Server srv = new Server("127.0.0.1", 80)) {
            smarttouch s = open();
            Screens.pick(s, 0);
            Screens.click(s, "net_update");
            // The negative answer comes first, and only one request follows, so that answer sent
            // nothing.
            answer(AlertDialog.BUTTON_NEGATIVE);
            Screens.click(s, "net_update");
            answer(AlertDialog.BUTTON_POSITIVE);
            assertTrue(ShadowToast.showedToast("تغییرات در سرور با موفقیت انجام شد"));
            // smarttouch's jobdone for a job other than "ht": only its toast, the devices stay
            Screens.until("edit reply", () -> "با موفقیت ویرایش شد".equals(Screens.toast()));
            assertEquals(1, srv.requests.size());
            // The Server keeps devices by api account and then by chip id, so the posted form is
            // found under C90.
            java.util.Map<String, String> d = srv.accounts.get("09000000000").get("C90");
            assertEquals("Hall", d.get("name"));
            assertEquals("k", d.get("pol"));
            // The edit does not change the local table or the list.
            assertEquals(List.of("Hall"), Screens.rows("SELECT name FROM smart"));
            assertEquals(1, Screens.items(s).size());
        }
    }

    @Test
    public void passwordsOpenModirAndConfigkey() {
        smarttouch s = open();
        Screens.type(s, "pass", "989898");
        Screens.longClick(s, "admin");
        // getNextStartedActivity removes what it returns, so each null below means that long click
        // started nothing.
        assertEquals(modir.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        Screens.longClick(s, "config");
        // 989898 opens only modir, and 8888 opens only configkey.
        assertNull(shadowOf(s).getNextStartedActivity());
        Screens.type(s, "pass", "8888");
        Screens.longClick(s, "config");
        assertEquals(configkey.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        Screens.longClick(s, "admin");
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void restorPutsThePickedBackupInPlace() throws Exception {
        seed(Screens.learnDb(), "Live", "127.0.0.19", "80", "3", "C1", "s");
        // The backup lives in the cache dir; db() first copies the asset database there, so the
        // file has the smart table.
        File backup = new File(RuntimeEnvironment.getApplication().getCacheDir(), "backup.db");
        seed(backup, "Saved", "127.0.0.18", "80", "4", "C2", "s");
        smarttouch s = open();
        String live = "                  Live|127.0.0.19";
        Screens.longClick(s, "restor");
        // The neutral button cancels, so no file picker is started.
        answer(AlertDialog.BUTTON_NEUTRAL);
        assertNull(picker(s));
        Screens.longClick(s, "restor");
        answer(AlertDialog.BUTTON_POSITIVE);
        // While the picker is open, _sql1 is no longer initialized.
        assertFalse(s._sql1.IsInitialized());
        // A cancelled pick leaves the live database in place, as the list after ref shows.
        shadowOf(s).receiveResult(picker(s), Activity.RESULT_CANCELED, null);
        Screens.click(s, "ref");
        assertEquals(List.of(live), Screens.items(s));
        Screens.longClick(s, "restor");
        answer(AlertDialog.BUTTON_POSITIVE);
        // A file: Uri of the backup; after ref the list comes from the backup's rows.
        shadowOf(s).receiveResult(picker(s), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));
        Screens.click(s, "ref");
        assertEquals(List.of("                  Saved|127.0.0.18"), Screens.items(s));
    }

    /** The file picker that the screen started last, if any. */
    private static Intent picker(Activity a) {
        Intent last = null;
        // Drains every started-for-result Intent, so a later call sees only new ones; the last
        // GET_CONTENT Intent wins, and null means no picker was started.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            if (Intent.ACTION_GET_CONTENT.equals(i.intent.getAction())) last = i.intent;
        }
        return last;
    }

    @Test
    public void navigationButtons() throws Exception {
        smarttouch s = open();
        // Each button's target is read from the next started Intent, which that call also removes
        // from the queue.
        for (String[] b : new String[][]{{"back", "keykey"}, {"button1", "keykey"}, {"ser", "setting_auto"}}) {
            Screens.click(s, b[0]);
            assertEquals(b[0], "b4a.bmsnew1404." + b[1], shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        }
        for (String ref : new String[]{"ref", "refref"}) {
            // A row named after the button is seeded and must show as the last item after the
            // click, so both ref and refref reload from the file.
            seed(Screens.learnDb(), ref, "127.0.0.19", "80", "1", "C", "s");
            Screens.click(s, ref);
            assertEquals(ref, Screens.items(s).get(Screens.items(s).size() - 1).trim().split("\\|")[0]);
        }
        Screens.click(s, "backk");
        assertTrue(s.isFinishing());
    }

    // ---- rules ----

    @Test
    public void addRefusesAnEmptyFieldOrTheFirstCategory() throws Exception {
        smarttouch s = open();
        form(s, "127.0.0.12", "80", "Kitchen");
        Screens.choose(s, "spinner1", 2);
        // Choosing 2 and then 0 makes a real change back to the first category, which add refuses.
        Screens.choose(s, "spinner1", 0);
        Screens.click(s, "add");
        assertEquals(FILL, Screens.toast());
        Screens.choose(s, "spinner1", 2);
        for (String field : new String[]{"txt_ip", "por", "name"}) {
            form(s, "127.0.0.12", "80", "Kitchen");
            Screens.type(s, field, "");
            // Cleared so the previous refusal's toast cannot satisfy this check.
            ShadowToast.reset();
            Screens.click(s, "add");
            assertEquals(field, FILL, Screens.toast());
        }
        // None of the refused adds stored a row.
        assertEquals(List.of(), Screens.rows("SELECT id FROM smart"));
    }

    @Test
    public void learnDbIsCopiedOnlyWhenMissing() throws Exception {
        // There is no Learn.db before the screen opens, and opening it makes the copy.
        assertFalse(Screens.learnDb().exists());
        smarttouch s = open();
        assertTrue(Screens.learnDb().exists());
        assertEquals(List.of(), Screens.items(s));
        seed(Screens.learnDb(), "Kept", "127.0.0.19", "80", "1", "C", "s");
        // ref shows the seeded row, so the file was not copied over again.
        Screens.click(s, "ref");
        assertEquals(List.of("                  Kept|127.0.0.19"), Screens.items(s));
    }

    @Test
    public void formFillFollowsTheRowNumberNotTheId() throws Exception {
        seed(Screens.learnDb(), "A", "127.0.0.19", "80", "1", "C1", "s");
        seed(Screens.learnDb(), "B", "127.0.0.19", "80", "1", "C2", "s");
        seed(Screens.learnDb(), "C", "127.0.0.19", "80", "1", "C3", "s");
        // Deleting id 1 leaves B (id 2) and C (id 3); position 1 is then C, not the row with id 2.
        Screens.sql("DELETE FROM smart WHERE id = 1");
        smarttouch s = open();
        Screens.pick(s, 1);
        assertEquals("C", text(s, "name"));
        Screens.longClick(s, "dell");
        // The delete also follows the picked row position, leaving only B.
        assertEquals(List.of("B"), Screens.rows("SELECT name FROM smart"));
    }

    @Test
    public void shortFramesAreIgnoredAndTogglesNeedAConnection() throws Exception {
        seed(Screens.learnDb(), "Four", "127.0.0.16", "80", "4", "C16", "s");
        seed(Screens.learnDb(), "Gone", "127.0.0.19", "80", "4", "C19", "s");
        smarttouch s = open();
        // A bare socket on .17 reads the request, answers with the four bytes 4101, then holds the
        // connection open for 1 s.
        try (java.net.ServerSocket raw = new java.net.ServerSocket(80, 1, java.net.InetAddress.getByName("127.0.0.17"))) {
            new Thread(() -> {
                try (java.net.Socket c = raw.accept()) {
                    c.getInputStream().read(new byte[16]);
                    c.getOutputStream().write("4101".getBytes());
                    Thread.sleep(1000);
                } catch (Exception e) {
                    // closed
                }
            }).start();
            Screens.type(s, "txt_ip", "127.0.0.17");
            Screens.type(s, "por", "80");
            Screens.click(s, "search");
            Thread.sleep(500);
            Screens.idle();
            // No channel is shown, so the four-byte frame was ignored.
            assertEquals("", channels(s));
        }
        try (Board b = new Board("127.0.0.16", '4', "C16")) {
            Screens.pick(s, 0);
            Screens.until("status", () -> channels(s).equals("1-2-3-4-"));
            Screens.pick(s, 1);
            // Gone at .19 has no listener, so its connection fails and _conec drops to 0.
            Screens.until("failed connection", () -> smarttouch._conec == 0);
            Screens.click(s, "imageview1");
            Thread.sleep(300);
            // With no connection, the click sends nothing, not even to the Board of the previous
            // pick.
            assertFalse(b.received.toString(), b.received.contains("1on"));
        }
    }
}
