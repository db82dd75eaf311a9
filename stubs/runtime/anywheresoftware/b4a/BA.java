// Stand-in for the runtime that this app imports, which no registry serves: written from the app's calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/** A module's (screen's or class instance's) link to its subs, its activity and the process. */
public class BA {
    public static final Locale cul = Locale.US;
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    /** Request code to the callback that started it, for onActivityResult. */
    private static final HashMap<Integer, IOnActivityResult> results = new HashMap<Integer, IOnActivityResult>();
    private static int lastRequest = 0;

    public HashMap<String, Method> htSubs;
    public final Activity activity;
    public final BALayout vg;
    public final Context context;
    public final SharedProcessBA sharedProcessBA;
    public final String className;
    /** The class instance whose subs run, or null for a static module. */
    private final Object instance;
    private final BA processBA;
    private boolean paused;
    private Exception lastException;

    /** Process BA (activity == null) or activity BA of a screen. */
    public BA(Context context, BALayout vg, BA processBA, String pkg, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.className = className;
        this.instance = null;
        this.processBA = processBA;
        if (processBA == null) {
            applicationContext = context.getApplicationContext();
            sharedProcessBA = new SharedProcessBA();
        } else {
            htSubs = processBA.htSubs;
            sharedProcessBA = processBA.sharedProcessBA;
        }
    }

    /** BA of a class instance; its subs run on that instance. */
    public BA(BA parent, Object instance, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.className = className;
        this.instance = instance;
        this.htSubs = htSubs;
        this.processBA = parent.processBA();
        this.sharedProcessBA = parent.sharedProcessBA;
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public abstract static class ResumableSub {
        public int state;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent intent);
    }

    public BA processBA() {
        return processBA == null ? this : processBA;
    }

    /** The activity BA of this process's screen, when it has one. */
    public BA activityBA() {
        if (activity != null) return this;
        WeakReference<BA> ref = sharedProcessBA.activityBA;
        return ref == null ? null : ref.get();
    }

    public Activity currentActivity() {
        BA a = activityBA();
        return a == null ? null : a.activity;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public void setActivityPaused(boolean value) {
        processBA().paused = value;
    }

    public boolean isActivityPaused() {
        return processBA().paused;
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Runs the sub named event (any case) and returns its result; null when missing or paused. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        String name = event.toLowerCase(cul);
        if (ResumableSubs.resumeWaiting(this, sender, name, params)) return null;
        if (!allowDuringPause && isActivityPaused()) return null;
        Method m = htSubs == null ? null : htSubs.get(name);
        if (m == null) {
            if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        Object previous = senderHolder.get();
        senderHolder.set(sender);
        try {
            return m.invoke(instance, params == null ? new Object[0] : params);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(previous);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
            }
        });
    }

    /** Runs the module's hook sub of that name, if it has one, and tells whether it returned true. */
    public boolean runHook(String hookName, Object target, Object[] args) {
        if (htSubs == null || !htSubs.containsKey(hookName)) return false;
        Object r = raiseEvent2(null, true, hookName, false, args);
        return Boolean.TRUE.equals(r);
    }

    /**
     * Always gives false in this stub, whereas the B4A runtime answers true when the code runs
     * under its debugger shell.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        Activity a = currentActivity();
        int request = ++lastRequest;
        results.put(request, callback);
        a.startActivityForResult(intent, request);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult callback = results.remove(requestCode);
        if (callback != null) callback.ResultArrived(resultCode, data);
    }

    public static void LogInfo(String text) {
        // Logs under the tag "app", whereas the B4A runtime logs LogInfo text under the tag "B4A".
        Log.i("app", text);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence) return (CharSequence) o;
        return String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o));
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    /** Index of the first option equal to value, or -1. */
    public static int switchObjectToInt(Object value, Object... options) {
        for (int i = 0; i < options.length; i++) {
            if (value instanceof Number && options[i] instanceof Number) {
                if (((Number) value).doubleValue() == ((Number) options[i]).doubleValue()) return i;
            } else if (String.valueOf(value).equals(String.valueOf(options[i]))) {
                return i;
            }
        }
        return -1;
    }

    public static void waitFor(String event, BA ba, ResumableSub rsub, Object sender) {
        ResumableSubs.add(event, ba, rsub, sender);
    }

    /** The next event of that name (from that sender, when given) resumes rsub. */
    static final class ResumableSubs {
        private static final ArrayList<Object[]> waiting = new ArrayList<Object[]>();

        static void add(String event, BA ba, ResumableSub rsub, Object sender) {
            waiting.add(new Object[]{event.toLowerCase(cul), ba, rsub, sender});
        }

        static boolean resumeWaiting(BA ba, Object sender, String event, Object[] params) {
            for (int i = 0; i < waiting.size(); i++) {
                Object[] w = waiting.get(i);
                BA wba = (BA) w[1];
                if (w[0].equals(event) && wba.processBA() == ba.processBA() && wba.instance == ba.instance
                        && (w[3] == null || w[3] == sender)) {
                    waiting.remove(i);
                    try {
                        ((ResumableSub) w[2]).resume(wba, params);
                    } catch (Exception e) {
                        throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                    }
                    return true;
                }
            }
            return false;
        }
    }
}
