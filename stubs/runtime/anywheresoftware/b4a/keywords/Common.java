// Stand-in for the runtime that this app imports, which no registry serves: written from the app's calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Random;

/** The language's keywords; every member is static (the app reaches them through a null field). */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\r\n";
    /**
     * Starts at 1 and changes only when BALayout.setDeviceScale sets it, unlike B4A's Density,
     * which reports the device's display scale.
     */
    public static float Density = 1f;
    private static final Random random = new Random();

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset));
    }

    public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] array) {
        anywheresoftware.b4a.objects.collections.List list = new anywheresoftware.b4a.objects.collections.List();
        list.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
        return list;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    /** A whole number from min (included) to max (excluded). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    public static void LogImpl(String id, String text, int color) {
        Log.i("app", text);
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Starts a screen (its class) or an Intent. */
    public static void StartActivity(BA ba, Object target) {
        Activity from = ba.currentActivity();
        Context context = from != null ? from : BA.applicationContext;
        Intent intent = target instanceof Intent ? (Intent) target : new Intent(context, (Class<?>) target);
        if (from == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        InputStream in = File.OpenInput(dir, fileName);
        try {
            CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
            bw.setObject(BitmapFactory.decodeStream(in));
            return bw;
        } finally {
            in.close();
        }
    }

    /**
     * Returns as soon as the dialog is shown, unlike B4A's Msgbox, which is modal and waits until
     * the user closes the dialog.
     */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        dialog(ba, message, title, "OK", "", "", null);
    }

    /** Shows the dialog; a button raises msgbox_result(response) on ba. */
    public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        // The icon argument is ignored here, while B4A shows it in the dialog.
        dialog(ba, message, title, positive, cancel, negative, null).setCancelable(cancelable);
    }

    public static AlertDialog dialog(final BA ba, CharSequence message, CharSequence title, String positive,
            String cancel, String negative, final Object sender) {
        final AlertDialog[] shown = new AlertDialog[1];
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                anywheresoftware.b4a.Msgbox.open.remove(shown[0]);
                ba.raiseEvent2(sender == null ? shown[0] : sender, true, "msgbox_result", false, which);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(ba.currentActivity()).setMessage(message).setTitle(title);
        if (positive.length() > 0) b.setPositiveButton(positive, click);
        if (cancel.length() > 0) b.setNeutralButton(cancel, click);
        if (negative.length() > 0) b.setNegativeButton(negative, click);
        shown[0] = b.show();
        anywheresoftware.b4a.Msgbox.open.add(shown[0]);
        return shown[0];
    }

    /** The next event (from sender, when given) resumes rsub. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
        BA.waitFor(event, ba, rsub, sender);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rsub, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    rsub.resume(ba, null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }, milliseconds);
    }

    public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
        return CallSubNew2(ba, component, sub, (Object[]) null);
    }

    /** Runs a sub of a screen module (its class) or of a class instance. */
    public static Object CallSubNew2(BA ba, Object component, String sub, Object... args) throws Exception {
        BA target;
        if (component instanceof Class) {
            target = (BA) ((Class<?>) component).getField("processBA").get(null);
        } else if (component instanceof B4AClass) {
            target = ((B4AClass.ImplB4AClass) component).ba;
        } else {
            return null;
        }
        return target == null ? null : target.raiseEvent(component, sub, args);
    }

    public static class File {
        public static final String ASSETS = "AssetsDir";

        public static String getDirAssets() {
            return ASSETS;
        }

        public static String getDirInternal() {
            return BA.applicationContext.getFilesDir().toString();
        }

        public static boolean Exists(String dir, String fileName) throws IOException {
            if (ASSETS.equals(dir)) return Arrays.asList(BA.applicationContext.getAssets().list("")).contains(fileName);
            return new java.io.File(dir, fileName).exists();
        }

        public static InputStream OpenInput(String dir, String fileName) throws IOException {
            if (ASSETS.equals(dir)) return BA.applicationContext.getAssets().open(fileName);
            return new FileInputStream(new java.io.File(dir, fileName));
        }

        public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget)
                throws IOException {
            InputStream in = OpenInput(dirSource, fileSource);
            try {
                Copy2(in, new FileOutputStream(new java.io.File(dirTarget, fileTarget)));
            } finally {
                in.close();
            }
        }

        public static void Copy2(InputStream in, OutputStream out) throws IOException {
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            } finally {
                out.close();
            }
        }
    }

    public static class DateTime {
        private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

        public static void setTimeFormat(String pattern) {
            timeFormat = new SimpleDateFormat(pattern);
        }

        public static long getNow() {
            return System.currentTimeMillis();
        }

        public static String Time(long ticks) {
            return timeFormat.format(new Date(ticks));
        }
    }

    public static class Colors {
        public static final int Black = 0xFF000000;
        public static final int Yellow = 0xFFFFFF00;
        public static final int LightGray = 0xFFCCCCCC;

        public static int RGB(int r, int g, int b) {
            return 0xFF000000 | (r << 16) | (g << 8) | b;
        }
    }

    public static final ApplicationWrapper Application = new ApplicationWrapper();

    public static class ApplicationWrapper {
        public String getPackageName() {
            return BA.applicationContext.getPackageName();
        }
    }
}
