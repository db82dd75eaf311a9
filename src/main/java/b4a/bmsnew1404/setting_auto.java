/*
 * Runs a settings screen that keeps a list of network devices in the smart table of the Learn.db
 * SQLite file, and adds rows either from typed fields or by scanning one subnet. The Android
 * lifecycle methods pass event names such as globals, activity_create and activity_pause to
 * processBA, and the underscore methods of the same names hold the screen logic. A scan starts in
 * _ser_click and runs as a loop: _cli, then _client_connected, then _syn1_newdata or _tmr_tick,
 * each of which either stores a device through _client_add or calls _cli again for the next host.
 * These handlers share static state (_ii, _conec, _key, _chip, _namer), so they depend on being
 * called in that order, and _read reopens _sql1 and rebuilds _listview1 after each insert.
 */
package b4a.bmsnew1404;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;

import java.lang.ref.WeakReference;

public class setting_auto extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. Every static
	 * underscore handler reaches its views, cursors and SQL objects through this field, so they
	 * depend on an instance being current.
	 */
	public static setting_auto mostCurrent;
	/**
	 * Tells WaitForLayout the layout has been measured and afterFirstLayout has started. onCreate
	 * resets it to false, so each new instance polls again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed as the
	 * firsttime argument and decides whether SHELL is raised in shell mode.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process. Only the first onCreate builds it, from the
	 * application context, so it outlives single activities.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * when it is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and does not mark
     * processBA paused.
     */
    public static boolean dontPause;
    /**
     * Null until the first key press on this instance, then holds whether an activity_keypress
     * handler exists, so the lookup runs once per instance; onKeyUpSubExist does the same for
     * activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
@Override
	public void onCreate(Bundle savedInstanceState) {
		// On the first creation in the process the shared processBA is built and the device scale
		// is set; on later creations an older instance left by onPause is finished instead.
		super.onCreate(savedInstanceState);
mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.bmsnew1404", "b4a.bmsnew1404.setting_auto");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
		else if (previousOne != null) {
			// The previous instance is finished only when it is still alive and is not this
			// object, which keeps one live copy of the screen.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (setting_auto).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout clears the mark after activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView, so the no-title and
		// full-screen settings come before the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// Drops the reference to the previous activity's BA until afterFirstLayout stores the new
		// one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the new WaitForLayout is not skipped because an earlier instance left the flag
		// true.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted 5 ms later only when startFromActivity returns true; wl
        // is also handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on BA.handler every 5 ms until the layout has a width, then pins the layout size and
	 * calls afterFirstLayout once. It stops early when the flag is already set or when no instance
	 * is current, as after a pause during the wait.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet. For example, a layout
			// measured after three polls is handled about 15 ms after the first post.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the params hold
			// fixed pixel sizes from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity's BA and wrapper, resets globals, then raises activity_create and
	 * activity_resume. It runs once per instance, from WaitForLayout.
	 */
	private void afterFirstLayout() {
        // An instance replaced while it waited for layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.bmsnew1404", "b4a.bmsnew1404.setting_auto");
        
        // Stored in the shared processBA through a weak reference, which onCreate of the next
        // instance clears again.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids for the layout loaded in activity_create start again from 0.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.bmsnew1404.setting_auto", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters: _activity_create calls methods on objects that _globals creates, such
        // as _sql1, _filehandler1 and _ht, so _globals must run before it.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (setting_auto) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared right after the first create, so later instances pass false as firsttime.
		isFirst = false;
		// If another instance became current during activity_create, resume is not raised for this
		// one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setting_auto) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is reached by reflection on Honeycomb and later; a failure is only
        // printed and the resume has already been raised.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Creates the list on first use. Items keep their add order, and the same item added twice
	 * appears twice in the menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Reflection errors are printed and menu building continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu, and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items the method returns false, and Android then shows no options menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
		            // Items flagged addToBar go to the action bar when there is room; the others
		            // stay in the overflow menu.
		            if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
		            }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul, so an item named Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button raises activity_actionbarhomeclick; every other item goes to the
    // default handling.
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
    // The hook's result is ignored and true is returned, so the menu is shown.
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the item title as sender and returns true, so Android treats the
	 * click as handled.
	 */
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
    /**
     * Gives the class itself; _activity_create passes it as the target when initializing the two
     * httpjob objects.
     */
    public static Class<?> getObject() {
		return setting_auto.class;
	}
    /**
     * Returns true when the key press is consumed. A hook that returns true wins; otherwise
     * activity_keypress decides, and with no such handler false is returned and onKeyDown falls
     * back to the default.
     */
    private Boolean onKeyDownHandler(int keyCode, android.view.KeyEvent event) {
    	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
    		return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and the handler runs later
			// through HandleKeyDelayed.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				// A null or true result consumes the key. A false result on back finishes the
				// activity; false on any other key returns false, so a volume key, for example,
				// reaches super.onKeyDown.
				if (res == null || res == true) {
	                return true;
	            }
	            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
					finish();
					return true;
				}
			}
        }
		return false;
    }
	/**
	 * Runs activity_keypress after onKeyDown has returned, so its result can't be passed back to
	 * Android. A false result for back finishes the activity; any other result does nothing.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc);
			if (res == null || res == true) {
               
            }
            else if (kc == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
			}
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyDown(final int keyCode, final android.view.KeyEvent event) {
		// Keys that onKeyDownHandler does not consume get the default Activity handling, which for
		// back finishes the activity.
		if (onKeyDownHandler(keyCode, event))
			return true;
		else {
			return super.onKeyDown(keyCode, event);
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Same order as key down: the hook first, then a cached check for activity_keyup, whose
		// null or true result consumes the key.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls return the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so an instance paused before that
        // raises nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        // Msgbox.dismiss is called before the pause event is raised.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (setting_auto) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (setting_auto) Pause event (activity is not paused). **");
        // Raises activity_pause with isFinishing as the userclosed argument: true when the
        // activity is being closed, false when it is only moving to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause clears mostCurrent; with dontPause set the instance stays current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the reference here stops a later onCreate from finishing a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted rather than run at once, so the resume event comes after onResume returns;
        	// ResumeMessage drops it if another instance has become current by then.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a pending message does not keep it alive. run raises
     * activity_resume only when that activity is still mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (setting_auto) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result is passed to processBA first; the hook gets only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals and resets the per-activity fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // This loop indexes grantResults by the index into permissions, so both arrays are taken
        // to have the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the class named by the package name plus ".main", by
     * reflection. Any failure is rethrown as a RuntimeException, which stops afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static String _ap = "";
public static String _p1 = "";
public static String _p2 = "";
public static String _p3 = "";
public static String _p4 = "";
public static String _pp1 = "";
public static String _pp2 = "";
public static String _pp3 = "";
public static String _pp4 = "";
/**
 * Request text written to each probed board; _cli sets it and _client_connected sends it.
 */
