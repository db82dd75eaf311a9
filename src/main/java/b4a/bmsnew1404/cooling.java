/*
 * Shows the devices stored in a local SQLite database whose pol column is 'c', lets the user pick
 * one, and then switches up to three relays on that device, either directly over a TCP socket or,
 * when the toggle button is checked, through HTTP posts to a remote server. The Android lifecycle
 * methods hand each callback to the B4A runtime object processBA, which raises events such as
 * "activity_create" that run the static underscore-named subs further down. State lives in static
 * fields and in instance fields reached through mostCurrent. Socket replies (_syn1_newdata) and
 * HTTP replies (_jobdone) update the in1..in4 states and the panel colours, and the click handlers
 * read those states to choose between an on and an off command.
 */
package b4a.bmsnew1404;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class cooling extends Activity implements B4AActivity{
	/**
	 * The instance currently in front: set in onCreate and onResume, cleared in onPause unless
	 * dontPause is set; the static subs reach every view through it, so they can only work while
	 * it is non-null.
	 */
	public static cooling mostCurrent;
	/**
	 * Set once WaitForLayout has run the create path for the current instance; onCreate resets it
	 * so each new instance runs that path exactly once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised; passed to that sub as
	 * its first-time flag and also gates the shell "SHELL" event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object built only by the first onCreate in the process; it outlives
	 * activity recreation, so later instances reuse it and its loaded subs.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime object, null until afterFirstLayout builds it; onResume uses that null
	 * to tell whether creation has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem; null means no items, which makes onCreateOptionsMenu return
     * false and show no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA, loads the sub table of this
		// class by reflection and records the display density for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.bmsnew1404", "b4a.bmsnew1404.cooling");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (cooling).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout or a ResumeMessage clears the flag, so no
        // resume-time work runs before the layout exists.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Window features must be requested before setContentView below, which is why these
        	// two steps come first.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the weak reference to the previous instance's activityBA; afterFirstLayout stores
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The poll is posted after 5 ms only when startFromActivity returns true; wl is handed to
        // that call as well.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a measured, non-zero width, then pins the layout
	 * params to the measured size and starts the create path once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Width 0 means the view has not been measured yet, so the poll reschedules itself
			// instead of running create against an empty layout.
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
	 * Runs the create sequence in a fixed order: build activityBA and the activity wrapper, raise
	 * the shell events if in shell mode, initialise process globals, run _globals, raise
	 * activity_create, then the first resume.
	 */
	private void afterFirstLayout() {
        // If another instance became current while the layout poll was waiting, this one does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.bmsnew1404", "b4a.bmsnew1404.cooling");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so views created for this instance are numbered from the
        // start again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.bmsnew1404.cooling", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Globals must exist before activity_create: _activity_create dereferences _ht, _pann1 and
        // the other wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (cooling) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Re-checked because activity_create runs user code; if this instance is no longer
		// current, the resume steps below are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (cooling) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt by reflection so items added during
        // create appear; any failure is printed and ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	/**
	 * Items are kept in call order, which becomes their order in the options menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection errors are printed, not thrown.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu entirely and the stored items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime culture, so an item named "MnuSave"
			// raises "mnusave_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only the home button is handled here; the stored items are handled by their own click
    // listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    // The hook result is ignored and true is returned, so the menu is shown.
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
       // The event is raised only when its sub exists, so screens without the handler pay no event
       // cost.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventname>_click" with the item title as sender and reports the click as consumed.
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
	 * Class object passed as the event target when the HTTP job is initialised in
	 * _activity_create.
	 */
	public static Class<?> getObject() {
		return cooling.class;
	}
	/**
	 * Cached lookup of the activity_keypress sub, filled on the first key press; null means not
	 * checked yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that returns true consumes the key before any sub is consulted.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back on API 18 and above is deferred: the key is consumed now and the sub runs later
			// from the handler; e.g. Back on API 28 posts HandleKeyDelayed and returns true, and
			// if the sub then returns false the activity finishes.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress means the key is consumed; false with Back
		 * finishes the activity; false with any other key returns false so onKeyDown falls through
		 * to the default handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		// Same cached-lookup pattern as onKeyDown, for activity_keyup, with no special case for
		// Back.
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
		// Stores the new intent so later getIntent calls return it instead of the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early when creation has not finished (no wrapper yet) or when this instance is
        // no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause set, the pause event is still raised but the runtime is not marked paused
        // and mostCurrent is kept.
        if (!dontPause)
            BA.LogInfo("** Activity (cooling) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (cooling) Pause event (activity is not paused). **");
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
		// Cleared so a destroyed instance is not finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // While activityBA is null, afterFirstLayout raises the first resume itself, so posting
        // here would run it twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a pending message does not keep a finished instance alive, and
     * runs the resume only if that instance is still current when the message is handled.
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
            BA.LogInfo("** Activity (cooling) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    final Intent data) {
		// The result is passed to the runtime first; the hook gets the request and result codes
		// but not the returned intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals below and resets every field of this
		// screen.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event per permission, carrying its name and whether the
        // matching grantResults entry equals PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    public static void initializeProcessGlobals() {
		 
    	try {
                // Calls initializeProcessGlobals on the package's main class by reflection; any
                // failure is rethrown as a RuntimeException, which stops the create path.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static WeakReference<Activity> previousOne;
/**
 * When true, onPause raises the pause event without marking the runtime paused or clearing
 * mostCurrent.
 */
public static boolean dontPause;
/**
 * Sent as the api parameter of every HTTP request; _globals sets a placeholder and _read replaces
 * it with the value from the tell table.
 */
public static String _api = "";
public static String _apichek = "";
public static String _get_internet = "";
/**
 * 1 after a successful socket connect, 0 after a failed one; the click handlers write to the
 * socket only when it is 1.
 */
public static int _conec = 0;
/**
 * Raw text of the last HTTP reply, parsed by _jobdone.
 */
public static String _inbox = "";
/**
 * _in1 to _in4 each hold one character, "0" or "1", for a relay state from the last reply; an
 * empty value matches neither, so clicks do nothing until a reply arrives.
 */
public static String _in1 = "";
public static String _in2 = "";
public static String _in3 = "";
public static String _in4 = "";
/**
 * Single-character key type from the last reply; it decides which relay controls are visible.
 */
public static String _key = "";
/**
 * Command written to the socket, always ending in a newline character.
 */
public static String _sw = "";
public static String _number = "";
public static int _len = 0;
/**
 * Row position picked in the list; the cursor is moved to the same row to read that device's data.
 */
public static int _idd = 0;
public static String _sp = "";
public static String _query = "";
public static String _sqldatabasepath = "";
public static String _ip = "";
public static String _port = "";
/**
 * _p1.._p4 and _pp1.._pp4 hold per-device on and off commands from the database; a value of "0"
 * means the default command such as "1on" or "1of" is sent instead.
 */
public static String _p1 = "";
public static String _p2 = "";
public static String _p3 = "";
public static String _p4 = "";
public static String _pp1 = "";
public static String _pp2 = "";
public static String _pp3 = "";
public static String _pp4 = "";
public static String _chipid = "";
public static int _con = 0;
public b4a.bmsnew1404.httpjob _ht = null;
public anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bw = null;
public anywheresoftware.b4a.randomaccessfile.AsyncStreams _syn1 = null;
/**
 * Static, so the socket is shared by all instances; created once by _process_globals and
 * reconnected on each list selection.
 */
public static anywheresoftware.b4a.objects.SocketWrapper _client = null;
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur3 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _left = null;
public anywheresoftware.b4a.objects.ButtonWrapper _stop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _right = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageon = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageoff = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _halogen = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _mahtabi = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _divarkoob = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _lustr = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _light = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _sadeh = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pann1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pann2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pann3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview6 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _togglebutton1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _phone = null;
public b4a.bmsnew1404.main _main = null;
public b4a.bmsnew1404.activity2 _activity2 = null;
public b4a.bmsnew1404.board_rl _board_rl = null;
public b4a.bmsnew1404.can _can = null;
public b4a.bmsnew1404.configkey _configkey = null;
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
public b4a.bmsnew1404.b4xpages _b4xpages = null;
public b4a.bmsnew1404.b4xcollections _b4xcollections = null;
public b4a.bmsnew1404.httputils2service _httputils2service = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
// Loading the layout binds the view wrapper fields by name, so the field names must match the view
// names in that layout.
mostCurrent._activity.LoadLayout("coooler",mostCurrent.activityBA);
// The HTTP job is registered with event name "ht" and this class as target; its replies are
// handled by _jobdone.
mostCurrent._ht._initialize(processBA,"ht",cooling.getObject());
// Relay panels and buttons stay hidden until a reply's key type says which ones to show.
mostCurrent._pann1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pann2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pann3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview7.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The list is filled only after the layout is loaded, since _read uses the list view from it.
_read();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _button1_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _button2_click() throws Exception{
// Posts the current states with the third digit forced to "1"; e.g. in1="0", in2="1", in4="0"
// gives status=0110, sent with api and chipid.
mostCurrent._ht._poststring("http://control.example/update/b4a_update.php","status="+_in1+_in2+"1"+_in4+"&api="+_api+"&chipid="+_chipid);
return "";
}
/**
 * Raised after the Connect call in _listview1_itemclick completes, with success or failure.
 */
public static String  _client_connected(boolean _success) throws Exception{
if (_success) { 
// On success the socket streams are wrapped for asynchronous reading under prefix "syn1", so
// incoming bytes reach _syn1_newdata, and the pending _sw command is sent at once.
mostCurrent._syn1.Initialize(processBA,_client.getInputStream(),_client.getOutputStream(),"syn1");
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
_conec = 1;
 }else {
// On failure a short toast asks the user to check the network, and socket commands stay disabled
// because _conec is 0.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ارتباط شبکه کنترل شود"),anywheresoftware.b4a.keywords.Common.False);
_conec = 0;
};
return "";
}
public static String  _globals() throws Exception{
// Every create resets these fields, including the static ones, so no relay state or device choice
// carries over from an earlier instance.
mostCurrent._apichek = "";
mostCurrent._ht = new b4a.bmsnew1404.httpjob();
mostCurrent._get_internet = "";
_conec = 0;
_inbox = "";
_in1 = "";
_in2 = "";
_in3 = "";
_in4 = "";
_key = "";
_sw = "";
_number = "";
mostCurrent._bw = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_sw = "";
mostCurrent._bw = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
mostCurrent._syn1 = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_len = 0;
_idd = 0;
mostCurrent._sp = "";
mostCurrent._sql1 = new anywheresoftware.b4a.sql.SQL();
mostCurrent._query = "";
mostCurrent._cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._cur3 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._sqldatabasepath = "";
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._left = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._stop = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._right = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ip = "";
mostCurrent._port = "";
mostCurrent._p1 = "";
mostCurrent._p2 = "";
mostCurrent._p3 = "";
mostCurrent._p4 = "";
mostCurrent._pp1 = "";
mostCurrent._pp2 = "";
mostCurrent._pp3 = "";
mostCurrent._pp4 = "";
// Placeholder chip id and api values used until a device is picked and _read has read the stored
// value.
mostCurrent._chipid = "0000000";
_con = 0;
mostCurrent._api = "00000000000";
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageoff = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pan4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pan1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pan2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pan3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._halogen = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._mahtabi = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._divarkoob = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lustr = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._light = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._sadeh = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._pann1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pann2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pann3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageview5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview7 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._togglebutton1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._phone = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Toggles relay 1: state "0" sends an on command, state "1" sends an off command, and the state
 * itself changes only when a reply arrives, so the second branch cannot run in the same click.
 */
public static String  _imageview5_click() throws Exception{
if ((_in1).equals("0")) { 
// Socket mode needs both a live connection and the toggle unchecked; with a custom command in _p1
// that text is sent, otherwise "1on" plus a newline.
if (_conec==1 && mostCurrent._togglebutton1.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if ((_p1).equals("0")) { 
_sw = "1on"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10));
 }else {
_sw = _p1+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10));
 };
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if (mostCurrent._togglebutton1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
// Remote mode posts all four states with the first digit set to 1; e.g. in2="1", in3="0", in4="0"
// gives status=1100.
mostCurrent._ht._poststring("http://control.example/update/b4a_update.php","status=1"+_in2+_in3+_in4+"&api="+_api+"&chipid="+_chipid);
 };
 };
if ((_in1).equals("1")) { 
if (_conec==1 && mostCurrent._togglebutton1.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if ((_pp1).equals("0")) { 
_sw = "1of"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10));
 }else {
_sw = _pp1+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10));
 };
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if (mostCurrent._togglebutton1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
// The off case posts the same string with the first digit 0, e.g. status=0100 for the states
// above.
mostCurrent._ht._poststring("http://control.example/update/b4a_update.php","status=0"+_in2+_in3+_in4+"&api="+_api+"&chipid="+_chipid);
 };
 };
