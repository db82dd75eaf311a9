/*
 * Runs an Android screen that lists the rows of a SQLite table named smart and adds new rows for
 * hosts contacted over a TCP socket on port 80. The lifecycle code at the top builds a shared
 * processBA once per process and waits in WaitForLayout until the root layout has a width. It then
 * runs the globals and activity_create steps, and passes later lifecycle, menu, key and permission
 * callbacks on as named events or hooks. On create the screen fills its spinners and calls _read,
 * which copies the bundled database into internal storage when it is absent and lists the stored
 * rows. The search flow runs _ser_click, then _cli, then _client_connected, which writes the
 * status command; the first reply longer than four bytes, handled in _syn1_newdata, shows the chip
 * id and enables the add button. _add_manuel_click then inserts one row built from the form fields
 * and calls _read again.
 */
package b4a.bmsnew1404;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static fields are shared by every instance in the process: mostCurrent follows the instance last
 * created or resumed and is cleared on a pause that dontPause does not suppress, and previousOne
 * lets a new instance finish an older one that is still alive.
 */
public class can extends Activity implements B4AActivity{
	public static can mostCurrent;
	/**
	 * Set false in each onCreate and true once WaitForLayout sees a laid-out root; because
	 * WaitForLayout returns at once while it is true, afterFirstLayout runs at most once after
	 * each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout pass completes; it is passed to activity_create as the
	 * first-time flag and decides whether the SHELL event is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and reused after that; onCreate uses its null
	 * check to tell a fresh process from a later instance.
	 */
	public static BA processBA;
	/**
	 * Built in afterFirstLayout, so it stays null until the first layout pass; onResume checks it,
	 * and onPause checks _activity, which is set in the same step.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem; while it is null, onCreateOptionsMenu returns false and
     * Android shows no options menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read in onCreate together with includeTitle; with these values the window requests no title
	 * bar and sets the fullscreen flag.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it if
     * it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set, and logs a different line.
     */
    public static boolean dontPause;
    

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this; 
        if (processBA == null) {
            // First creation in the process: processBA is built on the application context so it
            // does not hold this instance, and the display density is set only on this branch.
            processBA = new BA(this.getApplicationContext(), null, null, "b4a.bmsnew1404", "b4a.bmsnew1404.can");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			// An older instance that paused without finishing can still be alive here; finishing
			// it leaves only the new instance.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (can).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout clears the flag after the layout pass and
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the previous instance's activity-level reference; afterFirstLayout installs a new
        // one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout runnable created for this instance performs the layout
		// setup again.
		afterFirstLayout = false;
	    WaitForLayout wl = new WaitForLayout();
        // wl is passed to startFromActivity, and is also posted with a 5 ms delay only when that
        // call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root BALayout reports a nonzero width, then copies the measured
	 * height and width into its layout params and runs afterFirstLayout on the current instance.
	 * It stops without reposting once setup has run or once mostCurrent is null, for example after
	 * a pause.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs the create sequence once the root has a size: it builds activityBA and _activity, runs
	 * process globals and this instance's globals, raises activity_create, then the resume path
	 * and a menu refresh. The check at entry skips an instance that was already replaced, and the
	 * second check after activity_create skips the resume part if another instance took over while
	 * that event ran.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.bmsnew1404", "b4a.bmsnew1404.can");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // The extra SHELL and CREATE events and the shell reinitialization run only when the
        // shell-mode check is true; in other runs this block is skipped.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.bmsnew1404.can", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The globals event, which matches _globals below, must run before activity_create,
        // because _activity_create uses the wrappers, the SQL objects and _dbname that _globals
        // sets.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (can) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has run, so a later onCreate in the same process
		// passes false.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (can) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt through reflection, so items added
        // through addMenuItem during activity_create reach onCreateOptionsMenu; any failure is
        // only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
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
            // The home button is enabled only when a handler named activity_actionbarhomeclick
            // exists; everything runs through reflection, and any failure is only printed, so menu
            // creation continues.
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
			// The event name is lowercased before the _click suffix is added, so an item with the
			// event name MnuSave raises mnusave_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	@Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button enabled in onCreateOptionsMenu arrives here as android.R.id.home; its
        // click is raised as activity_actionbarhomeclick and consumed, and every other item goes
        // to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        // Returns true whatever the hook does, so the menu is always shown.
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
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
       // The event is raised only when a handler with that name exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the stored event name plus _click, with the clicked item's title as the first
	 * argument, and always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Passed in _activity_create to the initializers of _ht and _htshow.
     */
    public static Class<?> getObject() {
		return can.class;
	}
	/**
	 * Filled on the first key press, so subExists runs at most once per instance; null means the
	 * check has not run yet. onKeyUpSubExist works the same way for activity_keyup.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null) 
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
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
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * runDirectly treats a null or true handler result as consumed. A false result for Back
	 * finishes the activity, so Back still closes the screen on the posted path, where onKeyDown
	 * has already returned true. For any other key, false is returned so that onKeyDown calls the
	 * default handler.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
		// setIntent makes later getIntent calls return the new intent instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (can) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (can) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears previousOne whichever instance it refers to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its instance weakly and does its work only if that instance is still mostCurrent when
     * the message runs, so a resume queued for an instance that has since paused or been replaced
     * is dropped.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            can mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (can) Resume **");
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission. A granted permission
        // is passed as true, so for example [CAMERA, LOCATION] with [0, -1]
        // raises (CAMERA, true) and then (LOCATION, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Calls initializeProcessGlobals on the class named by the application's package name plus .main,
 * found through reflection at run time. Any failure, including a missing class or method, is
 * rethrown unchecked and propagates out of afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bw = null;
/**
 * Stream pair for the socket, set up in _client_connected; replies arrive in _syn1_newdata under
 * the event prefix syn1.
 */
public anywheresoftware.b4a.randomaccessfile.AsyncStreams _syn1 = null;
/**
 * _p1 to _p4 hold the form values read in _add_manuel_click, or 0 when a field is empty, and are
 * written to columns p1 to p4.
 */
public static String _p1 = "";
public static String _p2 = "";
public static String _p3 = "";
public static String _p4 = "";
/**
 * _pp1 to _pp4 work the same way for the ppol fields and columns pp1 to pp4.
 */
public static String _pp1 = "";
public static String _pp2 = "";
public static String _pp3 = "";
public static String _pp4 = "";
/**
 * Command text that _cli sets and _client_connected writes to the socket.
 */
public static String _sw = "";
public static String _number = "";
/**
 * Target IP copied from _ip_add in _ser_click and used by _cli.
 */
public static String _ii = "";
/**
 * Byte count of the last reply received in _syn1_newdata.
 */
public static int _len = 0;
public static int _id = 0;
public static String _dast = "";
public static int _dasteh = 0;
public static String _keys = "";
/**
 * Set to 4 before each insert and stored in the pol column.
 */
public static int _keyse = 0;
/**
 * Name stored by a manual add; it becomes Key when the name field is empty.
 */
public static String _nameadd = "";
public static int _port = 0;
/**
 * Set to 1 by a successful connect and cleared by the first accepted reply, so only that reply
 * enables the add button; a failed connect also clears it.
 */
public static int _conec = 0;
public static int _idd = 0;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txt_ip = null;
public anywheresoftware.b4a.objects.ButtonWrapper _search = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
/**
 * The whole reply from the last accepted read, decoded as UTF-8.
 */
public static String _chi = "";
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
public static String _key = "";
public static String _nam = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview6 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _add = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public b4a.bmsnew1404.b4xpages _b4xpages = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4a.bmsnew1404.filehandler _filehandler1 = null;
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.sql.SQL _sql2 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur2 = null;
/**
 * File name used both in assets and in internal storage; _read copies the asset over when the
 * internal file is missing.
 */
public static String _dbname = "";
public static String[] _fname = null;
public static String _sp = "";
public static String _query = "";
public b4a.bmsnew1404.b4xcollections _b4xcollections = null;
/**
 * The reply text after its first 13 characters, shown in _chipid.
 */
public static String _chip = "";
public static String _polll = "";
public static String _sqldatabasepath = "";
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
public static String _ap = "";
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
/**
 * Its text is inserted as the chipid column, so an add uses whatever the last accepted reply put
 * here.
 */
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
public anywheresoftware.b4a.objects.ButtonWrapper _ipscan = null;
/**
 * Static, so a single socket is shared by every instance; _process_globals creates it and each
 * _cli call closes it and connects again.
 */
public static anywheresoftware.b4a.objects.SocketWrapper _client = null;
public b4a.bmsnew1404.main _main = null;
public b4a.bmsnew1404.activity2 _activity2 = null;
public b4a.bmsnew1404.board_rl _board_rl = null;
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
public b4a.bmsnew1404.setting_auto _setting_auto = null;
public b4a.bmsnew1404.starter _starter = null;
public b4a.bmsnew1404.ter _ter = null;
public b4a.bmsnew1404.httputils2service _httputils2service = null;
/**
 * Loads the layout file cane, initializes the file handler and the two jobs with this class as
 * their target, and fills the spinners: spinner5 with 1 to 10, and spinner1 to spinner4 with A to
 * L each. It ends with _read, which lists the stored rows and disables the add button until a
 * device reply arrives.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("cane",mostCurrent.activityBA);
mostCurrent._filehandler1._initialize(processBA);
mostCurrent._ht._initialize(processBA,"ht",can.getObject());
mostCurrent._htshow._initialize(processBA,"htshow",can.getObject());
mostCurrent._listview1.Clear();
// The item chosen in spinner5 is inserted as the dasteh column.
mostCurrent._spinner5.Add("1");
mostCurrent._spinner5.Add("2");
mostCurrent._spinner5.Add("3");
mostCurrent._spinner5.Add("4");
mostCurrent._spinner5.Add("5");
mostCurrent._spinner5.Add("6");
mostCurrent._spinner5.Add("7");
mostCurrent._spinner5.Add("8");
mostCurrent._spinner5.Add("9");
mostCurrent._spinner5.Add("10");
// spinner1 to spinner4 each offer A to L; choosing a letter fills the matching pol and ppol fields
// through the itemclick handlers below.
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
_read();
return "";
}
/**
 * Reads the four pol fields, the four ppol fields and the name, using 0 or Key for empty ones, and
 * inserts one row into smart. The IP comes from _ip_add, dasteh from spinner5 and chipid from the
 * _chipid label. Fixed values fill the rest: port 80, key 1, pol 4, sadeh for pol1 to pol12 and a
 * dot for label1 to label12. Example: pol1_add A, ppol1_add a, everything else empty gives p1 A,
 * pp1 a, p2 to p4 and pp2 to pp4 0, and name Key.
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
mostCurrent._sql2.Close();
mostCurrent._sql2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname,anywheresoftware.b4a.keywords.Common.True);
// Values are bound by position, so the array below must keep the same order and count as this
// column list.
_query = "INSERT INTO smart (dasteh,ip,port,chipid,key,pol,name,pol1,pol2,pol3,pol4,pol5,pol6,pol7,pol8,pol9,pol10,pol11,pol12,label1,label2,label3,label4,label5,label6,label7,label8,label9,label10,label11,label12,p1,p2,p3,p4,pp1,pp2,pp3,pp4 ) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,? )";
mostCurrent._sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._spinner5.getSelectedItem(),mostCurrent._ip_add.getText(),"80",mostCurrent._chipid.getText(),1,_keyse,_nameadd,"sadeh","sadeh","sadeh","sadeh","sadeh","sadeh","sadeh","sadeh","sadeh","sadeh","sadeh","sadeh",".",".",".",".",".",".",".",".",".",".",".",".",_p1,_p2,_p3,_p4,_pp1,_pp2,_pp3,_pp4}));
_key = "0";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0636\u0627\u0641\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
// _read rebuilds the list so the new row appears, and also disables the add button again, so a
// further add needs a new accepted reply.
_read();
return "";
}
public static String  _backk_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Opens a socket to the IP in _ii on port 80 with a 2000 ms timeout. The "status\n" command is
 * written in client_connected once the streams are set up.
 */
public static String  _cli() throws Exception{
// Closing first drops any earlier connection before the same wrapper is initialized and connected
// again.
_client.Close();
_client.Initialize("client");
_client.Connect(processBA,_ii,80,2000);
_sw = "status"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10));
return "";
}
/**
 * On success, wraps the socket streams in _syn1, sends _sw as UTF-8 and sets _conec to 1, so that
 * the first accepted reply enables the add button. On failure it clears _conec and disables the
 * add button, which stays disabled until a later search connects and gets a reply.
 */