public static String _sw = "";
public static String _number = "";
/**
 * Last host number probed in the scan. _cli increments it before use, so it holds the address just
 * tried.
 */
public static int _ii = 0;
/**
 * Turns _sw into UTF-8 bytes before it is written to the socket.
 */
public anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bw = null;
/**
 * Stream wrapper bound to _client's streams on each successful connect; incoming data arrives in
 * _syn1_newdata.
 */
public anywheresoftware.b4a.randomaccessfile.AsyncStreams _syn1 = null;
public static int _len = 0;
public static int _id = 0;
public static int _dasteh = 0;
public static String _keys = "";
/**
 * Value that _add_manuel_click stores in the pol column; it sets this to 4 before its insert.
 */
public static int _keyse = 0;
public static String _nameadd = "";
public static int _port = 0;
/**
 * One static socket used for the whole scan: _cli closes and re-initializes it for each address.
 */
public static SocketWrapper _client = null;
/**
 * 1 from a successful connect until a reply is accepted or _tmr_tick passes the address; 0
 * otherwise.
 */
public static int _conec = 0;
/**
 * Per-address reply timeout of 2000 ms, set in _activity_create and enabled in _client_connected.
 */
public static anywheresoftware.b4a.objects.Timer _tmr = null;
public static int _idd = 0;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txt_ip = null;
public anywheresoftware.b4a.objects.ButtonWrapper _search = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
/**
 * Whole reply text of the last board that answered.
 */
public static String _chi = "";
/**
 * Display name stored with a scanned device; _syn1_newdata sets it from the reply's first
 * character.
 */
public static String _namer = "";
public static String _int1 = "";
public static String _int2 = "";
public static String _int3 = "";
public static String _int4 = "";
public static String _int5 = "";
public static String _int6 = "";
public static String _in1 = "";
public static String _in2 = "";
public static String _in3 = "";
public static String _in4 = "";
/**
 * First character of the last reply; it goes into the pol column and is set back to "0" after each
 * insert.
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
/**
 * Opened by _read and used for the list query and for both inserts.
 */
public anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Reopened before each insert; _client_add runs its ip lookup through it.
 */
public anywheresoftware.b4a.sql.SQL _sql2 = null;
public static String _dbname = "";
public static String[] _fname = null;
public static String _sp = "";
public static String _query = "";
/**
 * Part of the reply after its first 13 characters, stored in the chipid column.
 */
