/*
 * Android screen that keeps a local SQLite list of networked switch devices and controls a
 * selected device over a TCP socket. onCreate builds the process BA and a BALayout, WaitForLayout
 * waits for the first layout pass, and afterFirstLayout runs _process_globals and _globals before
 * raising activity_create, which loads the "sett_key" layout, fills both spinners and calls _read
 * to list the rows of the smart table. Picking a row loads it into the edit fields and connects
 * _client; _client_connected wraps the socket in AsyncStreams and sends _sw, and each status frame
 * in _syn1_newdata sets the on/off images that the image click handlers read back to choose "on"
 * or "of" commands. HTTP jobs post to a server, and _jobdone either rebuilds the smart table from
 * the returned JSON array or just confirms an edit. Static event subs reach views only through
 * mostCurrent, so they expect a live, resumed instance.
 */
package b4a.bmsnew1404;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class smarttouch extends Activity implements B4AActivity{
    /**
     * Instance that static subs act on; set in onCreate and onResume, cleared in onPause unless
     * dontPause is set, so a sub running while paused sees null.
     */
    public static smarttouch mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a laid-out BALayout and handed off to
	 * afterFirstLayout; onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; its value is passed to
	 * that event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * This flag and includeTitle decide in onCreate whether the window loses its title bar and
	 * goes full screen.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process BA as paused.
     */
    public static boolean dontPause;
    /**
     * Cached result of subExists for the key-up and key-down event subs; null until the first key
     * event, then looked up once and reused.
     */
    private Boolean onKeyUpSubExist = null;
    private Boolean onKeyDownSubExist = null;
    	public Common __c = null;
	/**
	 * Last text command built for the device; _client_connected writes it as the first message on
	 * a new connection.
	 */
	public static String _sw = "";
	public static String _number = "";
	public static int _ii = 0;
	public anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bw = null;
	public anywheresoftware.b4a.randomaccessfile.AsyncStreams _syn1 = null;
	/**
	 * Socket created once per process in _process_globals; _search_click and _listview1_itemclick
	 * close it, reinitialize it with event prefix "client" and reconnect.
	 */
	public static SocketWrapper _client = null;
	public static int _len = 0;
	/**
	 * Database id of the row last picked in listview1; 0 means no row is selected, which blocks
	 * _dell_longclick.
	 */
	public static int _id = 0;
	/**
	 * Index chosen in spinner2, 0 to 7, selecting which command column _spinner2_itemclick reads
	 * and _update_click writes.
	 */
	public static int _dasteh2 = 0;
	/**
	 * Index chosen in spinner1; _globals starts it at 1, and _add_click refuses to insert while it
	 * is 0.
	 */
	public static int _dasteh = 0;
	/**
	 * Key-type digit from the last status frame, kept as text; _add_click stores it in the keyid
	 * column.
	 */
	public static String _keys = "";
	public static int _port = 0;
	/**
	 * 1 after a successful connection, 0 after a failed one; every image click handler does
	 * nothing unless it is 1.
	 */
	public static int _conec = 0;
	/**
	 * List position of the last tapped listview1 item, used to move the cursor to the matching
	 * row.
	 */
	public static int _idd = 0;
	public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _txt_ip = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _search = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
	public static String _int1 = "";
	public static String _int2 = "";
	public static String _int3 = "";
	public static String _int4 = "";
	public static String _int5 = "";
	public static String _int6 = "";
	/**
	 * Last reported state of channels 1 to 4 as single characters, "1" for on and "0" for off,
	 * filled by _syn1_newdata.
	 */
	public static String _in1 = "";
	public static String _in2 = "";
	public static String _in3 = "";
	public static String _in4 = "";
	/**
	 * First character of a status frame; _syn1_newdata reads it to choose which image views are
	 * visible, then sets it back to "1".
	 */
	public static String _key = "";
	public static String _nam = "";
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview5 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview6 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview7 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _add = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
	public b4a.bmsnew1404.filehandler _filehandler1 = null;
	public anywheresoftware.b4a.sql.SQL _sql1 = null;
	public anywheresoftware.b4a.sql.SQL _sql2 = null;
	public static String _dbname = "";
	public static String[] _fname = null;
	public static String _sp = "";
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur2 = null;
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur3 = null;
	public static String _query = "";
	public static String _chip = "";
	public static String _sqldatabasepath = "";
	public anywheresoftware.b4a.objects.EditTextWrapper _name = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _back = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _dell = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _update = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _por = null;
	/**
	 * These two views only supply bitmaps; _syn1_newdata copies one of them onto each channel
	 * image as its background.
	 */
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageon = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageoff = null;
	public static String _dast = "";
	public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _restor = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _backup = null;
	public static String _poll = "";
	public static String _polll = "";
	public static String _ap = "";
	public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _chipid = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _net = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _net_update = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _pol = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _inti = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _backk = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview9 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _ser = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edittext2 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _ref = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _save = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _phone = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _config = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _admin = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _pass = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _refref = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _spinner2 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _namesp = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _savesp = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
	public anywheresoftware.b4a.objects.ListViewWrapper _listview2 = null;
	public b4a.bmsnew1404.httpjob _ht = null;
	public b4a.bmsnew1404.httpjob _htshow = null;
	public anywheresoftware.b4a.objects.collections.JSONParser _j_p = null;
	public anywheresoftware.b4a.objects.collections.JSONParser _j_pp = null;
	public b4a.bmsnew1404.main _main = null;
	public b4a.bmsnew1404.activity2 _activity2 = null;
	public b4a.bmsnew1404.board_rl _board_rl = null;
	public b4a.bmsnew1404.can _can = null;
	public b4a.bmsnew1404.configkey _configkey = null;
	public b4a.bmsnew1404.cooling _cooling = null;
	public b4a.bmsnew1404.keykey _keykey = null;
	public b4a.bmsnew1404.modir _modir = null;
	public b4a.bmsnew1404.musicc _musicc = null;
	public b4a.bmsnew1404.noor _noor = null;
	public b4a.bmsnew1404.senario1off _senario1off = null;
	public b4a.bmsnew1404.pardeh _pardeh = null;
	public b4a.bmsnew1404.prize _prize = null;
	public b4a.bmsnew1404.s1 _s1 = null;
	public b4a.bmsnew1404.sen1_main _sen1_main = null;
	public b4a.bmsnew1404.sen2_main _sen2_main = null;
	public b4a.bmsnew1404.sen3_main _sen3_main = null;
	public b4a.bmsnew1404.sen4_main _sen4_main = null;
	public b4a.bmsnew1404.senario1 _senario1 = null;
	public b4a.bmsnew1404.senario2 _senario2 = null;
	public b4a.bmsnew1404.senario2off _senario2off = null;
	public b4a.bmsnew1404.senario3 _senario3 = null;
	public b4a.bmsnew1404.senario3off _senario3off = null;
	public b4a.bmsnew1404.senario4 _senario4 = null;
	public b4a.bmsnew1404.senario4off _senario4off = null;
	public b4a.bmsnew1404.setting_auto _setting_auto = null;
	public b4a.bmsnew1404.starter _starter = null;
	public b4a.bmsnew1404.ter _ter = null;
	public b4a.bmsnew1404.b4xpages _b4xpages = null;
	public b4a.bmsnew1404.b4xcollections _b4xcollections = null;
	public b4a.bmsnew1404.httputils2service _httputils2service = null;

/**
 * Polls on the main handler every 5 ms until the layout has a nonzero width, then runs
 * afterFirstLayout once; it stops early if the flag is already set or no instance is current.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Fixes the layout params to the first measured size before afterFirstLayout creates views
		// inside it.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in a process creates the process-wide BA and loads its hook
		// subs; a later instance instead finishes a paused earlier one still on record.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.bmsnew1404", "b4a.bmsnew1404.smarttouch");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (smarttouch).");
				p.finish();
			}
		}
        // The process stays marked paused until afterFirstLayout has raised activity_create and
        // resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features and flags are set before setContentView, since Android rejects
		// requestFeature once content has been added.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Drops the old activity BA reference until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true; on false this
        // method does not post wl.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

    }
	/**
	 * Builds the activity BA and wrapper, then raises the create and resume events; it returns at
	 * once if another instance has become current meanwhile.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.bmsnew1404", "b4a.bmsnew1404.smarttouch");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so views created for this instance get ids from zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.bmsnew1404.smarttouch", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals and globals must run before activity_create, since that sub uses
        // _filehandler1, _ht, _htshow and the spinners, which stay null until _globals creates
        // them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (smarttouch) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can run long enough for another instance to take over, in which case
		// this one skips the resume step.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (smarttouch) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks Android through reflection to rebuild the options menu, so items added during
        // activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
try {
                    Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
       }
    }
	/**
	 * Menu items are only collected here; onCreateOptionsMenu turns the list into real menu
	 * entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
			if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
				return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item click raises its event name, lower-cased, with "_click" appended, with the
			// item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here; it raises activity_actionbarhomeclick and consumes the
    // selection.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when its sub exists, so the lookup runs on every focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }   
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return smarttouch.class;
	}
	/**
	 * Returns null to mean "not handled, let Android process the key"; true means consumed. On API
	 * 18 and up the back key is consumed at once and the event is raised later from a posted
	 * HandleKeyDelayed, other keys are raised directly.
	 */
	private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyDownSubExist == null)
			onKeyDownSubExist = processBA.subExists("activity_keypress");
		if (onKeyDownSubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return null;
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key; a false result on the
		 * back key finishes the activity, and false on any other key returns false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * A non-null answer from the handler is returned as is; null falls through to the platform's
     * default handling.
     */
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event)  {
        Boolean r = onKeyDownHandler(keyCode, event);
        if (r != null)
			return r;
		return super.onKeyDown(keyCode, event);
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// A hook returning true consumes the key; otherwise activity_keyup is raised only if that
		// sub exists, and null or true from it consumes the key.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing runs while the activity has not finished its first layout, or for an instance
        // that is no longer current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (smarttouch) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (smarttouch) Pause event (activity is not paused). **");
        // activity_pause receives whether the activity is finishing; clearing mostCurrent
        // afterwards makes static subs see no current instance until onResume.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here so it runs after onResume
        	// returns.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume for the instance it was created for, and only if that instance is
     * still current when the message runs, checking once before and once after marking the process
     * unpaused.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            smarttouch mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (smarttouch) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // Passes the result to the process BA first, then runs the hook with the request and
         // result codes only.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, pairing permissions[i] with
     * grantResults[i]; both arrays are walked by the same index.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Calls the main class's initializeProcessGlobals through reflection; any failure, such as the
     * class or method not being found, is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Loads "sett_key", which binds the layout's views to the fields created in _globals, names the
 * two HTTP jobs "ht" and "htshow" so _jobdone can tell their replies apart, hides all seven
 * channel images until a status frame arrives, and lists the saved devices.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("sett_key",mostCurrent.activityBA);
mostCurrent._filehandler1._initialize(processBA);
mostCurrent._ht._initialize(processBA,"ht",smarttouch.getObject());
mostCurrent._htshow._initialize(processBA,"htshow",smarttouch.getObject());
mostCurrent._listview2.Clear();
mostCurrent._imageview5.setVisible(Common.False);
mostCurrent._imageview6.setVisible(Common.False);
mostCurrent._imageview7.setVisible(Common.False);
mostCurrent._imageview1.setVisible(Common.False);
mostCurrent._imageview2.setVisible(Common.False);
mostCurrent._imageview3.setVisible(Common.False);
mostCurrent._imageview4.setVisible(Common.False);
// Entry order fixes each category's index: that index is stored in the key column and later picks
// the list icon "<key>.png" in _read.
mostCurrent._spinner1.Add("ایکون");
mostCurrent._spinner1.Add("پذیرایی");
mostCurrent._spinner1.Add("آشپزخانه");
mostCurrent._spinner1.Add("اتاق");
mostCurrent._spinner1.Add("حمام");
mostCurrent._spinner1.Add("سرویس بهداشتی");
mostCurrent._spinner1.Add("پرده برقی");
mostCurrent._spinner1.Add("کولر");
mostCurrent._spinner1.Add("موزیک");
mostCurrent._spinner1.Add("ترموستات");
// Eight entries map by index to command columns in pairs: 0 is comundon1, 1 is comundoff1, and so
// on up to 7 for comundoff4; for example index 5 reads and writes comundoff3.
mostCurrent._spinner2.Add("فرمان صوتی روشن پل 1");
mostCurrent._spinner2.Add("فرمان صوتی خاموش پل 1 ");
mostCurrent._spinner2.Add("فرمان صوتی روشن پل 2");
mostCurrent._spinner2.Add("فرمان صوتی خاموش پل 2 ");
mostCurrent._spinner2.Add("فرمان صوتی روشن پل 3");
mostCurrent._spinner2.Add("فرمان صوتی خاموش پل 3 ");
mostCurrent._spinner2.Add("فرمان صوتی روشن پل 4");
mostCurrent._spinner2.Add("فرمان صوتی خاموش پل 4 ");
_read();
return "";
}
/**
 * Inserts a new smart row from the form only when ip, port and name are non-empty and a spinner1
 * entry other than index 0 is chosen; otherwise a toast asks for the fields. The bound values go,
 * in order, to ip, port, name, key (_dasteh), keyid (_keys), chipid and pol, and _read then
 * refreshes the list.
 */
