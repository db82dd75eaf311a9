/*
 * An Android activity that shows a full-screen control page and passes every lifecycle, key, menu
 * and permission callback to a process-wide BA object. BA raises named events such as
 * "activity_create", "timClock_tick" or "client_connected", and these reach the matching
 * underscore-prefixed static methods here. Startup runs in a fixed order: onCreate installs an
 * empty layout and posts WaitForLayout. Once the layout has a width, afterFirstLayout builds the
 * activity BA, runs process and activity globals, and raises create, then resume. Most click
 * handlers open another activity; a few open a socket to a device on port 80, send a short command
 * from _sw once connected, and keep the first character of longer replies in _key. The static
 * mostCurrent is the visible instance, and the handlers reach all per-activity state through it.
 */
package b4a.bmsnew1404;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Instance fields hold the view wrappers and helpers that _globals resets for each new activity.
 * Static fields are shared by every instance in the process and survive recreation.
 */
public class keykey extends Activity implements B4AActivity{
	/**
	 * Created by the first onCreate in the process and reused afterwards. The other lifecycle
	 * methods use it without a null check, so they rely on onCreate having run first.
	 */
	public static BA processBA;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    ActivityWrapper _activity;
    BALayout layout;
    /**
     * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. It is null
     * while no instance is in the foreground, and every static handler dereferences it.
     */
    public static keykey mostCurrent;
    private static boolean processGlobalsRun;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it,
     * and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the process marked as running and
     * leaves mostCurrent in place.
     */
    public static boolean dontPause;
    /**
     * Guards WaitForLayout so the creation sequence runs once per onCreate. onCreate resets it to
     * false.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create in this process, which receives it as _firsttime.
     * Instances created later, for example after a rotation, get false.
     */
    static boolean isFirst = true;
    /**
     * Per-instance BA bound to the layout. It stays null until afterFirstLayout, which is how
     * onResume tells whether the first layout has happened yet.
     */
    BA activityBA;
    /**
     * Created lazily by addMenuItem and read each time onCreateOptionsMenu builds the menu.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Tri-state cache: null until the first key event, then whether an activity_keypress handler
     * exists, so the lookup runs only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
	public static int _intrv = 0;
	public static int _len = 0;
	public static int _idd = 0;
	public static int _con = 0;
	/**
	 * Set to 1 by a successful _client_connected and to 0 by a failed one. _globals resets it to
	 * 0.
	 */
	public static int _conec = 0;
	/**
	 * Command text for the device. _client_connected writes it as UTF-8 as soon as the socket
	 * opens.
	 */
	public static String _sw = "";
	public static String _number = "";
	public static String _get_internet = "";
	public static String _inter1 = "";
	public static String _inter2 = "";
	public static String _inter3 = "";
	public static String _inter4 = "";
	public static String _inbox = "";
	public static String _in1 = "";
	public static String _in2 = "";
	public static String _in3 = "";
	public static String _in4 = "";
	/**
	 * First character of the last reply of five or more bytes, stored by _syn1_newdata.
	 */
	public static String _key = "";
	public static String _keys = "";
	public static String _chipid = "";
	public static String _api = "";
	public static String _ip_net = "";
	public static String _port_net = "";
	public static String _sp = "";
	/**
	 * Process-wide list, so the label added on the first creation stays reachable after the
	 * activity is rebuilt.
	 */
	public static List _l1 = null;
	public static String _query = "";
	public static String _sqldatabasepath = "";
	/**
	 * Process-wide socket created in _process_globals. Each sender re-initializes it before
	 * connecting, so only its latest connection is in use.
	 */
	public static anywheresoftware.b4a.objects.SocketWrapper _client = null;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.Timer _tmr = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _cmd = null;
	/**
	 * Per-activity list that activity_create initializes if needed. On the first creation it holds
	 * the label also stored in _l1.
	 */
	public anywheresoftware.b4a.objects.collections.List _l = null;
	public anywheresoftware.b4a.objects.LabelWrapper _mview = null;
	public anywheresoftware.b4a.phone.Phone _valume = null;
	public anywheresoftware.b4j.object.JavaObject _jo = null;
	/**
	 * Initialized in activity_create with the event prefix "ht" and this class as the target
	 * module.
	 */
	public b4a.bmsnew1404.httpjob _ht = null;
	public anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bw = null;
	/**
	 * Created fresh by _globals and bound to the socket's streams only in _client_connected. Every
	 * Write in this class goes through it.
	 */
	public anywheresoftware.b4a.randomaccessfile.AsyncStreams _syn1 = null;
	public anywheresoftware.b4a.sql.SQL _sql1 = null;
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
	/**
	 * Clock label. activity_create sets its size and font, and _timclock_tick rewrites its text.
	 */
	public anywheresoftware.b4a.objects.LabelWrapper _lblclock = null;
	public anywheresoftware.b4a.objects.Timer _timclock = null;
	public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _timefont = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _name = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
	public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
	public anywheresoftware.b4a.objects.ListViewWrapper _listview2 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview5 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageon = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageoff = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imagevieww = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewp = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewf = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewww = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewpp = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewff = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panel4 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button5 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button6 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button7 = null;
	public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _net_radio = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _local_radio = null;
	public anywheresoftware.b4a.objects.LabelWrapper _status_label = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button8 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button9 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview7 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview6 = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _togglebutton1 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview9 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _light = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _security = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _priz = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _avalator = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _curtain = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _temp = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _sen_sleep = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _music = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _coool = null;
	public b4a.bmsnew1404.main _main = null;
	public b4a.bmsnew1404.activity2 _activity2 = null;
	public b4a.bmsnew1404.board_rl _board_rl = null;
	public b4a.bmsnew1404.can _can = null;
	public b4a.bmsnew1404.configkey _configkey = null;
	public b4a.bmsnew1404.cooling _cooling = null;
	public b4a.bmsnew1404.httputils2service _httputils2service = null;
	public b4a.bmsnew1404.modir _modir = null;
	public b4a.bmsnew1404.musicc _musicc = null;
	public b4a.bmsnew1404.noor _noor = null;
	public b4a.bmsnew1404.senario1 _senario1 = null;
	public b4a.bmsnew1404.senario1off _senario1off = null;
	public b4a.bmsnew1404.senario2 _senario2 = null;
	public b4a.bmsnew1404.senario2off _senario2off = null;
	public b4a.bmsnew1404.senario3 _senario3 = null;
	public b4a.bmsnew1404.senario3off _senario3off = null;
	public b4a.bmsnew1404.senario4 _senario4 = null;
	public b4a.bmsnew1404.senario4off _senario4off = null;
	public b4a.bmsnew1404.setting_auto _setting_auto = null;
	public b4a.bmsnew1404.smarttouch _smarttouch = null;
	public b4a.bmsnew1404.pardeh _pardeh = null;
	public b4a.bmsnew1404.prize _prize = null;
	public b4a.bmsnew1404.s1 _s1 = null;
	public b4a.bmsnew1404.sen1_main _sen1_main = null;
	public b4a.bmsnew1404.sen2_main _sen2_main = null;
	public b4a.bmsnew1404.sen3_main _sen3_main = null;
	public b4a.bmsnew1404.sen4_main _sen4_main = null;
	public b4a.bmsnew1404.starter _starter = null;
	public b4a.bmsnew1404.ter _ter = null;
	public b4a.bmsnew1404.b4xpages _b4xpages = null;
	public b4a.bmsnew1404.b4xcollections _b4xcollections = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that WaitForLayout and afterFirstLayout, which both go through mostCurrent,
        // find this instance.
        mostCurrent = this;
        // The first instance in the process builds processBA and loads the table of handler
        // methods from this class. Later instances instead finish any earlier instance still held
        // in previousOne.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "b4a.bmsnew1404", "b4a.bmsnew1404.keykey");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (keykey).");
                previous.finish();
            }
        }
        // The activity stays marked paused until afterFirstLayout or a ResumeMessage marks it
        // running again.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature before any content is set, so this must come before
        // setContentView below.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cleared here; afterFirstLayout later points it at the new activity BA.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so WaitForLayout runs the creation sequence again for this instance.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The helper receives waitForLayout in any case. Only a true result posts it here, with a
        // 5 ms delay, to start polling the layout.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have become current while the layout wait was pending. In that case
        // this stale one does nothing.
        if (this != mostCurrent) {
            return;
        }
        // The shared process BA gets only a weak reference, so it does not keep a destroyed
        // activity alive.
        activityBA = new BA(this, layout, processBA, "b4a.bmsnew1404", "b4a.bmsnew1404.keykey");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only under the shell-mode check: SHELL is raised on the first creation in the process,
        // then CREATE with the new objects, and the activity wrapper is re-bound afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "b4a.bmsnew1404.keykey", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before per-activity globals, because activity_create reads the process
        // field _l1.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (keykey) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared only after activity_create has received true, so later creations see false.
        isFirst = false;
        // activity_create may have started another activity, which changes mostCurrent. In that
        // case the resume steps are skipped.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (keykey) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is rebuilt through reflection, so items added during
        // activity_create are shown. A failure is printed and ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<B4AMenuItem>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for its click exists.
            // Reflection failures are printed and startup continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the whole menu, and the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        // Returning false with no items tells Android not to show a menu at all.
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
                        // setShowAsAction is looked up reflectively for older API levels
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each item raises "<eventName>_click" in lower case, with the item title as the
            // sender. For example, the "Menu" items from activity_create raise "menu_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action bar home item is handled here; every other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Class reference used as the event target, for example when activity_create initializes _ht.
     */
    public static Class<?> getObject() {
        return keykey.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // The back key is handled on the next message loop iteration from API 18 on
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // The back key is posted and true is returned at once, so the system does not
                // close the activity; the posted run may call finish itself.
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys are raised at once. They are consumed only when runDirectly reports them
            // handled.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            // A null result counts as handled, the same as true. Only an explicit false lets the
            // default key-up processing run.
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later calls to getIntent return the intent that arrived, not the one that
        // started the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before afterFirstLayout has run, _activity is null and no pause event is raised.
        if (_activity == null) {
            return;
        }
        // A pause from an instance that is no longer current raises nothing.
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (keykey) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (keykey) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // The UserClosed argument is whether the activity is finishing, for example true after
            // the back key calls finish.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // With dontPause set, the event above is still raised, but the process stays marked as
        // running and mostCurrent is kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A paused instance that is not finishing is remembered, so a new onCreate can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<Activity>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume, since onPause may have cleared it.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // The first resume after creation comes from afterFirstLayout; activityBA is non-null only
        // for later resumes. Posting the message defers the event until the current callbacks
        // finish.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to processBA first. The hook receives only the request and result codes,
        // not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises "globals", which reaches _globals and resets every per-activity field to a new,
        // uninitialized object.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each permission raises its own activity_permissionresult event with a boolean.
        for (int n = 0; n < permissions.length; n++) {
            // For example, two permissions with results GRANTED and DENIED raise (permissions[0],
            // true), then (permissions[1], false).
            Object[] params = new Object[]{permissions[n], grantResults[n] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, params);
        }
    }

    public static void initializeProcessGlobals() {
        // Runs the static initializeProcessGlobals of the main class through reflection. Any
        // failure, such as a missing class or method, becomes a RuntimeException and stops
        // creation.
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

	public static String  _activity_create(boolean _firsttime) throws Exception{
int _v = 0;
int _i = 0;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
// Loads the "keyss" layout; its views are bound to the wrapper fields that _globals reset just
// before.
mostCurrent._activity.LoadLayout("keyss",mostCurrent.activityBA);
mostCurrent._ht._initialize(processBA,"ht",keykey.getObject());
mostCurrent._lblclock.setTextSize(60);
mostCurrent._lblclock.setText(BA.ObjectToCharSequence("00:00"));
// The format is set on the shared DateTime keyword, so each tick shows text such as "14:05:09".
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// The timer interval is 1 ms, and each tick reformats the current time into the label.
mostCurrent._timclock.Initialize(processBA,"timClock",1);
mostCurrent._timclock.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The typeface is loaded from the asset file "digi.ttf" and applied to the clock label below.
mostCurrent._timefont = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("digi.ttf"));
mostCurrent._lblclock.setTypeface(mostCurrent._timefont.getObject());
// The two arrays are filled with fresh wrappers before the loop below, which initializes each
// element and never checks for null.
final anywheresoftware.b4a.objects.PanelWrapper[] _panels = new anywheresoftware.b4a.objects.PanelWrapper[3];
{
for (int i = 0;i < _panels.length;i++) {
_panels[i] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
final anywheresoftware.b4a.objects.HorizontalScrollViewWrapper[] _scrollviews = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper[3];
{
for (int i = 0;i < _scrollviews.length;i++) {
_scrollviews[i] = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
}
}
;
// Three panels placed right of the screen, each with a horizontal scroll view of 21 buttons
{
final int lastPanel = 2;
_v = 0 ;
for (;_v <= lastPanel ;_v++ ) {
_panels[_v].Initialize(mostCurrent.activityBA,"panels");
// Each colour channel is chosen at random from 128 to 255, so every panel gets a light colour.
_panels[_v].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd(128,255),anywheresoftware.b4a.keywords.Common.Rnd(128,255),anywheresoftware.b4a.keywords.Common.Rnd(128,255)));
// Left edge at 100% of the width puts each panel just past the right screen edge. Each panel is as
// wide as the screen and 60 dip shorter than it.
mostCurrent._activity.AddView(_panels[_v].getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
// Adds one menu item per panel, titled "Panel #0" to "Panel #2", all raising the "Menu" event.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Panel #"+BA.NumberToString(_v)),"Menu");
// The inner width of 1000 dip is provisional; it is replaced once all the buttons are placed.
_scrollviews[_v].Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent(1000),"");
_panels[_v].AddView(_scrollviews[_v].getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
// The tag holds the panel index 0 to 2.
_scrollviews[_v].setTag(_v);
_i = 0;
{
// With 21 buttons, the loop leaves _i at 21, so the inner width becomes 15 + 21*95 = 2010 dip. The
// last button ends at 10 + 20*95 + 90 = 2000 dip, which leaves a 10 dip margin.
final int lastButton = 20;
_i = 0 ;
for (;_i <= lastButton ;_i++ ) {
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
// Every button raises "btnTest" events.
_b.Initialize(mostCurrent.activityBA,"btnTest");
// The button left offset is 10 dip plus _i*95 dip, so the 90 dip wide buttons never overlap.
_scrollviews[_v].getPanel().AddView(_b.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(10)+_i*anywheresoftware.b4a.keywords.Common.DipToCurrent(95),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),anywheresoftware.b4a.keywords.Common.DipToCurrent(90),anywheresoftware.b4a.keywords.Common.DipToCurrent(70));
_b.setText(BA.ObjectToCharSequence("Panel "+BA.NumberToString(_v)+" Button "+BA.NumberToString(_i)));
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The tag encodes panel and button as panel*100 + button; for example, panel 2 button 7 gives 207.
// Button indexes stay below 100, so the two parts never mix.
_b.setTag(_v*100+_i);
 }
};
// _i is one past the last button index here
_scrollviews[_v].getPanel().setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent(15)+_i*anywheresoftware.b4a.keywords.Common.DipToCurrent(95));
 }
};
// Both lists are initialized only once: _l once per instance, _l1 once per process.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._l.IsInitialized())) { 
mostCurrent._l.Initialize();};
if (anywheresoftware.b4a.keywords.Common.Not(_l1.IsInitialized())) { 
_l1.Initialize();};
// Only on the first creation in the process is a label made from s1._sentence and stored in both
// lists. Later creations leave _l1 with the label from that first run.
if (_firsttime) { 
mostCurrent._mview.Initialize(mostCurrent.activityBA,"");
mostCurrent._mview.setText(BA.ObjectToCharSequence(mostCurrent._s1._sentence));
mostCurrent._l.Add(mostCurrent._mview.getObject());
_l1.Add(mostCurrent._l.Get(0));
 };