public static String _chip = "";
public static String _polll = "";
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur2 = null;
public static String _sqldatabasepath = "";
public static String _dast = "";
public static String _poll = "";
public anywheresoftware.b4a.objects.EditTextWrapper _name = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _back = null;
public anywheresoftware.b4a.objects.ButtonWrapper _dell = null;
public anywheresoftware.b4a.objects.ButtonWrapper _update = null;
public anywheresoftware.b4a.objects.EditTextWrapper _por = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageon = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageoff = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _restor = null;
public anywheresoftware.b4a.objects.ButtonWrapper _backup = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public b4a.bmsnew1404.httpjob _ht = null;
public b4a.bmsnew1404.httpjob _htshow = null;
public anywheresoftware.b4a.objects.collections.JSONParser _j_p = null;
public anywheresoftware.b4a.objects.collections.JSONParser _j_pp = null;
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
public anywheresoftware.b4a.objects.EditTextWrapper _pol1_add = null;
public anywheresoftware.b4a.objects.EditTextWrapper _pol2_add = null;
public anywheresoftware.b4a.objects.EditTextWrapper _pol3_add = null;
public anywheresoftware.b4a.objects.EditTextWrapper _pol4_add = null;
public anywheresoftware.b4a.objects.EditTextWrapper _name_add = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ip_add = null;
public anywheresoftware.b4a.objects.ButtonWrapper _add_manuel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ppol4_add = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ppol3_add = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ppol2_add = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ppol1_add = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner2 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner3 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner4 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cann = null;
public anywheresoftware.b4a.objects.EditTextWrapper _porter = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ed1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ed2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ed3 = null;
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
public b4a.bmsnew1404.smarttouch _smarttouch = null;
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
public b4a.bmsnew1404.starter _starter = null;
public b4a.bmsnew1404.ter _ter = null;
public b4a.bmsnew1404.b4xpages _b4xpages = null;
public b4a.bmsnew1404.b4xcollections _b4xcollections = null;
public b4a.bmsnew1404.httputils2service _httputils2service = null;
/**
 * Loads the setting_auto layout, fills the spinners, sets up the timer and shows the stored
 * devices. It is raised from afterFirstLayout after _globals.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("setting_auto",mostCurrent.activityBA);
// Both httpjob objects are initialized with this class as target and the event names ht and
// htshow.
mostCurrent._filehandler1._initialize(processBA);
mostCurrent._ht._initialize(processBA,"ht",setting_auto.getObject());
mostCurrent._htshow._initialize(processBA,"htshow",setting_auto.getObject());
mostCurrent._listview1.Clear();
// Spinners 1 to 4 get the twelve letters A to L, which their item-click handlers turn into field
// values.
mostCurrent._spinner5.Add("delay");
mostCurrent._spinner5.Add("triger");
mostCurrent._spinner1.Add("A");
mostCurrent._spinner1.Add("B");
mostCurrent._spinner1.Add("C");
mostCurrent._spinner1.Add("D");
mostCurrent._spinner1.Add("E");
mostCurrent._spinner1.Add("F");
mostCurrent._spinner1.Add("G");
mostCurrent._spinner1.Add("H");
mostCurrent._spinner1.Add("I");
mostCurrent._spinner1.Add("J");
mostCurrent._spinner1.Add("K");
mostCurrent._spinner1.Add("L");
mostCurrent._spinner2.Add("A");
mostCurrent._spinner2.Add("B");
mostCurrent._spinner2.Add("C");
mostCurrent._spinner2.Add("D");
mostCurrent._spinner2.Add("E");
mostCurrent._spinner2.Add("F");
mostCurrent._spinner2.Add("G");
mostCurrent._spinner2.Add("H");
mostCurrent._spinner2.Add("I");
mostCurrent._spinner2.Add("J");
mostCurrent._spinner2.Add("K");
mostCurrent._spinner2.Add("L");
mostCurrent._spinner3.Add("A");
mostCurrent._spinner3.Add("B");
mostCurrent._spinner3.Add("C");
mostCurrent._spinner3.Add("D");
mostCurrent._spinner3.Add("E");
mostCurrent._spinner3.Add("F");
mostCurrent._spinner3.Add("G");
mostCurrent._spinner3.Add("H");
mostCurrent._spinner3.Add("I");
mostCurrent._spinner3.Add("J");
mostCurrent._spinner3.Add("K");
mostCurrent._spinner3.Add("L");
mostCurrent._spinner4.Add("A");
mostCurrent._spinner4.Add("B");
mostCurrent._spinner4.Add("C");
mostCurrent._spinner4.Add("D");
mostCurrent._spinner4.Add("E");
mostCurrent._spinner4.Add("F");
mostCurrent._spinner4.Add("G");
mostCurrent._spinner4.Add("H");
mostCurrent._spinner4.Add("I");
mostCurrent._spinner4.Add("J");
mostCurrent._spinner4.Add("K");
mostCurrent._spinner4.Add("L");
// The timer is given its 2000 ms interval and the event prefix tmr here; _client_connected turns
// it on.
_tmr.Initialize(processBA,"tmr",2000);
// Fills _listview1 from the database, copying Learn.db from the assets first when it is missing.
_read();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Stores one device from the typed fields. Each empty field becomes "0" and an empty name becomes
 * "Key"; for example, with pol1_add "B" and the other pol fields empty, _p1 is "B" and _p2 to _p4
 * are "0".
 */