public static String  _add_click() throws Exception{
if ((mostCurrent._txt_ip.getText().equals("") || mostCurrent._por.getText().equals("") || _dasteh==0 || mostCurrent._name.getText().equals("")==Common.True)) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا فیلد ها را کامل کنید"),Common.False);
 }else {
_query = "INSERT INTO smart (ip,port,name,key , keyid,chipid,pol ) VALUES (?,?,?,?,?,?,?  )";
mostCurrent._sql1.ExecNonQuery2("INSERT INTO smart (ip,port,name,key , keyid,chipid,pol ) VALUES (?,?,?,?,?,?,?  )",Common.ArrayToList(new Object[]{mostCurrent._txt_ip.getText(),mostCurrent._por.getText(),mostCurrent._name.getText(),_dasteh,_keys,mostCurrent._chipid.getText(),mostCurrent._pol.getText()}));
Common.ToastMessageShow(BA.ObjectToCharSequence("با موفقیت اضافه شد"),Common.False);
_read();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The modir screen opens only when the pass field holds exactly the fixed text compared here.
 */
public static String  _admin_longclick() throws Exception{
if ((mostCurrent._pass.getText().equals("989898"))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,modir.getObject());
 };
return "";
}
public static String  _back_click() throws Exception{
// Opens the keykey screen without finishing this one; _button1_click does the same.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,keykey.getObject());
return "";
}
public static String  _backk_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _backup_longclick() throws Exception{
return "";
}
public static String  _button1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,keykey.getObject());
return "";
}
/**
 * On success, AsyncStreams takes over the socket's streams with event prefix "syn1", so incoming
 * bytes arrive in _syn1_newdata, and _sw is written first. Connect returns before the connection
 * completes, so the "status\n" that the caller assigned right after Connect is already in _sw
 * here. Exceptions are stored in the process BA, not rethrown.
 */