return "";
}
/**
 * Same scheme as _imageview5_click for relay 2: default commands "2on" and "2of", second digit of
 * the status string changed.
 */
public static String  _imageview6_click() throws Exception{
if ((_in2).equals("0")) { 
if (_conec==1 && mostCurrent._togglebutton1.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if ((_p2).equals("0")) { 
_sw = "2on"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10));
 }else {
_sw = _p2+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10));
 };
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if (mostCurrent._togglebutton1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._ht._poststring("http://control.example/update/b4a_update.php","status="+_in1+"1"+_in3+_in4+"&api="+_api+"&chipid="+_chipid);
 };
 };
if ((_in2).equals("1")) { 
if (_conec==1 && mostCurrent._togglebutton1.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if ((_pp2).equals("0")) { 
_sw = "2of"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10));
 }else {
_sw = _pp2+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10));
 };
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if (mostCurrent._togglebutton1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._ht._poststring("http://control.example/update/b4a_update.php","status="+_in1+"0"+_in3+_in4+"&api="+_api+"&chipid="+_chipid);
 };
 };
return "";
}
/**
 * Same scheme for relay 3: default commands "3on" and "3of", third digit of the status string
 * changed.
 */
public static String  _imageview7_click() throws Exception{
if ((_in3).equals("0")) { 
if (_conec==1 && mostCurrent._togglebutton1.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if ((_p3).equals("0")) { 
_sw = "3on"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10));
 }else {
_sw = _p3+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10));
 };
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if (mostCurrent._togglebutton1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._ht._poststring("http://control.example/update/b4a_update.php","status="+_in1+_in2+"1"+_in4+"&api="+_api+"&chipid="+_chipid);
 };
 };