public static String  _add_manuel_click() throws Exception{
if ((mostCurrent._pol1_add.getText()).equals("") == false) { 
_p1 = mostCurrent._pol1_add.getText();
 }else {
_p1 = "0";
 };
if ((mostCurrent._pol2_add.getText()).equals("") == false) { 
_p2 = mostCurrent._pol2_add.getText();
 }else {
_p2 = "0";
 };
if ((mostCurrent._pol3_add.getText()).equals("") == false) { 
_p3 = mostCurrent._pol3_add.getText();
 }else {
_p3 = "0";
 };
if ((mostCurrent._pol4_add.getText()).equals("") == false) { 
_p4 = mostCurrent._pol4_add.getText();
 }else {
_p4 = "0";
 };
if ((mostCurrent._ppol1_add.getText()).equals("") == false) { 
_pp1 = mostCurrent._ppol1_add.getText();
 }else {
_pp1 = "0";
 };
if ((mostCurrent._ppol2_add.getText()).equals("") == false) { 
_pp2 = mostCurrent._ppol2_add.getText();
 }else {
_pp2 = "0";
 };
if ((mostCurrent._ppol3_add.getText()).equals("") == false) { 
_pp3 = mostCurrent._ppol3_add.getText();
 }else {
_pp3 = "0";
 };
if ((mostCurrent._ppol4_add.getText()).equals("") == false) { 
_pp4 = mostCurrent._ppol4_add.getText();
 }else {
_pp4 = "0";
 };
if ((mostCurrent._name_add.getText()).equals("") == false) { 
_nameadd = mostCurrent._name_add.getText();
 }else {
_nameadd = "Key";
 };
_keyse = 4;
// _sql2 is reopened here, while the insert runs through _sql1, which _read left open.
mostCurrent._sql2.Close();
mostCurrent._sql2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._query = "INSERT INTO smart (ip,port,chipid,key,pol,name,pol1,pol2,pol3,pol4,pol5,pol6,pol7,pol8,pol9,pol10,pol11,pol12,label1,label2,label3,label4,label5,label6,label7,label8,label9,label10,label11,label12,p1,p2,p3,p4,pp1,pp2,pp3,pp4 ) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,? )";
// Fixed values go in with the typed ones: port "80", chipid "0000", the key column 1 and the pol
// column _keyse. The twelve pol and twelve label columns get fixed placeholder text.
mostCurrent._sql1.ExecNonQuery2(mostCurrent._query,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._ip_add.getText(),"80","0000",1,_keyse,_nameadd,"sadeh","sadeh","sadeh","sadeh","sadeh","sadeh","sadeh","sadeh","sadeh","sadeh","sadeh","sadeh",".",".",".",".",".",".",".",".",".",".",".",".",_p1,_p2,_p3,_p4,_pp1,_pp2,_pp3,_pp4}));
_key = "0";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0636\u0627\u0641\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
// Rebuilds the list so the new row shows at once.
_read();
return "";
}
/**
 * Closes this screen.
 */
public static String  _backk_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Opens the activity whose class _can's getObject returns.
 */
public static String  _cann_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._can.getObject());
return "";
}
public static String  _cli() throws Exception{
// Moves on to the next host address of the subnet and probes it.
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The host number is increased before use, so a scan left at 9 probes host 10 next, built as
// ed1.ed2.ed3.10.
_ii = _ii+1;
// The loop ends after host 255: at 256 nothing is probed, so no later event calls _cli again.
if (_ii<256) { 
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(mostCurrent._ed1.getText()+"."+mostCurrent._ed2.getText()+"."+mostCurrent._ed3.getText()+"."+BA.NumberToString(_ii)));
// The old socket is closed and a new one made for each address; the connect result is raised as
// client_connected with a 2000 ms timeout.
_client.Close();
_client.Initialize("client");
// The port text is parsed as a double and truncated, so "8080" gives 8080. Text that is not a
// number throws NumberFormatException.
_client.Connect(processBA,mostCurrent._edittext2.getText(),(int)(Double.parseDouble(mostCurrent._porter.getText())),2000);
// The request is "status" followed by a line feed, encoded in UTF-8.
// _client_connected sends it once the probed board is connected.
_sw = "status"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10));
 };
return "";
}
/**
 * Checks whether the probed ip is already stored. A stored row shows a toast and moves on; no row
 * makes setPosition(0) throw, and the catch block inserts the device. Either path refreshes the
 * list and calls _cli, so the scan continues.
 */
public static String  _client_add() throws Exception{
try {
mostCurrent._sql2.Close();
mostCurrent._sql2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cur2 = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._sql2.ExecQuery2("select * from smart where ip = ? ",new String[]{mostCurrent._edittext2.getText()}));
// With no stored row this throws, and the catch block stores the new device.
mostCurrent._cur2.setPosition(0);
// The stored ip is shown in the _chipid label before it is compared.
mostCurrent._chipid.setText(BA.ObjectToCharSequence(mostCurrent._cur2.GetString("ip")));
// The stored ip is compared with the probed address in _edittext2; this is what tells a repeat
// from a new device.
if ((mostCurrent._cur2.GetString("ip")).equals(mostCurrent._edittext2.getText())) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u06a9\u0631\u0627\u0631\u06cc !!!!!"),anywheresoftware.b4a.keywords.Common.False);
_key = "0";
_read();
// The scan continues from here to the next host.
_cli();
 };