public static String  _client_connected(boolean _connected) throws Exception{
if (_connected) { 
mostCurrent._syn1.Initialize(processBA,_client.getInputStream(),_client.getOutputStream(),"syn1");
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF8"));
_conec = 1;
 }else {
_conec = 0;
mostCurrent._add_manuel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Creates fresh view wrappers and SQL objects and resets this screen's fields before
 * activity_create loads the layout. Static fields are assigned through mostCurrent here, so these
 * resets reach every instance. Starting values include _dbname Learn.db, _keyse 1 (set to 4 before
 * an insert), _port 80, and _dast and _poll 4.
 */
public static String  _globals() throws Exception{
mostCurrent._p1 = "";
mostCurrent._p2 = "";
mostCurrent._p3 = "";
mostCurrent._p4 = "";
mostCurrent._pp1 = "";
mostCurrent._pp2 = "";
mostCurrent._pp3 = "";
mostCurrent._pp4 = "";
mostCurrent._sw = "";
mostCurrent._number = "";
mostCurrent._ii = "";
mostCurrent._bw = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
mostCurrent._syn1 = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_len = 0;
_id = 0;
_dasteh = 1;
mostCurrent._keys = "2";
_keyse = 1;
mostCurrent._nameadd = "";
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
mostCurrent._chi = "";
mostCurrent._namer = "Name";
mostCurrent._int1 = "";
mostCurrent._int2 = "";
mostCurrent._int3 = "";
mostCurrent._int4 = "";
mostCurrent._int5 = "";
mostCurrent._int6 = "";
mostCurrent._in1 = "";
mostCurrent._in2 = "";
mostCurrent._in3 = "";
mostCurrent._in4 = "";
mostCurrent._key = "";
mostCurrent._nam = "";
mostCurrent._imageview5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview7 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._add = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._root = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._filehandler1 = new b4a.bmsnew1404.filehandler();
mostCurrent._sql1 = new anywheresoftware.b4a.sql.SQL();
mostCurrent._sql2 = new anywheresoftware.b4a.sql.SQL();
mostCurrent._dbname = "Learn.db";
mostCurrent._fname = new String[]{"db.db", "db.db-shm", "db.db-wal"};
mostCurrent._sp = "";
mostCurrent._sql1 = new anywheresoftware.b4a.sql.SQL();
mostCurrent._query = "";
mostCurrent._chip = "";
mostCurrent._polll = "";
mostCurrent._cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._cur2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._sqldatabasepath = "";
mostCurrent._dast = "4";
mostCurrent._poll = "4";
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
mostCurrent._ap = "09000000000";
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
mostCurrent._ipscan = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Does the same as the search button by delegating to _ser_click.
 */
public static String  _ipscan_click() throws Exception{
_ser_click();
return "";
}
/**
 * Creates the static socket wrapper that _cli closes and connects again on each search.
 */
public static String  _process_globals() throws Exception{
_client = new anywheresoftware.b4a.objects.SocketWrapper();
return "";
}
/**
 * Disables the add button, makes sure the database file exists in internal storage, reopens _sql1
 * and rebuilds listview1 with one entry per row of smart. Each entry shows the name with leading
 * spaces as the first line, the IP as the second, and the asset image named by the key column plus
 * .png. A row with key 1 shows 1.png. An empty table gives lastRow -1, so the loop body never runs
 * and the list stays empty.
 */
public static String  _read() throws Exception{
int _i = 0;
mostCurrent._add_manuel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// copy the bundled database on first run
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._dbname)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._dbname,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._dbname);
 };
// Closing before Initialize means each call starts from a new connection to the same file.
mostCurrent._sql1.Close();
mostCurrent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cur = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select * from smart"));
mostCurrent._listview1.Clear();
{
final int lastRow = mostCurrent._cur.getRowCount()-1;
_i = 0 ;
for (;_i <= lastRow ;_i++ ) {
mostCurrent._cur.setPosition(_i);
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("                  "+mostCurrent._cur.GetString("name")),BA.ObjectToCharSequence(mostCurrent._cur.GetString("ip")),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cur.GetString("key")+".png").getObject());
 }
};
// Only the cursor is closed; _sql1 stays open, and _add_manuel_click runs its insert on it.
mostCurrent._cur.Close();
return "";
}
/**
 * Needs a non-empty IP in _ip_add; when the field is empty it only shows a toast. An exception
 * while starting the connection is stored in processBA and shown as an error toast instead of
 * propagating to the caller.
 */