if ((_in3).equals("1")) { 
if (_conec==1 && mostCurrent._togglebutton1.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
if ((_pp3).equals("0")) { 
_sw = "3of"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10));
 }else {
_sw = _pp3+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10));
 };
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if (mostCurrent._togglebutton1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._ht._poststring("http://control.example/update/b4a_update.php","status="+_in1+_in2+"0"+_in4+"&api="+_api+"&chipid="+_chipid);
 };
 };
return "";
}
public static String  _jobdone(b4a.bmsnew1404.httpjob _job) throws Exception{
String _statuscode = "";
String _amniat = "";
// _jobdone reads the whole reply text, then derives state, key type and visibility from it.
_inbox = _job._getstring();
try { _statuscode = "";
// characters 4..8 hold the status code; "8888" means the subscription has expired
_statuscode = _inbox.substring(4,8);
if ((_statuscode).equals("8888")) { 
// The dialog text embeds characters 8 to 15 of the reply.
_amniat = "اشتراک شما در تاریخ "+_inbox.substring(8,16)+"به پایان رسیده است لطفا جهت تمدید تماس بگیرید با تشکر";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_amniat),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
 } 
       catch (Exception e) {
			// A reply shorter than 8 characters makes substring throw; the exception is recorded
			// and parsing continues below.
			processBA.setLastException(e); };
// the relay states are taken from the reply according to its length
if (_inbox.length()==20) { 
// A 20-character reply holds the key type at index 4, four states at 5..8 and an 11-character api
// check at 9..19.
_key = _inbox.substring(4,5);
_get_internet = _inbox.substring(5,9);
_apichek = _inbox.substring(9,20);
 };
if (_inbox.length()==8) { 
// An 8-character reply holds only the states, at 4..7; e.g. a reply ending in "1010" sets in1="1",
// in2="0", in3="1", in4="0".
_get_internet = _inbox.substring(4,8);
 };
if (_inbox.length()==4) { 
_get_internet = _inbox.substring(0,4);
 };
// Replies of any other length leave _get_internet as it was, so the previous states are applied
// again.
if (_get_internet.length()==4) { 
_in1 = _get_internet.substring(0,1);
_in2 = _get_internet.substring(1,2);
_in3 = _get_internet.substring(2,3);
_in4 = _get_internet.substring(3,4);
 };
// Each state colours both its panels yellow for "1" and light gray for "0"; any other value leaves
// the colour unchanged.
if ((_in1).equals("1")) { 
mostCurrent._pann1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._pan1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }else if((_in1).equals("0")) { 
mostCurrent._pann1.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._pan1.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
if ((_in2).equals("1")) { 
mostCurrent._pann2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._pan2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }else if((_in2).equals("0")) { 
mostCurrent._pann2.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._pan2.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
if ((_in3).equals("1")) { 
mostCurrent._pann3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._pan3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }else if((_in3).equals("0")) { 
mostCurrent._pann3.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._pan3.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
if ((_in4).equals("1")) { 
mostCurrent._pan4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }else if((_in4).equals("0")) { 
mostCurrent._pan4.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
// the key type decides which controls are shown
if ((_key).equals("1")) { 
// Key "1" shows only the second relay's panel and button and hides the four pan panels and image
// views 1 to 4.
mostCurrent._pann1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pann2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pann3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview4.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if ((_key).equals("2")) { 
// Key "2" shows relays 1 and 3 and hides relay 2.
mostCurrent._pann1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pann2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pann3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pan1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview4.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if ((_key).equals("3")) { 
// Key "3" shows all three relays.
mostCurrent._pann1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pann2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pann3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pan1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview4.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if ((_key).equals("4")) { 
// Key "4" hides the three relay panels and shows pan1..pan4 and image views 1 to 4 instead; any
// other key value leaves visibility unchanged.
mostCurrent._pann1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pann2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pann3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pan2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pan3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pan4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview4.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
String _chipidfull = "";
// The database is reopened and queried with the same filter as _read, so the row position here
// matches the list row that was clicked.
_idd = _position;
mostCurrent._sql1.Close();
mostCurrent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cur1 = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select * from smart  where pol = 'c'  "));
mostCurrent._cur1.setPosition(_idd);
mostCurrent._label7.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetString("id")));
_p1 = mostCurrent._cur1.GetString("p1");
_p2 = mostCurrent._cur1.GetString("p2");
_p3 = mostCurrent._cur1.GetString("p3");
_p4 = mostCurrent._cur1.GetString("p4");
_pp1 = mostCurrent._cur1.GetString("pp1");
_pp2 = mostCurrent._cur1.GetString("pp2");
_pp3 = mostCurrent._cur1.GetString("pp3");
_pp4 = mostCurrent._cur1.GetString("pp4");
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetString("name")));
_ip = mostCurrent._cur1.GetString("ip");
_port = mostCurrent._cur1.GetString("port");
// the stored chip id carries two trailing characters that are not sent
_chipidfull = mostCurrent._cur1.GetString("chipid");
mostCurrent._cur1.Close();
// E.g. a stored value "1234567AB" becomes "1234567".
_chipid = _chipidfull.substring(0,_chipidfull.length()-2);
// The shared socket is closed and re-created before connecting, so only the newly chosen device
// stays connected.
try { _client.Close();
_client.Initialize("client");
// The port text is parsed as a double and truncated, e.g. "8080" gives 8080; non-numeric text
// throws, which lands in the catch and shows the toast. The connect timeout is 2000 ms and the
// outcome arrives in _client_connected.
_client.Connect(processBA,_ip,(int) (Double.parseDouble(_port)),2000);
// _client_connected sends whatever _sw holds when it runs, here a status request.
_sw = "status"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error Network"),anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._togglebutton1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
// In remote mode the current state is also requested over HTTP; the reply is handled by _jobdone.
mostCurrent._ht._poststring("http://control.example/update/b4a_status.php","api="+_api+"&chipid="+_chipid);
 };
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, so the socket object survives activity recreation.
_client = new anywheresoftware.b4a.objects.SocketWrapper();
return "";
}
public static String  _read() throws Exception{
// On first run the database is copied from the assets into internal storage; later runs reuse the
// copy and its changes.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Learn.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db");
 };
mostCurrent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db",anywheresoftware.b4a.keywords.Common.True);
// Reads the first row of the tell table into the phone label and _api; if the query or row read
// fails, the error is recorded and _api keeps its placeholder.
try { mostCurrent._cur3 = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select tell from tell"));
mostCurrent._cur3.setPosition(0);
mostCurrent._phone.setText(BA.ObjectToCharSequence(mostCurrent._cur3.GetString("tell")));
_api = mostCurrent._cur3.GetString("tell");
mostCurrent._cur3.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
mostCurrent._cur = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select * from smart  where pol = 'c' "));
mostCurrent._listview1.Clear();
{
// An empty result gives lastRow -1, so the loop adds no rows.
final int lastRow = mostCurrent._cur.getRowCount()-1;
for (int _i = 0; _i <= lastRow ; _i++) {
mostCurrent._cur.setPosition(_i);
// Each row shows the padded name, the ip on the second line and an asset bitmap named after the
// key column plus ".png".
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("                  "+mostCurrent._cur.GetString("name")),BA.ObjectToCharSequence(mostCurrent._cur.GetString("ip")),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cur.GetString("key")+".png").getObject());
 }
};
mostCurrent._cur.Close();
return "";
}
public static String  _syn1_newdata(byte[] _buffer) throws Exception{
_len = _buffer.length;
// Buffers of 4 bytes or fewer are ignored.
if (_len>4) { 
if ((anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,0,5,"UTF-8")).equals("") == false) { 
// first byte is the key type, the next three the relay states
_key = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,0,1,"UTF-8");
_in1 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,1,1,"UTF-8");
_in2 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,2,1,"UTF-8");
_in3 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,3,1,"UTF-8");
// Only the pann panels are recoloured here; the pan panels change only through _jobdone.
if ((_in1).equals("1")) { 
mostCurrent._pann1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }else if((_in1).equals("0")) { 
mostCurrent._pann1.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
if ((_in2).equals("1")) { 
mostCurrent._pann2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }else if((_in2).equals("0")) { 
mostCurrent._pann2.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
if ((_in3).equals("1")) { 
mostCurrent._pann3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }else if((_in3).equals("0")) { 
mostCurrent._pann3.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
// Only key "c" makes the three relay controls visible; other values leave visibility unchanged.
if ((_key).equals("c")) { 
mostCurrent._pann1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pann2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pann3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview7.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Resetting the key means a later HTTP reply that carries no key type matches none of the
// visibility branches in _jobdone.
_key = "0";
 };
 };
return "";
}
}