mostCurrent._cur2.Close();
 } 
       catch (Exception e) {
			// The exception is kept on processBA before the insert runs.
			processBA.setLastException(e);
mostCurrent._cur2.Close();
mostCurrent._query = "INSERT INTO smart (ip,port,chipid,key,pol,name,pol1,pol2,pol3,pol4,pol5,pol6,pol7,pol8,pol9,pol10,pol11,pol12,label1,label2,label3,label4,label5,label6,label7,label8,label9,label10,label11,label12,p1,p2,p3,p4,pp1,pp2,pp3,pp4 ) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,? )";
// Column order: ip, port from _porter, chipid from _chip, key column 1, pol column the reply's
// type character, then _namer. For example, a reply starting with "c" stores pol "c" and name
// "Cooler". The eight p and pp columns get "0".
mostCurrent._sql1.ExecNonQuery2(mostCurrent._query,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._edittext2.getText(),mostCurrent._porter.getText(),_chip,1,_key,_namer,"sadeh","sadeh","sadeh","sadeh","sadeh","sadeh","sadeh","sadeh","sadeh","sadeh","sadeh","sadeh",".",".",".",".",".",".",".",".",".",".",".",".","0","0","0","0","0","0","0","0"}));
_key = "0";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0636\u0627\u0641\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
_read();
// The new row is in the list before the scan moves on.
_cli();
 }
;
return "";
}
public static String  _client_connected(boolean _success) throws Exception{
// Only a connected socket gets its AsyncStreams bound and the request sent. _conec set to 1
// lets the first reply that names a known board type be acted on.
if (_success) { 
mostCurrent._syn1.Initialize(processBA,_client.getInputStream(),_client.getOutputStream(),"syn1");
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
_conec = 1;
// an address that gives no board reply within 2 s is passed by _tmr_tick
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
// A failed connect moves on to the next host at once, without waiting for _tmr.
_conec = 0;
_cli();
 };
return "";
}
/**
 * Resets every per-activity field and creates new view wrappers, cursors and SQL objects. It runs
 * before each activity_create, so static values such as _ii and _conec also go back to 0 when the
 * activity is recreated.
 */
public static String  _globals() throws Exception{
_p1 = "";
_p2 = "";
_p3 = "";
_p4 = "";
_pp1 = "";
_pp2 = "";
_pp3 = "";
_pp4 = "";
_sw = "";
_number = "";
_ii = 0;
mostCurrent._bw = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
mostCurrent._syn1 = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_len = 0;
_id = 0;
// Defaults: _dasteh 1, _keys "2", _keyse 1 and _port 80.
_dasteh = 1;
_keys = "2";
_keyse = 1;
_nameadd = "";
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
_chi = "";
// _namer starts as "Name" until a reply sets a type name.
_namer = "Name";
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
// Three file names kept in _fname.
_fname = new String[]{"db.db","db.db-shm","db.db-wal"};
_sp = "";
mostCurrent._sql1 = new anywheresoftware.b4a.sql.SQL();
_query = "";
_chip = "";
_polll = "";
mostCurrent._cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._cur2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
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
// _ap gets a fixed starting value here.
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
mostCurrent._backk = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittext2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ser = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._pol1_add = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pol2_add = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pol3_add = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pol4_add = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._name_add = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ip_add = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._add_manuel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ppol4_add = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ppol3_add = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ppol2_add = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ppol1_add = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spinner2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner3 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner4 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner5 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._cann = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._porter = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ed1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ed2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ed3 = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
/**
 * Creates the static socket and timer that the scan shares across handlers.
 */
public static String  _process_globals() throws Exception{
_client = new SocketWrapper();
_tmr = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Reloads the device list from the smart table. It is called on create and after each insert, so
 * the list always matches the table after an add.
 */
public static String  _read() throws Exception{
// On first use the database is copied from the assets into internal storage, so the app starts
// from the bundled table.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Learn.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db");
 };
// _sql1 is closed and reopened, so each call starts on a fresh connection to the internal file.
mostCurrent._sql1.Close();
mostCurrent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cur = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select * from smart"));
mostCurrent._listview1.Clear();
{
// The last index is the row count minus 1; an empty table gives -1, the loop body never runs and
// the list stays cleared.
final int limit = mostCurrent._cur.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
mostCurrent._cur.setPosition(_i);
// Each row shows its name, indented by spaces, above its ip, with an asset image named after the
// key column; a key of 1 loads "1.png".
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("                  "+mostCurrent._cur.GetString("name")),BA.ObjectToCharSequence(mostCurrent._cur.GetString("ip")),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cur.GetString("key")+".png").getObject());
 }
};
mostCurrent._cur.Close();
return "";
}
/**
 * Starts a scan at the host after the number typed in _edittext1; typing 20 probes host 21 first.
 * Empty text shows a toast; a parse error or an exception from the first _cli call is caught and
 * shows the "error " toast.
 */