public static String  _client_connected(boolean _connected) throws Exception{
try {
if (_connected) { 
mostCurrent._syn1.Initialize(processBA,_client.getInputStream(),_client.getOutputStream(),"syn1");
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
Common.ToastMessageShow(BA.ObjectToCharSequence("شما به دستگاه متصل شدید"),Common.False);
_conec = 1;
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("ارتباط شبکه کنترل شود"),Common.False);
_conec = 0;
 };
}
catch (Exception e) {
			processBA.setLastException(e);}
return "";
}
public static String  _config_longclick() throws Exception{
// The configkey screen opens only on a long click while the pass field holds exactly this fixed
// text.
if ((mostCurrent._pass.getText().equals("8888"))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,configkey.getObject());
 };
return "";
}
/**
 * A row must have been picked first (_id not 0); the row with that id is deleted and the list is
 * rebuilt.
 */
public static String  _dell_longclick() throws Exception{
if (_id==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا فیلد ها را کامل کنید"),Common.False);
 }else {
_query = "DELETE FROM smart WHERE id = "+BA.NumberToString(_id);
mostCurrent._sql1.ExecNonQuery(_query);
Common.ToastMessageShow(BA.ObjectToCharSequence("با موفقیت حذف شد"),Common.False);
_read();
 };
return "";
}
/**
 * Runs at every creation of this activity, before activity_create, replacing all view wrappers
 * with new objects and resetting the shared statics. Starting values matter: _dasteh 1 lets
 * _add_click pass its category check before spinner1 is touched, _keys "2" is what _add_click
 * stores if no status frame has arrived, and _dbname names the file _sql1initialize opens.
 */