return "";
}
/**
 * Raised from onPause with whether the activity is finishing; nothing is done here.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _avalator_click() throws Exception{
// On first run the bundled "Learn.db" is copied out of the assets, then opened from the internal
// folder. The first row of the smart table with pol = 'k' gives the device IP.
try {
// The database is copied only when missing, so any changes to the internal copy are kept on later
// clicks.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Learn.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db");
 };
mostCurrent._sql1.Close();
// The last argument, True, allows the file to be created if it is absent; it is then reopened from
// the internal folder.
mostCurrent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cur1.setObject(mostCurrent._sql1.ExecQuery("select * from smart  where pol = 'k'  "));
// With no matching row, reading "ip" for Connect below throws. The catch below then shows the
// failure toast.
mostCurrent._cur1.setPosition(0);
// The old socket is closed and a new one is initialized on every click.
_client.Close();
_client.Initialize("client");
// Connect is asynchronous, with a 2000 ms timeout. The command stored in _sw is sent from
// _client_connected once the socket opens.
_client.Connect(processBA,mostCurrent._cur1.GetString("ip"),80,2000);
// The cursor is closed as soon as the IP has been read.
mostCurrent._cur1.Close();
// Setting _sw after Connect is still in time, because the connected event that sends it is raised
// later.
mostCurrent._sw = "A"+anywheresoftware.b4a.keywords.Common.CRLF;
// The success toast appears as soon as the connection is started, before its result is known.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0622\u0633\u0627\u0646\u0633\u0648\u0631 \u0628\u0627 \u0645\u0648\u0641\u06cc\u062a \u0627\u0631\u0633\u0627\u0644 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			// Any failure in the steps above is stored as the last exception, and a different
			// toast is shown.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0639\u062f\u0645 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0622\u0633\u0627\u0646\u0633\u0648\u0631"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _button1_click() throws Exception{
// Starts the smarttouch activity.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._smarttouch.getObject());
return "";
}
public static String  _button8_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens the system Wi-Fi settings screen through its intent action.
_intent1.Initialize("android.settings.WIFI_SETTINGS","");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_intent1.getObject());
return "";
}
public static String  _client_connected(boolean _success) throws Exception{
// On success, the socket's streams are wrapped with the event prefix "syn1", so replies arrive in
// _syn1_newdata, and the pending _sw command is written at once.
if (_success) { 
mostCurrent._syn1.Initialize(processBA,_client.getInputStream(),_client.getOutputStream(),"syn1");
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(mostCurrent._sw,"UTF-8"));
_conec = 1;
 }else {
_conec = 0;
 };
return "";
}
public static String  _coool_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._cooling.getObject());
return "";
}
public static String  _curtain_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._pardeh.getObject());
return "";
}
public static String  _globals() throws Exception{
// Runs on every activity creation through initializeGlobals. It also resets the static counters
// and flags, such as _conec to 0 and _keys to "2".
mostCurrent._tmr = new anywheresoftware.b4a.objects.Timer();
mostCurrent._cmd = new anywheresoftware.b4a.objects.ButtonWrapper();
_intrv = 0;
mostCurrent._l = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._mview = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._valume = new anywheresoftware.b4a.phone.Phone();
mostCurrent._jo = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._ht = new b4a.bmsnew1404.httpjob();
mostCurrent._get_internet = "";
mostCurrent._inter1 = "";
mostCurrent._inter2 = "";
mostCurrent._inter3 = "";
mostCurrent._inter4 = "";
mostCurrent._inbox = "";
mostCurrent._in1 = "";
mostCurrent._in2 = "";
mostCurrent._in3 = "";
mostCurrent._in4 = "";
mostCurrent._key = "";
mostCurrent._sw = "";
mostCurrent._number = "";
mostCurrent._bw = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
mostCurrent._sw = "";
mostCurrent._bw = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
mostCurrent._syn1 = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_len = 0;
_idd = 0;
mostCurrent._sp = "";
mostCurrent._sql1 = new anywheresoftware.b4a.sql.SQL();
mostCurrent._query = "";
mostCurrent._cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._sqldatabasepath = "";
mostCurrent._lblclock = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._timclock = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timefont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._name = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._listview2 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageoff = new anywheresoftware.b4a.objects.ImageViewWrapper();
_conec = 0;
_keys = "2";
mostCurrent._imagevieww = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageviewp = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageviewf = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageviewww = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageviewpp = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageviewff = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._chipid = "";
_con = 0;
mostCurrent._api = "09000000000";
mostCurrent._ip_net = "";
mostCurrent._port_net = "";
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._net_radio = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._local_radio = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._status_label = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button8 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button9 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageview7 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._togglebutton1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._imageview9 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._light = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._security = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._priz = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._avalator = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._curtain = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._temp = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._sen_sleep = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._music = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._coool = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public static String  _imageview6_click() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _p = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_p = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// The intent is left uninitialized when no launchable app has that package name, and then nothing
// is started.
_i = _p.GetApplicationIntent("com.nwd.bt.music");
if (_i.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());};
return "";
}
public static String  _imageview7_click() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _p = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_p = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i = _p.GetApplicationIntent("com.nwd.android.music.ui");
if (_i.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());};
return "";
}
public static String  _light_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._noor.getObject());
return "";
}
public static String  _music_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._musicc.getObject());
return "";
}
public static String  _priz_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._prize.getObject());
return "";
}
public static String  _process_globals() throws Exception{
// Creates the socket and list that are shared by every instance of the activity in the process.
_client = new anywheresoftware.b4a.objects.SocketWrapper();
_l1 = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static String  _sen_sleep_click() throws Exception{
// Three connect, write and close rounds: "T1" to the first host, "T1" to the second, then "T2" to
// the first. _sw is overwritten before each write.
_client.Initialize("client");
_client.Connect(processBA,"192.168.1.25",80,2000);
mostCurrent._sw = "T1"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(mostCurrent._sw,"UTF-8"));
_client.Close();
_client.Initialize("client");
_client.Connect(processBA,"192.168.1.98",80,2000);
mostCurrent._sw = "T1"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(mostCurrent._sw,"UTF-8"));
_client.Close();
_client.Initialize("client");
_client.Connect(processBA,"192.168.1.25",80,2000);
mostCurrent._sw = "T2"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(mostCurrent._sw,"UTF-8"));
_client.Close();
return "";
}
public static String  _syn1_newdata(byte[] _buffer) throws Exception{
// Replies of four bytes or fewer are ignored; for example, a 3-byte reply leaves _key unchanged,
// while the 6-byte reply "1abcde" sets it to "1".
_len = _buffer.length;
if (_len>4) { 
// The first five bytes are decoded only to check they are not empty.
if ((anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,0,5,"UTF-8")).equals("") == false) { 
// The first byte of the reply is the key
mostCurrent._key = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,0,1,"UTF-8");
 };
 };
return "";
}
public static String  _temp_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._ter.getObject());
return "";
}
public static String  _timclock_tick() throws Exception{
// Each tick writes the current time in the HH:mm:ss format set in activity_create.
mostCurrent._lblclock.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
return "";
}
public static String  _security_click() throws Exception{
return "";
}

    /**
     * Polls every 5 ms until the root layout has been measured with a non-zero width, then runs
     * the creation sequence for the current instance.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout) {
                return;
            }
            // Nothing to lay out when no instance is current.
            if (mostCurrent == null) {
                return;
            }
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Copies the measured height and width into the layout params, fixing the root to the
            // size from the first measurement.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            // The flag is set before the call, so any duplicate run already posted returns at
            // once.
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item title is the event sender, and true marks the click as consumed.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private class HandleKeyDelayed implements Runnable {
        /**
         * Key code for the posted back-key path; runDirectly receives its code as an argument
         * instead.
         */
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            // A null or true result means handled. If the handler returns false for the back key,
            // the activity finishes, which is the default back behaviour.
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    private static class ResumeMessage implements Runnable {
        /**
         * Weak reference, so a pending message does not keep a destroyed activity alive.
         */
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            keykey current = mostCurrent;
            // The message is dropped if another instance became current, or this one paused, after
            // it was posted.
            if (current == null || current != activity.get()) {
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (keykey) Resume **");
            if (current != mostCurrent) {
                return;
            }
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }
}