public static String  _ser_click() throws Exception{
try {
if ((mostCurrent._edittext1.getText()).equals("") == false) { 
_ii = (int)(Double.parseDouble(mostCurrent._edittext1.getText()));
_cli();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0631\u0646\u062c \u0627\u06cc\u067e\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f "),anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("error "),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Copies the chosen letter into pol1_add in upper case and into ppol1_add in lower case, so
 * choosing C gives "C" and "c". A selection outside A to L changes nothing. Spinners 2 to 4 do the
 * same for their own pair of fields.
 */
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
if ((mostCurrent._spinner1.getSelectedItem()).equals("A")) { 
mostCurrent._pol1_add.setText(BA.ObjectToCharSequence("A"));
mostCurrent._ppol1_add.setText(BA.ObjectToCharSequence("a"));
 }else if((mostCurrent._spinner1.getSelectedItem()).equals("B")) { 
mostCurrent._pol1_add.setText(BA.ObjectToCharSequence("B"));
mostCurrent._ppol1_add.setText(BA.ObjectToCharSequence("b"));
 }else if((mostCurrent._spinner1.getSelectedItem()).equals("C")) { 
mostCurrent._pol1_add.setText(BA.ObjectToCharSequence("C"));
mostCurrent._ppol1_add.setText(BA.ObjectToCharSequence("c"));
 }else if((mostCurrent._spinner1.getSelectedItem()).equals("D")) { 
mostCurrent._pol1_add.setText(BA.ObjectToCharSequence("D"));
mostCurrent._ppol1_add.setText(BA.ObjectToCharSequence("d"));
 }else if((mostCurrent._spinner1.getSelectedItem()).equals("E")) { 
mostCurrent._pol1_add.setText(BA.ObjectToCharSequence("E"));
mostCurrent._ppol1_add.setText(BA.ObjectToCharSequence("e"));
 }else if((mostCurrent._spinner1.getSelectedItem()).equals("F")) { 
mostCurrent._pol1_add.setText(BA.ObjectToCharSequence("F"));
mostCurrent._ppol1_add.setText(BA.ObjectToCharSequence("f"));
 }else if((mostCurrent._spinner1.getSelectedItem()).equals("G")) { 
mostCurrent._pol1_add.setText(BA.ObjectToCharSequence("G"));
mostCurrent._ppol1_add.setText(BA.ObjectToCharSequence("g"));
 }else if((mostCurrent._spinner1.getSelectedItem()).equals("H")) { 
mostCurrent._pol1_add.setText(BA.ObjectToCharSequence("H"));
mostCurrent._ppol1_add.setText(BA.ObjectToCharSequence("h"));
 }else if((mostCurrent._spinner1.getSelectedItem()).equals("I")) { 
mostCurrent._pol1_add.setText(BA.ObjectToCharSequence("I"));
mostCurrent._ppol1_add.setText(BA.ObjectToCharSequence("i"));
 }else if((mostCurrent._spinner1.getSelectedItem()).equals("J")) { 
mostCurrent._pol1_add.setText(BA.ObjectToCharSequence("J"));
mostCurrent._ppol1_add.setText(BA.ObjectToCharSequence("j"));
 }else if((mostCurrent._spinner1.getSelectedItem()).equals("K")) { 
mostCurrent._pol1_add.setText(BA.ObjectToCharSequence("K"));
mostCurrent._ppol1_add.setText(BA.ObjectToCharSequence("k"));
 }else if((mostCurrent._spinner1.getSelectedItem()).equals("L")) { 
mostCurrent._pol1_add.setText(BA.ObjectToCharSequence("L"));
mostCurrent._ppol1_add.setText(BA.ObjectToCharSequence("l"));
 };
return "";
}
public static String  _spinner2_itemclick(int _position,Object _value) throws Exception{
if ((mostCurrent._spinner2.getSelectedItem()).equals("A")) { 
mostCurrent._pol2_add.setText(BA.ObjectToCharSequence("A"));
mostCurrent._ppol2_add.setText(BA.ObjectToCharSequence("a"));
 }else if((mostCurrent._spinner2.getSelectedItem()).equals("B")) { 
mostCurrent._pol2_add.setText(BA.ObjectToCharSequence("B"));
mostCurrent._ppol2_add.setText(BA.ObjectToCharSequence("b"));
 }else if((mostCurrent._spinner2.getSelectedItem()).equals("C")) { 
mostCurrent._pol2_add.setText(BA.ObjectToCharSequence("C"));
mostCurrent._ppol2_add.setText(BA.ObjectToCharSequence("c"));
 }else if((mostCurrent._spinner2.getSelectedItem()).equals("D")) { 
mostCurrent._pol2_add.setText(BA.ObjectToCharSequence("D"));
mostCurrent._ppol2_add.setText(BA.ObjectToCharSequence("d"));
 }else if((mostCurrent._spinner2.getSelectedItem()).equals("E")) { 
mostCurrent._pol2_add.setText(BA.ObjectToCharSequence("E"));
mostCurrent._ppol2_add.setText(BA.ObjectToCharSequence("e"));
 }else if((mostCurrent._spinner2.getSelectedItem()).equals("F")) { 
mostCurrent._pol2_add.setText(BA.ObjectToCharSequence("F"));
mostCurrent._ppol2_add.setText(BA.ObjectToCharSequence("f"));
 }else if((mostCurrent._spinner2.getSelectedItem()).equals("G")) { 
mostCurrent._pol2_add.setText(BA.ObjectToCharSequence("G"));
mostCurrent._ppol2_add.setText(BA.ObjectToCharSequence("g"));
 }else if((mostCurrent._spinner2.getSelectedItem()).equals("H")) { 
mostCurrent._pol2_add.setText(BA.ObjectToCharSequence("H"));
mostCurrent._ppol2_add.setText(BA.ObjectToCharSequence("h"));
 }else if((mostCurrent._spinner2.getSelectedItem()).equals("I")) { 
mostCurrent._pol2_add.setText(BA.ObjectToCharSequence("I"));
mostCurrent._ppol2_add.setText(BA.ObjectToCharSequence("i"));
 }else if((mostCurrent._spinner2.getSelectedItem()).equals("J")) { 
mostCurrent._pol2_add.setText(BA.ObjectToCharSequence("J"));
mostCurrent._ppol2_add.setText(BA.ObjectToCharSequence("j"));
 }else if((mostCurrent._spinner2.getSelectedItem()).equals("K")) { 
mostCurrent._pol2_add.setText(BA.ObjectToCharSequence("K"));
mostCurrent._ppol2_add.setText(BA.ObjectToCharSequence("k"));
 }else if((mostCurrent._spinner2.getSelectedItem()).equals("L")) { 
mostCurrent._pol2_add.setText(BA.ObjectToCharSequence("L"));
mostCurrent._ppol2_add.setText(BA.ObjectToCharSequence("l"));
 };
return "";
}
public static String  _spinner3_itemclick(int _position,Object _value) throws Exception{
if ((mostCurrent._spinner3.getSelectedItem()).equals("A")) { 
mostCurrent._pol3_add.setText(BA.ObjectToCharSequence("A"));
mostCurrent._ppol3_add.setText(BA.ObjectToCharSequence("a"));
 }else if((mostCurrent._spinner3.getSelectedItem()).equals("B")) { 
mostCurrent._pol3_add.setText(BA.ObjectToCharSequence("B"));
mostCurrent._ppol3_add.setText(BA.ObjectToCharSequence("b"));
 }else if((mostCurrent._spinner3.getSelectedItem()).equals("C")) { 
mostCurrent._pol3_add.setText(BA.ObjectToCharSequence("C"));
mostCurrent._ppol3_add.setText(BA.ObjectToCharSequence("c"));
 }else if((mostCurrent._spinner3.getSelectedItem()).equals("D")) { 
mostCurrent._pol3_add.setText(BA.ObjectToCharSequence("D"));
mostCurrent._ppol3_add.setText(BA.ObjectToCharSequence("d"));
 }else if((mostCurrent._spinner3.getSelectedItem()).equals("E")) { 
mostCurrent._pol3_add.setText(BA.ObjectToCharSequence("E"));
mostCurrent._ppol3_add.setText(BA.ObjectToCharSequence("e"));
 }else if((mostCurrent._spinner3.getSelectedItem()).equals("F")) { 
mostCurrent._pol3_add.setText(BA.ObjectToCharSequence("F"));
mostCurrent._ppol3_add.setText(BA.ObjectToCharSequence("f"));
 }else if((mostCurrent._spinner3.getSelectedItem()).equals("G")) { 
mostCurrent._pol3_add.setText(BA.ObjectToCharSequence("G"));
mostCurrent._ppol3_add.setText(BA.ObjectToCharSequence("g"));
 }else if((mostCurrent._spinner3.getSelectedItem()).equals("H")) { 
mostCurrent._pol3_add.setText(BA.ObjectToCharSequence("H"));
mostCurrent._ppol3_add.setText(BA.ObjectToCharSequence("h"));
 }else if((mostCurrent._spinner3.getSelectedItem()).equals("I")) { 
mostCurrent._pol3_add.setText(BA.ObjectToCharSequence("I"));
mostCurrent._ppol3_add.setText(BA.ObjectToCharSequence("i"));
 }else if((mostCurrent._spinner3.getSelectedItem()).equals("J")) { 
mostCurrent._pol3_add.setText(BA.ObjectToCharSequence("J"));
mostCurrent._ppol3_add.setText(BA.ObjectToCharSequence("j"));
 }else if((mostCurrent._spinner3.getSelectedItem()).equals("K")) { 
mostCurrent._pol3_add.setText(BA.ObjectToCharSequence("K"));
mostCurrent._ppol3_add.setText(BA.ObjectToCharSequence("k"));
 }else if((mostCurrent._spinner3.getSelectedItem()).equals("L")) { 
mostCurrent._pol3_add.setText(BA.ObjectToCharSequence("L"));
mostCurrent._ppol3_add.setText(BA.ObjectToCharSequence("l"));
 };
return "";
}
public static String  _spinner4_itemclick(int _position,Object _value) throws Exception{
if ((mostCurrent._spinner4.getSelectedItem()).equals("A")) { 
mostCurrent._pol4_add.setText(BA.ObjectToCharSequence("A"));
mostCurrent._ppol4_add.setText(BA.ObjectToCharSequence("a"));
 }else if((mostCurrent._spinner4.getSelectedItem()).equals("B")) { 
mostCurrent._pol4_add.setText(BA.ObjectToCharSequence("B"));
mostCurrent._ppol4_add.setText(BA.ObjectToCharSequence("b"));
 }else if((mostCurrent._spinner4.getSelectedItem()).equals("C")) { 
mostCurrent._pol4_add.setText(BA.ObjectToCharSequence("C"));
mostCurrent._ppol4_add.setText(BA.ObjectToCharSequence("c"));
 }else if((mostCurrent._spinner4.getSelectedItem()).equals("D")) { 
mostCurrent._pol4_add.setText(BA.ObjectToCharSequence("D"));
mostCurrent._ppol4_add.setText(BA.ObjectToCharSequence("d"));
 }else if((mostCurrent._spinner4.getSelectedItem()).equals("E")) { 
mostCurrent._pol4_add.setText(BA.ObjectToCharSequence("E"));
mostCurrent._ppol4_add.setText(BA.ObjectToCharSequence("e"));
 }else if((mostCurrent._spinner4.getSelectedItem()).equals("F")) { 
mostCurrent._pol4_add.setText(BA.ObjectToCharSequence("F"));
mostCurrent._ppol4_add.setText(BA.ObjectToCharSequence("f"));
 }else if((mostCurrent._spinner4.getSelectedItem()).equals("G")) { 
mostCurrent._pol4_add.setText(BA.ObjectToCharSequence("G"));
mostCurrent._ppol4_add.setText(BA.ObjectToCharSequence("g"));
 }else if((mostCurrent._spinner4.getSelectedItem()).equals("H")) { 
mostCurrent._pol4_add.setText(BA.ObjectToCharSequence("H"));
mostCurrent._ppol4_add.setText(BA.ObjectToCharSequence("h"));
 }else if((mostCurrent._spinner4.getSelectedItem()).equals("I")) { 
mostCurrent._pol4_add.setText(BA.ObjectToCharSequence("I"));
mostCurrent._ppol4_add.setText(BA.ObjectToCharSequence("i"));
 }else if((mostCurrent._spinner4.getSelectedItem()).equals("J")) { 
mostCurrent._pol4_add.setText(BA.ObjectToCharSequence("J"));
mostCurrent._ppol4_add.setText(BA.ObjectToCharSequence("j"));
 }else if((mostCurrent._spinner4.getSelectedItem()).equals("K")) { 
mostCurrent._pol4_add.setText(BA.ObjectToCharSequence("K"));
mostCurrent._ppol4_add.setText(BA.ObjectToCharSequence("k"));
 }else if((mostCurrent._spinner4.getSelectedItem()).equals("L")) { 
mostCurrent._pol4_add.setText(BA.ObjectToCharSequence("L"));
mostCurrent._ppol4_add.setText(BA.ObjectToCharSequence("l"));
 };
return "";
}
/**
 * Selections on this spinner have no effect.
 */
public static String  _spinner5_itemclick(int _position,Object _value) throws Exception{
return "";
}
/**
 * Raised 2 s after a connect when no reply has named a known board type (a short or unknown reply,
 * or none): the scan moves on to the next address.
 */
public static String  _tmr_tick() throws Exception{
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// _conec is 0 after an accepted reply or a failed connect, and those paths have already called
// _cli, so the tick then does nothing.
if (_conec==1) { 
_conec = 0;
_cli();
 };
return "";
}
/**
 * Reads a board's reply and stores the device when the first character names a known type and the
 * connection is still waiting for one.
 */
public static String  _syn1_newdata(byte[] _buffer) throws Exception{
_len = _buffer.length;
// Replies of 4 bytes or fewer are ignored, and _tmr_tick later moves the scan on.
if (_len>4) { 
// Requires the first five bytes to decode to a non-empty string.
if (((anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,0,5,"UTF-8")).equals("") == false)) { 
// The first byte tells the device type; the chip id follows the first 13 characters (type and 12 states).
_key = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,0,1,"UTF-8");
// The four characters after the type character go into _in1 to _in4.
_in1 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,1,1,"UTF-8");
_in2 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,2,1,"UTF-8");
_in3 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,3,1,"UTF-8");
_in4 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,4,1,"UTF-8");
_chi = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,0,_buffer.length,"UTF-8");
// Math.min keeps the start index inside the string: a 20-character reply gives the 7 characters
// from index 13, and a 10-character reply gives an empty chip id.
_chip = _chi.substring(Math.min(13,_chi.length()),_chi.length());
// Each recognised type sets its own display name and clears _conec first, so a second reply from
// the same connection adds nothing. A reply with any other first character leaves _conec at 1, and
// _tmr_tick then moves the scan on.
if ((_key).equals("1") && _conec==1) { 
_conec = 0;
_namer = "SmartKey";
_client_add();
 };
if ((_key).equals("2") && _conec==1) { 
_conec = 0;
_namer = "SmartKey";
_client_add();
 };
if ((_key).equals("3") && _conec==1) { 
_conec = 0;
_namer = "SmartKey";
_client_add();
 };
if ((_key).equals("4") && _conec==1) { 
_conec = 0;
_namer = "SmartKey";
_client_add();
 };
// The type checks are case-sensitive, so "P" matches Pardeh but "p" matches no type.
if ((_key).equals("k") && _conec==1) { 
_conec = 0;
_namer = "Asansor";
_client_add();
 };
if ((_key).equals("b") && _conec==1) { 
_conec = 0;
_namer = "BoardRl";
_client_add();
 };
if ((_key).equals("c") && _conec==1) { 
_conec = 0;
_namer = "Cooler";
_client_add();
 };
if ((_key).equals("t") && _conec==1) { 
_conec = 0;
_namer = "Termustat";
_client_add();
 };
if ((_key).equals("P") && _conec==1) { 
_conec = 0;
_namer = "Pardeh";
_client_add();
 };
if ((_key).equals("R") && _conec==1) { 
_conec = 0;
_namer = "Priz";
_client_add();
 };
 };
 };
return "";
}
}