public static String  _globals() throws Exception{
_sw = "";
_number = "";
_ii = 0;
mostCurrent._bw = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
mostCurrent._syn1 = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_len = 0;
_id = 0;
_dasteh2 = 1;
_dasteh = 1;
_keys = "2";
_port = 80;
_conec = 0;
_idd = 0;
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._txt_ip = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._search = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_int1 = "";
_int2 = "";
_int3 = "";
_int4 = "";
_int5 = "";
_int6 = "";
_in1 = "";
_in2 = "";
_in3 = "";
_in4 = "";
_key = "";
_nam = "";
mostCurrent._imageview5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview7 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._add = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._root = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._filehandler1 = new b4a.bmsnew1404.filehandler();
mostCurrent._sql1 = new anywheresoftware.b4a.sql.SQL();
mostCurrent._sql2 = new anywheresoftware.b4a.sql.SQL();
_dbname = "Learn.db";
_fname = new String[]{"db.db","db.db-shm","db.db-wal"};
_sp = "";
mostCurrent._sql1 = new anywheresoftware.b4a.sql.SQL();
_query = "";
_chip = "";
_polll = "";
mostCurrent._cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._cur2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._cur3 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sqldatabasepath = "";
_dast = "4";
_poll = "4";
mostCurrent._name = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._back = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._dell = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._update = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._por = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imageon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageoff = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._restor = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._backup = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._listview2 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ht = new b4a.bmsnew1404.httpjob();
mostCurrent._htshow = new b4a.bmsnew1404.httpjob();
mostCurrent._j_p = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._j_pp = new anywheresoftware.b4a.objects.collections.JSONParser();
_ap = "09000000000";
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._chipid = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._net = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._net_update = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pol = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._inti = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._backk = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageview9 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ser = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittext2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ref = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._save = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._phone = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._config = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._admin = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pass = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._refref = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._spinner2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._namesp = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._savesp = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Sends a toggle for channel 1 based on its last reported state: "0" sends "1on\n", "1" sends
 * "1of\n", any other value such as the initial empty string sends nothing. Nothing is sent while
 * _conec is not 1.
 */
public static String  _imageview1_click() throws Exception{
if (_conec==1) { 
if ((_in1).equals("0")) { 
_sw = "1on\n";
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if ((_in1).equals("1")) { 
_sw = "1of\n";
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
 };
return "";
}
/**
 * Same toggle for channel 2: "0" sends "2on\n" and "1" sends "2of\n".
 */
public static String  _imageview2_click() throws Exception{
if (_conec==1) { 
if ((_in2).equals("0")) { 
_sw = "2on\n";
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if ((_in2).equals("1")) { 
_sw = "2of\n";
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
 };
return "";
}
/**
 * Same toggle for channel 3, sending "3on\n" or "3of\n".
 */
public static String  _imageview3_click() throws Exception{
if (_conec==1) { 
if ((_in3).equals("0")) { 
_sw = "3on\n";
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if ((_in3).equals("1")) { 
_sw = "3of\n";
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
 };
return "";
}
/**
 * Same toggle for channel 4, sending "4on\n" or "4of\n".
 */
public static String  _imageview4_click() throws Exception{
if (_conec==1) { 
if ((_in4).equals("0")) { 
_sw = "4on\n";
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if ((_in4).equals("1")) { 
_sw = "4of\n";
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
 };
return "";
}
/**
 * Controls channel 2, like imageview2; _syn1_newdata paints both views from the same channel
 * state.
 */
public static String  _imageview5_click() throws Exception{
if (_conec==1) { 
if ((_in2).equals("0")) { 
_sw = "2on\n";
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if ((_in2).equals("1")) { 
_sw = "2of\n";
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
 };
return "";
}
/**
 * Controls channel 1, like imageview1, whose state this view also mirrors.
 */
public static String  _imageview6_click() throws Exception{
if (_conec==1) { 
if ((_in1).equals("0")) { 
_sw = "1on\n";
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if ((_in1).equals("1")) { 
_sw = "1of\n";
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
 };
return "";
}
/**
 * Controls channel 3, like imageview3, whose state this view also mirrors.
 */
public static String  _imageview7_click() throws Exception{
if (_conec==1) { 
if ((_in3).equals("0")) { 
_sw = "3on\n";
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if ((_in3).equals("1")) { 
_sw = "3of\n";
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
 };
return "";
}
/**
 * Handles replies of both HTTP jobs; only a successful "ht" reply changes data, a successful
 * "htshow" reply just shows a toast, a failed reply shows nothing, and every job is released.
 */
public static String  _jobdone(b4a.bmsnew1404.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.List _jj = null;
int _i = 0;
Map _m = null;
if ((_job._jobname).equals("ht") && _job._success) { 
// the server list replaces all local devices once it has arrived and been read
mostCurrent._j_p.Initialize(_job._getstring());
_jj = new anywheresoftware.b4a.objects.collections.List();
// The reply must be a JSON array of objects; each object is read for name, chipid, dasteh, ip,
// port and pol.
_jj = mostCurrent._j_p.NextArray();
// Rows are deleted before the loop, so an empty array leaves the table empty.
_query = "DELETE FROM smart ";
mostCurrent._sql1.ExecNonQuery(_query);
{
final int limit = _jj.getSize()-1;
_i = 0 ;
for (;_i <= limit ;_i = _i + 1 ) {
_m = AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _jj.Get(_i));
_int1 = BA.ObjectToString(_m.Get("name"));
// Each record passes through the on-screen fields before being inserted from them, so after the
// loop the form shows the last record; dasteh sets spinner1's index, which becomes the stored key.
mostCurrent._name.setText(BA.ObjectToCharSequence(_m.Get("name")));
_int2 = BA.ObjectToString(_m.Get("chipid"));
mostCurrent._chipid.setText(BA.ObjectToCharSequence(_m.Get("chipid")));
mostCurrent._spinner1.setSelectedIndex((int) (BA.ObjectToNumber(_m.Get("dasteh"))));
mostCurrent._txt_ip.setText(BA.ObjectToCharSequence(_m.Get("ip")));
mostCurrent._por.setText(BA.ObjectToCharSequence(_m.Get("port")));
mostCurrent._pol.setText(BA.ObjectToCharSequence(_m.Get("pol")));
_polll = BA.ObjectToString(_m.Get("pol"));
_query = "INSERT INTO smart (ip,port,name,key , keyid,chipid,pol ) VALUES (?,?,?,?,?,?,?  )";
// The seven bound values fill ip, port, name, key, keyid, chipid and pol in order; the keyid slot
// receives the pol field text. A toast and a full list reload follow every single record.
mostCurrent._sql1.ExecNonQuery2("INSERT INTO smart (ip,port,name,key , keyid,chipid,pol ) VALUES (?,?,?,?,?,?,?  )",Common.ArrayToList(new Object[]{mostCurrent._txt_ip.getText(),mostCurrent._por.getText(),mostCurrent._name.getText(),mostCurrent._spinner1.getSelectedIndex(),mostCurrent._pol.getText(),mostCurrent._chipid.getText(),_polll}));
Common.ToastMessageShow(BA.ObjectToCharSequence("با موفقیت اضافه شد"),Common.False);
_read();
 }
};
 }else if (_job._success) {
Common.ToastMessageShow(BA.ObjectToCharSequence("با موفقیت ویرایش شد"),Common.False);
 };
_job._release();
return "";
}
/**
 * Loads the tapped row into the form and connects to that device. The cursor is moved to the
 * tapped position in the same "select * from smart" result that _read used to build the list, so
 * positions match only while the table is unchanged.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
_idd = _position;
mostCurrent._sql1.Close();
mostCurrent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cur1 = AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select * from smart "));
mostCurrent._cur1.setPosition(_idd);
mostCurrent._chipid.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetString("chipid")));
mostCurrent._name.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetString("name")));
mostCurrent._txt_ip.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetString("ip")));
mostCurrent._por.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetString("port")));
// id and key come back as text and are parsed through double, so "3" becomes 3; the key value
// becomes spinner1's selected index.
_id = (int) (Double.parseDouble(mostCurrent._cur1.GetString("id")));
mostCurrent._spinner1.setSelectedIndex((int) (Double.parseDouble(mostCurrent._cur1.GetString("key"))));
mostCurrent._pol.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetString("pol")));
mostCurrent._cur1.Close();
_client.Close();
_client.Initialize("client");
// Reconnects with a 2000 ms timeout; the port text is parsed as a number, so "80" gives 80 and
// non-numeric text throws.
_client.Connect(processBA,mostCurrent._txt_ip.getText(),(int)(Double.parseDouble(mostCurrent._por.getText())),2000);
_sw = "status\n";
return "";
}
public static String  _listview2_itemclick(int _position,Object _value) throws Exception{
// Posts the tapped value as chipid through the "ht" job, so a successful reply replaces the whole
// smart table in _jobdone.
mostCurrent._ht._poststring("http://shop.devicevendor.example/b4a_settinginfo.php","chipid="+BA.ObjectToString(_value));
return "";
}
public static void  _complete(b4a.bmsnew1404.filehandler._loadresult _result) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static void  _net_click() throws Exception{
// Starts the resumable sub; control returns to the caller as soon as the dialog is shown.
new ResumableSub_net_Click(null).resume(processBA, null);
}
public static class ResumableSub_net_Click extends BA.ResumableSub {
public ResumableSub_net_Click(b4a.bmsnew1404.smarttouch parent) {
this.parent = parent;
}
b4a.bmsnew1404.smarttouch parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State 0 shows the dialog and parks in state 5; state 5 takes the button code, state 1
    // branches on it, state 3 sends the request and state 4 ends.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// ask for confirmation, then wait for the dialog result
this.state = 1;
Common.Msgbox2Async(BA.ObjectToCharSequence("دیتابیس دستگاه شما پاک خواهد شد و دوباره از طریق سرور اصلی بروزرسانی می شود . از اتصال اینترنت اطمینان داشته باشید?"),BA.ObjectToCharSequence("بروزرسانی دستگاه از طریق سرور اصلی"),"بله","","خیر",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
mostCurrent._ht._poststring("http://shop.devicevendor.example/searchonline_package.php","api="+_ap);
// The success toast appears as soon as the request is sent, before any reply reaches _jobdone.
Common.ToastMessageShow(BA.ObjectToCharSequence("دیتابیس دستگاه شما با موفقیت بروزرسانی شد"),false);
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
public static void  _net_update_click() throws Exception{
// Starts the confirmation flow that sends the current form to the server.
new ResumableSub_net_update_Click(null).resume(processBA, null);
}
public static class ResumableSub_net_update_Click extends BA.ResumableSub {
public ResumableSub_net_update_Click(b4a.bmsnew1404.smarttouch parent) {
this.parent = parent;
}
b4a.bmsnew1404.smarttouch parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// ask for confirmation, then wait for the dialog result
this.state = 1;
Common.Msgbox2Async(BA.ObjectToCharSequence("آیا از ایجاد پشتیبان در سرور اصلی اطمینان دارید?"),BA.ObjectToCharSequence("پشتیبان گیری"),"بله","","خیر",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Sends the spinner1 index as a number and the name, pol and chipid URL-encoded in UTF-8; the
// "htshow" job's reply only triggers the edited toast in _jobdone.
mostCurrent._htshow._poststring("http://shop.devicevendor.example/b4a_edit.php","dasteh="+BA.NumberToString(_dasteh)+"&name="+java.net.URLEncoder.encode(mostCurrent._name.getText(),"UTF-8")+"&pol="+java.net.URLEncoder.encode(mostCurrent._pol.getText(),"UTF-8")+"&api="+_ap+"&chipid="+java.net.URLEncoder.encode(mostCurrent._chipid.getText(),"UTF-8"));
Common.ToastMessageShow(BA.ObjectToCharSequence("تغییرات در سرور با موفقیت انجام شد"),false);
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
public static void  _restor_longclick() throws Exception{
// Starts the restore flow, which asks for confirmation before loading a file through filehandler.
new ResumableSub_restor_LongClick(null).resume(processBA, null);
}
public static class ResumableSub_restor_LongClick extends BA.ResumableSub {
public ResumableSub_restor_LongClick(b4a.bmsnew1404.smarttouch parent) {
this.parent = parent;
}
b4a.bmsnew1404.smarttouch parent;
String _title = "";
String _yes = "";
String _no = "";
String _messages = "";
Object _sf = null;
int _result = 0;
b4a.bmsnew1404.filehandler._loadresult _result2 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// ask for confirmation, then wait for the dialog result
this.state = 1;
_title = "استعادة نسخة احتياطية";
_yes = "نعم";
_no = "لا";
_messages = "هل تريد استعادة نسخة احتياطية لقاعدة البيانات ؟؟";
_sf = B4XViewWrapper.XUI.Msgbox2Async(processBA,BA.ObjectToCharSequence(_messages),BA.ObjectToCharSequence(_title),_yes,_no,"",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null));
Common.WaitFor("msgbox_result", processBA, this, _sf);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
// Any answer other than the positive button jumps to state 3, which ends the sub.
if (_result!=B4XViewWrapper.XUI.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
// not confirmed: stop here
this.state = 4;
return;

case 4:
this.state = -1;
// sql1 is closed before the load and stays closed; the next _read reopens it.
mostCurrent._sql1.Close();
Common.WaitFor("complete", processBA, this, mostCurrent._filehandler1._load());
this.state = 6;
return;

// The load result is taken from the complete event and stored; the sub then ends.
case 6:
this.state = -1;
_result2 = (b4a.bmsnew1404.filehandler._loadresult) result[0];
break;

            }
        }
    }
}
public static String  _process_globals() throws Exception{
// The socket is created once per process, so it persists across recreations of the activity.
_client = new SocketWrapper();
return "";
}
public static String  _ref_click() throws Exception{
_read();
return "";
}
public static String  _refref_click() throws Exception{
_read();
return "";
}
/**
 * Copies the database out of assets on first use, reopens sql1, shows the first tell row in the
 * phone field, and rebuilds listview1 from every smart row.
 */
public static String  _read() throws Exception{
int _i = 0;
// first run: copy the bundled database out of the assets
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Learn.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db");
 };
// Closing then reopening on every call gives each caller a freshly opened database, including
// after the restore flow closed it.
mostCurrent._sql1.Close();
mostCurrent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db",anywheresoftware.b4a.keywords.Common.True);
// A missing tell table or an empty one makes reading fail; the error is stored and the phone field
// keeps its text.
try {
mostCurrent._cur3 = AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select tell from tell"));
mostCurrent._cur3.setPosition(0);
mostCurrent._phone.setText(BA.ObjectToCharSequence(mostCurrent._cur3.GetString("tell")));
mostCurrent._cur3.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
mostCurrent._cur = AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select * from smart"));
mostCurrent._listview1.Clear();
{
final int limit = mostCurrent._cur.getRowCount()-1;
_i = 0 ;
for (;_i <= limit ;_i = _i + 1 ) {
mostCurrent._cur.setPosition(_i);
// Each item shows the name indented by leading spaces, the ip below it, and the asset image named
// after the key, so key 3 loads "3.png"; every stored key needs a matching image or loading fails
// and ends _read.
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("                  "+mostCurrent._cur.GetString("name")),BA.ObjectToCharSequence(mostCurrent._cur.GetString("ip")),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cur.GetString("key")+".png").getObject());
 }
};
mostCurrent._cur.Close();
return "";
}
/**
 * Keeps a single phone number: the tell table is emptied, with any delete error stored and
 * ignored, then one row with the field text is inserted and the screen reloaded; an empty field
 * only shows a toast.
 */
public static String  _save_click() throws Exception{
if (mostCurrent._phone.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا فیلد ها را کامل کنید"),anywheresoftware.b4a.keywords.Common.False);
 }else {
try {
_query = "DELETE FROM tell";
mostCurrent._sql1.ExecNonQuery(_query);
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
_query = "INSERT INTO tell (tell ) VALUES (?  )";
mostCurrent._sql1.ExecNonQuery2("INSERT INTO tell (tell ) VALUES (?  )",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._phone.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("با موفقیت اضافه شد"),anywheresoftware.b4a.keywords.Common.False);
_read();
 };
return "";
}
public static String  _savesp_click() throws Exception{
return "";
}
/**
 * Connects to the ip and port typed in the form, with the same reconnect steps and 2000 ms timeout
 * as picking a row.
 */
public static String  _search_click() throws Exception{
_client.Close();
_client.Initialize("client");
_client.Connect(processBA,mostCurrent._txt_ip.getText(),(int)(Double.parseDouble(mostCurrent._por.getText())),2000);
_sw = "status\n";
return "";
}
public static String  _ser_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,setting_auto.getObject());
return "";
}
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
// Remembers the chosen category index; 0 is refused by _add_click.
_dasteh = _position;
return "";
}
/**
 * Remembers the chosen command slot, toasts its index, and shows that slot's stored text for the
 * selected row in namesp; for example index 2 reads comundon2 of the row whose id is _id.
 */
public static String  _spinner2_itemclick(int _position,Object _value) throws Exception{
_dasteh2 = _position;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_position),anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Learn.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db");
 };
// sql1 is opened here without being closed first, unlike in _read.
mostCurrent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db",anywheresoftware.b4a.keywords.Common.True);
// When no row has id _id, reading the column fails; the exception is stored and namesp keeps its
// text.
try {
if (_dasteh2==0) { 
mostCurrent._cur3 = AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select comundon1 from smart  WHERE id = "+BA.NumberToString(_id)));
mostCurrent._cur3.setPosition(0);
mostCurrent._namesp.setText(BA.ObjectToCharSequence(mostCurrent._cur3.GetString("comundon1")));
 };
if (_dasteh2==1) { 
mostCurrent._cur3 = AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select comundoff1 from smart  WHERE id = "+BA.NumberToString(_id)));
mostCurrent._cur3.setPosition(0);
mostCurrent._namesp.setText(BA.ObjectToCharSequence(mostCurrent._cur3.GetString("comundoff1")));
 };
if (_dasteh2==2) { 
mostCurrent._cur3 = AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select comundon2 from smart  WHERE id = "+BA.NumberToString(_id)));
mostCurrent._cur3.setPosition(0);
mostCurrent._namesp.setText(BA.ObjectToCharSequence(mostCurrent._cur3.GetString("comundon2")));
 };
if (_dasteh2==3) { 
mostCurrent._cur3 = AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select comundoff2 from smart  WHERE id = "+BA.NumberToString(_id)));
mostCurrent._cur3.setPosition(0);
mostCurrent._namesp.setText(BA.ObjectToCharSequence(mostCurrent._cur3.GetString("comundoff2")));
 };
if (_dasteh2==4) { 
mostCurrent._cur3 = AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select comundon3 from smart  WHERE id = "+BA.NumberToString(_id)));
mostCurrent._cur3.setPosition(0);
mostCurrent._namesp.setText(BA.ObjectToCharSequence(mostCurrent._cur3.GetString("comundon3")));
 };
if (_dasteh2==5) { 
mostCurrent._cur3 = AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select comundoff3 from smart  WHERE id = "+BA.NumberToString(_id)));
mostCurrent._cur3.setPosition(0);
mostCurrent._namesp.setText(BA.ObjectToCharSequence(mostCurrent._cur3.GetString("comundoff3")));
 };
if (_dasteh2==6) { 
mostCurrent._cur3 = AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select comundon4 from smart  WHERE id = "+BA.NumberToString(_id)));
mostCurrent._cur3.setPosition(0);
mostCurrent._namesp.setText(BA.ObjectToCharSequence(mostCurrent._cur3.GetString("comundon4")));
 };
if (_dasteh2==7) { 
mostCurrent._cur3 = AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select comundoff4 from smart  WHERE id = "+BA.NumberToString(_id)));
mostCurrent._cur3.setPosition(0);
mostCurrent._namesp.setText(BA.ObjectToCharSequence(mostCurrent._cur3.GetString("comundoff4")));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
/**
 * Opens _dbname in the XUI default folder only if sql1 is not open yet, without creating the file.
 */
public static String  _sql1initialize() throws Exception{
if (mostCurrent._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sql1.Initialize(mostCurrent._xui.getDefaultFolder(),_dbname,anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Parses one status frame from the device; buffers of 4 bytes or fewer are ignored. For example
 * "41010" gives key "4" and channels 1 on, 2 off, 3 on, 4 off, painting imageview1 and imageview3
 * with the on bitmap and imageview2 and imageview4 with the off bitmap.
 */
public static String  _syn1_newdata(byte[] _buffer) throws Exception{
_len = _buffer.length;
// status frame: byte 0 = key type, bytes 1-4 = state of the four channels
if (_len>4) { 
if (!(Common.BytesToString(_buffer,0,5,"UTF-8")).equals("")) { 
_key = Common.BytesToString(_buffer,0,1,"UTF-8");
_in1 = Common.BytesToString(_buffer,1,1,"UTF-8");
_in2 = Common.BytesToString(_buffer,2,1,"UTF-8");
_in3 = Common.BytesToString(_buffer,3,1,"UTF-8");
_in4 = Common.BytesToString(_buffer,4,1,"UTF-8");
// Each channel paints two views, channel 1 on imageview1 and imageview6, 2 on imageview2 and
// imageview5, 3 on imageview3 and imageview7, channel 4 on imageview4 only; a character other than
// "0" or "1" leaves both views as they were.
if ((_in1).equals("1")) { 
mostCurrent._imageview1.SetBackgroundImageNew(mostCurrent._imageon.getBitmap());
mostCurrent._imageview6.SetBackgroundImageNew(mostCurrent._imageon.getBitmap());
 }else if((_in1).equals("0")) { 
mostCurrent._imageview1.SetBackgroundImageNew(mostCurrent._imageoff.getBitmap());
mostCurrent._imageview6.SetBackgroundImageNew(mostCurrent._imageoff.getBitmap());
 };
if ((_in2).equals("1")) { 
mostCurrent._imageview2.SetBackgroundImageNew(mostCurrent._imageon.getBitmap());
mostCurrent._imageview5.SetBackgroundImageNew(mostCurrent._imageon.getBitmap());
 }else if((_in2).equals("0")) { 
mostCurrent._imageview2.SetBackgroundImageNew(mostCurrent._imageoff.getBitmap());
mostCurrent._imageview5.SetBackgroundImageNew(mostCurrent._imageoff.getBitmap());
 };
if ((_in3).equals("1")) { 
mostCurrent._imageview3.SetBackgroundImageNew(mostCurrent._imageon.getBitmap());
mostCurrent._imageview7.SetBackgroundImageNew(mostCurrent._imageon.getBitmap());
 }else if((_in3).equals("0")) { 
mostCurrent._imageview3.SetBackgroundImageNew(mostCurrent._imageoff.getBitmap());
mostCurrent._imageview7.SetBackgroundImageNew(mostCurrent._imageoff.getBitmap());
 };
if ((_in4).equals("1")) { 
mostCurrent._imageview4.SetBackgroundImageNew(mostCurrent._imageon.getBitmap());
 }else if((_in4).equals("0")) { 
mostCurrent._imageview4.SetBackgroundImageNew(mostCurrent._imageoff.getBitmap());
 };
// The key type picks the visible set: "1" shows imageview6 only, "2" shows imageview5 and
// imageview7, "3" shows imageview5 to imageview7, "4" shows imageview1 to imageview4; any other
// value keeps the current visibility and _keys.
if ((_key).equals("1")) { 
_keys = "1";
mostCurrent._imageview5.setVisible(Common.False);
mostCurrent._imageview6.setVisible(Common.True);
mostCurrent._imageview7.setVisible(Common.False);
mostCurrent._imageview1.setVisible(Common.False);
mostCurrent._imageview2.setVisible(Common.False);
mostCurrent._imageview3.setVisible(Common.False);
mostCurrent._imageview4.setVisible(Common.False);
 };
if ((_key).equals("2")) { 
_keys = "2";
mostCurrent._imageview5.setVisible(Common.True);
mostCurrent._imageview6.setVisible(Common.False);
mostCurrent._imageview7.setVisible(Common.True);
mostCurrent._imageview1.setVisible(Common.False);
mostCurrent._imageview2.setVisible(Common.False);
mostCurrent._imageview3.setVisible(Common.False);
mostCurrent._imageview4.setVisible(Common.False);
 };
if ((_key).equals("3")) { 
_keys = "3";
mostCurrent._imageview5.setVisible(Common.True);
mostCurrent._imageview6.setVisible(Common.True);
mostCurrent._imageview7.setVisible(Common.True);
mostCurrent._imageview1.setVisible(Common.False);
mostCurrent._imageview2.setVisible(Common.False);
mostCurrent._imageview3.setVisible(Common.False);
mostCurrent._imageview4.setVisible(Common.False);
 };
if ((_key).equals("4")) { 
_keys = "4";
mostCurrent._imageview5.setVisible(Common.False);
mostCurrent._imageview6.setVisible(Common.False);
mostCurrent._imageview7.setVisible(Common.False);
mostCurrent._imageview1.setVisible(Common.True);
mostCurrent._imageview2.setVisible(Common.True);
mostCurrent._imageview3.setVisible(Common.True);
mostCurrent._imageview4.setVisible(Common.True);
 };
 };
// Reset after every frame longer than 4 bytes, so _key does not carry over as the next frame's
// type.
_key = "1";
 };
return "";
}
/**
 * Updates the selected row from the form when name, ip and port are filled; the spinner2 slot
 * picks which one command column also gets namesp's text, for example slot 3 writes comundoff2.
 * All six values are bound as strings, the key as spinner1's index in text form, and the row is
 * matched by _id; the list is reloaded afterwards.
 */
public static String  _update_click() throws Exception{
if ((mostCurrent._name.getText().equals("") || mostCurrent._txt_ip.getText().equals("") || mostCurrent._por.getText().equals(""))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا فیلد ها را کامل کنید"),anywheresoftware.b4a.keywords.Common.False);
 }else {
if (_dasteh2==0) { 
_query = "UPDATE smart Set name = ?, ip = ? , port = ?, key = ?, pol = ? , comundon1 = ?   WHERE id = "+BA.NumberToString(_id);
mostCurrent._sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._name.getText(),mostCurrent._txt_ip.getText(),mostCurrent._por.getText(),BA.NumberToString(mostCurrent._spinner1.getSelectedIndex()),mostCurrent._pol.getText(),mostCurrent._namesp.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("بروزرسانی با موفقیت انجام شد"),anywheresoftware.b4a.keywords.Common.False);
 };
if (_dasteh2==1) { 
_query = "UPDATE smart Set name = ?, ip = ? , port = ?, key = ?, pol = ? , comundoff1 = ?   WHERE id = "+BA.NumberToString(_id);
mostCurrent._sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._name.getText(),mostCurrent._txt_ip.getText(),mostCurrent._por.getText(),BA.NumberToString(mostCurrent._spinner1.getSelectedIndex()),mostCurrent._pol.getText(),mostCurrent._namesp.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("بروزرسانی با موفقیت انجام شد"),anywheresoftware.b4a.keywords.Common.False);
 };
if (_dasteh2==2) { 
_query = "UPDATE smart Set name = ?, ip = ? , port = ?, key = ?, pol = ? , comundon2 = ?   WHERE id = "+BA.NumberToString(_id);
mostCurrent._sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._name.getText(),mostCurrent._txt_ip.getText(),mostCurrent._por.getText(),BA.NumberToString(mostCurrent._spinner1.getSelectedIndex()),mostCurrent._pol.getText(),mostCurrent._namesp.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("بروزرسانی با موفقیت انجام شد"),anywheresoftware.b4a.keywords.Common.False);
 };
if (_dasteh2==3) { 
_query = "UPDATE smart Set name = ?, ip = ? , port = ?, key = ?, pol = ? ,   comundoff2 = ?   WHERE id = "+BA.NumberToString(_id);
mostCurrent._sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._name.getText(),mostCurrent._txt_ip.getText(),mostCurrent._por.getText(),BA.NumberToString(mostCurrent._spinner1.getSelectedIndex()),mostCurrent._pol.getText(),mostCurrent._namesp.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("بروزرسانی با موفقیت انجام شد"),anywheresoftware.b4a.keywords.Common.False);
 };
if (_dasteh2==4) { 
_query = "UPDATE smart Set name = ?, ip = ? , port = ?, key = ?, pol = ? ,  comundon3 = ?   WHERE id = "+BA.NumberToString(_id);
mostCurrent._sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._name.getText(),mostCurrent._txt_ip.getText(),mostCurrent._por.getText(),BA.NumberToString(mostCurrent._spinner1.getSelectedIndex()),mostCurrent._pol.getText(),mostCurrent._namesp.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("بروزرسانی با موفقیت انجام شد"),anywheresoftware.b4a.keywords.Common.False);
 };
if (_dasteh2==5) { 
_query = "UPDATE smart Set name = ?, ip = ? , port = ?, key = ?, pol = ? ,   comundoff3 = ?   WHERE id = "+BA.NumberToString(_id);
mostCurrent._sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._name.getText(),mostCurrent._txt_ip.getText(),mostCurrent._por.getText(),BA.NumberToString(mostCurrent._spinner1.getSelectedIndex()),mostCurrent._pol.getText(),mostCurrent._namesp.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("بروزرسانی با موفقیت انجام شد"),anywheresoftware.b4a.keywords.Common.False);
 };
if (_dasteh2==6) { 
_query = "UPDATE smart Set name = ?, ip = ? , port = ?, key = ?, pol = ? , comundon4 = ?   WHERE id = "+BA.NumberToString(_id);
mostCurrent._sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._name.getText(),mostCurrent._txt_ip.getText(),mostCurrent._por.getText(),BA.NumberToString(mostCurrent._spinner1.getSelectedIndex()),mostCurrent._pol.getText(),mostCurrent._namesp.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("بروزرسانی با موفقیت انجام شد"),anywheresoftware.b4a.keywords.Common.False);
 };
if (_dasteh2==7) { 
_query = "UPDATE smart Set name = ?, ip = ? , port = ?, key = ?, pol = ? ,   comundoff4 = ?   WHERE id = "+BA.NumberToString(_id);
mostCurrent._sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._name.getText(),mostCurrent._txt_ip.getText(),mostCurrent._por.getText(),BA.NumberToString(mostCurrent._spinner1.getSelectedIndex()),mostCurrent._pol.getText(),mostCurrent._namesp.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("بروزرسانی با موفقیت انجام شد"),anywheresoftware.b4a.keywords.Common.False);
 };
// Runs once after whichever update branch matched, so the list shows the new name and icon.
_read();
 };
return "";
}
}