public static String  _ser_click() throws Exception{
try {
if ((mostCurrent._ip_add.getText()).equals("") == false) { 
mostCurrent._ii = mostCurrent._ip_add.getText();
_cli();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0631\u0646\u062c \u0627\u06cc\u067e\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f "),anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(anywheresoftware.b4a.keywords.Common.BytesToString("error ".getBytes("UTF8"),0, "error ".getBytes("UTF8").length,"UTF8"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Reads the selected item from the spinner and maps the letter to pol1_add as the uppercase letter
 * and ppol1_add as the lowercase one, so C gives C and c. An item outside A to L leaves both
 * fields unchanged.
 */
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner1.getSelectedItem().equals("A")) { 
mostCurrent._pol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("A".getBytes("UTF8"),0, "A".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("a".getBytes("UTF8"),0, "a".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner1.getSelectedItem().equals("B")) { 
mostCurrent._pol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("B".getBytes("UTF8"),0, "B".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("b".getBytes("UTF8"),0, "b".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner1.getSelectedItem().equals("C")) { 
mostCurrent._pol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("C".getBytes("UTF8"),0, "C".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("c".getBytes("UTF8"),0, "c".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner1.getSelectedItem().equals("D")) { 
mostCurrent._pol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("D".getBytes("UTF8"),0, "D".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("d".getBytes("UTF8"),0, "d".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner1.getSelectedItem().equals("E")) { 
mostCurrent._pol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("E".getBytes("UTF8"),0, "E".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("e".getBytes("UTF8"),0, "e".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner1.getSelectedItem().equals("F")) { 
mostCurrent._pol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("F".getBytes("UTF8"),0, "F".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("f".getBytes("UTF8"),0, "f".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner1.getSelectedItem().equals("G")) { 
mostCurrent._pol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("G".getBytes("UTF8"),0, "G".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("g".getBytes("UTF8"),0, "g".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner1.getSelectedItem().equals("H")) { 
mostCurrent._pol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("H".getBytes("UTF8"),0, "H".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("h".getBytes("UTF8"),0, "h".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner1.getSelectedItem().equals("I")) { 
mostCurrent._pol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("I".getBytes("UTF8"),0, "I".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("i".getBytes("UTF8"),0, "i".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner1.getSelectedItem().equals("J")) { 
mostCurrent._pol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("J".getBytes("UTF8"),0, "J".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("j".getBytes("UTF8"),0, "j".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner1.getSelectedItem().equals("K")) { 
mostCurrent._pol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("K".getBytes("UTF8"),0, "K".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("k".getBytes("UTF8"),0, "k".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner1.getSelectedItem().equals("L")) { 
mostCurrent._pol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("L".getBytes("UTF8"),0, "L".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol1_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("l".getBytes("UTF8"),0, "l".getBytes("UTF8").length,"UTF8"));
 };
return "";
}
/**
 * Same mapping as _spinner1_itemclick, applied to pol2_add and ppol2_add; for example F gives F
 * and f.
 */
public static String  _spinner2_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner2.getSelectedItem().equals("A")) { 
mostCurrent._pol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("A".getBytes("UTF8"),0, "A".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("a".getBytes("UTF8"),0, "a".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner2.getSelectedItem().equals("B")) { 
mostCurrent._pol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("B".getBytes("UTF8"),0, "B".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("b".getBytes("UTF8"),0, "b".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner2.getSelectedItem().equals("C")) { 
mostCurrent._pol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("C".getBytes("UTF8"),0, "C".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("c".getBytes("UTF8"),0, "c".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner2.getSelectedItem().equals("D")) { 
mostCurrent._pol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("D".getBytes("UTF8"),0, "D".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("d".getBytes("UTF8"),0, "d".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner2.getSelectedItem().equals("E")) { 
mostCurrent._pol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("E".getBytes("UTF8"),0, "E".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("e".getBytes("UTF8"),0, "e".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner2.getSelectedItem().equals("F")) { 
mostCurrent._pol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("F".getBytes("UTF8"),0, "F".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("f".getBytes("UTF8"),0, "f".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner2.getSelectedItem().equals("G")) { 
mostCurrent._pol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("G".getBytes("UTF8"),0, "G".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("g".getBytes("UTF8"),0, "g".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner2.getSelectedItem().equals("H")) { 
mostCurrent._pol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("H".getBytes("UTF8"),0, "H".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("h".getBytes("UTF8"),0, "h".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner2.getSelectedItem().equals("I")) { 
mostCurrent._pol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("I".getBytes("UTF8"),0, "I".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("i".getBytes("UTF8"),0, "i".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner2.getSelectedItem().equals("J")) { 
mostCurrent._pol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("J".getBytes("UTF8"),0, "J".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("j".getBytes("UTF8"),0, "j".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner2.getSelectedItem().equals("K")) { 
mostCurrent._pol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("K".getBytes("UTF8"),0, "K".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("k".getBytes("UTF8"),0, "k".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner2.getSelectedItem().equals("L")) { 
mostCurrent._pol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("L".getBytes("UTF8"),0, "L".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol2_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("l".getBytes("UTF8"),0, "l".getBytes("UTF8").length,"UTF8"));
 };
return "";
}
/**
 * Same mapping as _spinner1_itemclick, applied to pol3_add and ppol3_add.
 */
public static String  _spinner3_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner3.getSelectedItem().equals("A")) { 
mostCurrent._pol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("A".getBytes("UTF8"),0, "A".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("a".getBytes("UTF8"),0, "a".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner3.getSelectedItem().equals("B")) { 
mostCurrent._pol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("B".getBytes("UTF8"),0, "B".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("b".getBytes("UTF8"),0, "b".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner3.getSelectedItem().equals("C")) { 
mostCurrent._pol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("C".getBytes("UTF8"),0, "C".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("c".getBytes("UTF8"),0, "c".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner3.getSelectedItem().equals("D")) { 
mostCurrent._pol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("D".getBytes("UTF8"),0, "D".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("d".getBytes("UTF8"),0, "d".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner3.getSelectedItem().equals("E")) { 
mostCurrent._pol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("E".getBytes("UTF8"),0, "E".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("e".getBytes("UTF8"),0, "e".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner3.getSelectedItem().equals("F")) { 
mostCurrent._pol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("F".getBytes("UTF8"),0, "F".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("f".getBytes("UTF8"),0, "f".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner3.getSelectedItem().equals("G")) { 
mostCurrent._pol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("G".getBytes("UTF8"),0, "G".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("g".getBytes("UTF8"),0, "g".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner3.getSelectedItem().equals("H")) { 
mostCurrent._pol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("H".getBytes("UTF8"),0, "H".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("h".getBytes("UTF8"),0, "h".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner3.getSelectedItem().equals("I")) { 
mostCurrent._pol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("I".getBytes("UTF8"),0, "I".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("i".getBytes("UTF8"),0, "i".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner3.getSelectedItem().equals("J")) { 
mostCurrent._pol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("J".getBytes("UTF8"),0, "J".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("j".getBytes("UTF8"),0, "j".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner3.getSelectedItem().equals("K")) { 
mostCurrent._pol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("K".getBytes("UTF8"),0, "K".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("k".getBytes("UTF8"),0, "k".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner3.getSelectedItem().equals("L")) { 
mostCurrent._pol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("L".getBytes("UTF8"),0, "L".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol3_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("l".getBytes("UTF8"),0, "l".getBytes("UTF8").length,"UTF8"));
 };
return "";
}
/**
 * Same mapping as _spinner1_itemclick, applied to pol4_add and ppol4_add.
 */
public static String  _spinner4_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner4.getSelectedItem().equals("A")) { 
mostCurrent._pol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("A".getBytes("UTF8"),0, "A".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("a".getBytes("UTF8"),0, "a".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner4.getSelectedItem().equals("B")) { 
mostCurrent._pol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("B".getBytes("UTF8"),0, "B".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("b".getBytes("UTF8"),0, "b".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner4.getSelectedItem().equals("C")) { 
mostCurrent._pol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("C".getBytes("UTF8"),0, "C".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("c".getBytes("UTF8"),0, "c".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner4.getSelectedItem().equals("D")) { 
mostCurrent._pol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("D".getBytes("UTF8"),0, "D".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("d".getBytes("UTF8"),0, "d".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner4.getSelectedItem().equals("E")) { 
mostCurrent._pol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("E".getBytes("UTF8"),0, "E".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("e".getBytes("UTF8"),0, "e".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner4.getSelectedItem().equals("F")) { 
mostCurrent._pol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("F".getBytes("UTF8"),0, "F".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("f".getBytes("UTF8"),0, "f".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner4.getSelectedItem().equals("G")) { 
mostCurrent._pol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("G".getBytes("UTF8"),0, "G".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("g".getBytes("UTF8"),0, "g".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner4.getSelectedItem().equals("H")) { 
mostCurrent._pol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("H".getBytes("UTF8"),0, "H".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("h".getBytes("UTF8"),0, "h".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner4.getSelectedItem().equals("I")) { 
mostCurrent._pol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("I".getBytes("UTF8"),0, "I".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("i".getBytes("UTF8"),0, "i".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner4.getSelectedItem().equals("J")) { 
mostCurrent._pol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("J".getBytes("UTF8"),0, "J".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("j".getBytes("UTF8"),0, "j".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner4.getSelectedItem().equals("K")) { 
mostCurrent._pol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("K".getBytes("UTF8"),0, "K".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("k".getBytes("UTF8"),0, "k".getBytes("UTF8").length,"UTF8"));
 }else if(mostCurrent._spinner4.getSelectedItem().equals("L")) { 
mostCurrent._pol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("L".getBytes("UTF8"),0, "L".getBytes("UTF8").length,"UTF8"));
mostCurrent._ppol4_add.setText(anywheresoftware.b4a.keywords.Common.BytesToString("l".getBytes("UTF8"),0, "l".getBytes("UTF8").length,"UTF8"));
 };
return "";
}
/**
 * _dast takes the chosen number as text; the insert in _add_manuel_click reads spinner5 directly
 * instead.
 */
public static String  _spinner5_itemclick(int _position,Object _value) throws Exception{
mostCurrent._dast = mostCurrent._spinner5.getSelectedItem();
return "";
}
/**
 * Handles a device reply. Replies of 4 bytes or fewer are ignored. Bytes 0 to 4 become _key and
 * _in1 to _in4, the whole reply becomes _chi, and everything after the first 13 characters (none
 * for a shorter reply) is shown as the chip id.
 */
public static String  _syn1_newdata(byte[] _buffer) throws Exception{
_len = _buffer.length;
if (_len>4) { 
if ((anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,0,5,"UTF8")).equals("") == false) { 
// Each of these five fields decodes one byte on its own, so they match the text only for
// single-byte characters. Example: the reply 1abcd00000000ID42 gives _key 1, _in1 to _in4 a to d,
// and chip id ID42.
_key = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,0,1,"UTF8");
_in1 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,1,1,"UTF8");
_in2 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,2,1,"UTF8");
_in3 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,3,1,"UTF8");
_in4 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,4,1,"UTF8");
mostCurrent._chi = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,0,_buffer.length,"UTF8");
// the chip id follows the first 13 characters of the reply; a shorter reply has none
mostCurrent._chip = mostCurrent._chi.substring(Math.min(13,mostCurrent._chi.length()));
mostCurrent._chipid.setText(anywheresoftware.b4a.keywords.Common.BytesToString((mostCurrent._chip).getBytes("UTF8"),0, (mostCurrent._chip).getBytes("UTF8").length,"UTF8"));
// Later replies on the same connection still update the chip id label but no longer change the
// button, because _conec is reset to 0 here.
if (_conec==1) { 
_conec = 0;
mostCurrent._add_manuel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
return "";
}
/**
 * The pause and resume handlers both return without doing anything, so leaving the screen closes
 * neither the socket nor _sql1.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
}
