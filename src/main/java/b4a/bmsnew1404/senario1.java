/*
 * Runs one screen of the app on the B4A runtime. It turns Android activity callbacks (create,
 * pause, resume, keys, menu, permissions) into named events raised through a process-wide BA, and
 * its handlers set up twelve three-state selectors and send text commands over a TCP socket.
 * Startup runs onCreate, then WaitForLayout, then afterFirstLayout, which builds the activity BA,
 * resets globals and raises activity_create and then activity_resume; later resumes go through
 * ResumeMessage. Each send button reconnects the static socket and stores its command in _sw;
 * _client_connected writes that command once connected, and _syn1_newdata splits replies into the
 * key and four input strings.
 */
package b4a.bmsnew1404;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class senario1 extends Activity implements B4AActivity{
	/**
	 * Instance currently in front. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set; the static handlers reach their views only through it.
	 */
	public static senario1 mostCurrent;
	/**
	 * Set once WaitForLayout sees a measured layout. onCreate resets it to false so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it is passed as that
	 * event's first-time flag and decides whether SHELL is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance and built only by the first onCreate that finds it null, so the
	 * subs loaded by loadHtSubs stay registered across recreation.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA. It is null until afterFirstLayout runs, and onResume relies on that null to
	 * skip a resume during creation.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes it if it
     * is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null means the check has not been made yet; the first key press caches whether
     * activity_keypress exists so later presses skip the lookup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * When true, onPause still raises activity_pause, but the activity stays marked as running and
	 * mostCurrent is kept.
	 */
	public static boolean dontPause;
    /**
     * Returns the class literal of this activity.
     */
    public static Class<?> getObject() {
		return senario1.class;
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        
		// A first creation builds the shared BA and sets the device scale; any later creation
		// instead finishes a stale previous instance so only one stays alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.bmsnew1404", "b4a.bmsnew1404.senario1");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (senario1).");
				p.finish();
			}
		}
		// The activity counts as paused until afterFirstLayout raises the resume event.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Drops the link to the old activity BA so nothing reaches a previous instance's views
		// before the new BA exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to startFromActivity, and it is scheduled here to run 5 ms later only when
        // that call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then fixes the layout params to the
	 * measured size and starts afterFirstLayout for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			//the layout has no size yet, so try again shortly
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the layout keeps
			// these pixel sizes from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so that any poll still queued returns at once and the setup runs
			// only once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds this instance's BA and activity wrapper, resets globals and raises create and resume,
	 * in that order.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout was being measured; the stale
        // one then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.bmsnew1404", "b4a.bmsnew1404.senario1");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids start again from 0 before the layout for this instance is loaded.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create event is first sent to the shell, with SHELL raised only on the
        // first creation, and the wrapper is then reset for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.bmsnew1404.senario1", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: globals must run before activity_create, because _globals creates the
        // spinner wrappers that activity_create fills; reversing the order would leave them null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (senario1) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can let another instance become current, and then this one does not
		// raise resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (senario1) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection, and only on API 11 and above, so the
        // menu is rebuilt from the items added during create; a failure is only printed.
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
            // The action-bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; a reflection failure is printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has handled the menu, so the added items are not shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when nothing was added means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Show-as-action is applied through reflection, and only for items flagged for
                    // the bar on API 11 and above.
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
    // Only the action-bar home id is handled here; every other item goes to the superclass.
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
    // The hook's result is ignored and the menu is always shown.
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
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the item title as sender and always reports the click as
	 * consumed.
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
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Example: back on API 18 returns true at once; if the posted handler later returns
			// false, finish() closes the activity.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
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
	  * Raises activity_keypress and turns its Boolean result into a consumed flag; kc carries the
	  * key code when the call is posted.
	  */
	 private class HandleKeyDelayed implements Runnable {
		 int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means consumed. False for the back key finishes the activity,
			// and false for any other key returns false so onKeyDown falls through to the
			// superclass.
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
		// Stores the new intent so later getIntent calls return it and not the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means creation never reached afterFirstLayout, so no pause is raised.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        // Any open message box is dismissed before the pause event is raised.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (senario1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (senario1) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the activity paused and clears mostCurrent, so static handlers
        // running afterwards see no current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Any destroyed instance clears the link, including one that was not the remembered
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted, not run inline, so it runs after this callback returns.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a pending message does not keep a destroyed activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume if the activity paused or another instance became current before
			// the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (senario1) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first; the hook then gets only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals to reset this screen's variables and view
		// wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Assumes grantResults has at least as many entries as permissions, indexed the same way.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // One event is raised per permission, with its name and a granted flag.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Each result is raised through raiseEventFromDifferentThread as
            // activity_permissionresult with the permission name and a Boolean.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the package's main class through reflection; any
            // failure is rethrown unchecked, which aborts the create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
 public Common __c = null;
 /**
  * Input states parsed by _syn1_newdata from bytes 1 to 4 of a reply.
  */
 public static String _in1 = "";
 public static String _in2 = "";
 public static String _in3 = "";
 public static String _in4 = "";
 /**
  * 1 after a successful connect, 0 after a failed one or a reset.
  */
 public static int _conec = 0;
 public static String _inbox = "";
 public static String _key = "";
 /**
  * Command text waiting to be written; each send handler sets it and _client_connected writes it.
  */
 public static String _sw = "";
 public anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bw = null;
 public anywheresoftware.b4a.randomaccessfile.AsyncStreams _syn1 = null;
 public static int _len = 0;
 public static String _number = "";
 public static int _idd = 0;
 public static String _sp = "";
 public anywheresoftware.b4a.sql.SQL _sql1 = null;
 public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
 public static String _query = "";
 public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
 public static String _sqldatabasepath = "";
 /**
  * One socket shared by all instances, created in _process_globals and closed and reinitialised on
  * every send.
  */
 public static SocketWrapper _client = null;
 public static String _ip = "";
 public static String _port = "";
 /**
  * Each of _sp1 to _sp12 holds one character for the matching spinner, and _savek1_click joins
  * them in order.
  */
 public static String _sp1 = "";
 public anywheresoftware.b4a.objects.ButtonWrapper _conecting = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _ipp = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _name = null;
 public anywheresoftware.b4a.objects.ButtonWrapper _kname = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _pol = null;
 public anywheresoftware.b4a.objects.ButtonWrapper _kpol = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _addres = null;
 public anywheresoftware.b4a.objects.ButtonWrapper _kaddres = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _api = null;
 public anywheresoftware.b4a.objects.ButtonWrapper _kapi = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _time = null;
 public anywheresoftware.b4a.objects.ButtonWrapper _ktime = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _reset = null;
 public anywheresoftware.b4a.objects.ButtonWrapper _kreset = null;
 public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
 public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _ipb1 = null;
 public anywheresoftware.b4a.objects.ButtonWrapper _kipb1 = null;
 public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
 public anywheresoftware.b4a.objects.SpinnerWrapper _spinner2 = null;
 public anywheresoftware.b4a.objects.SpinnerWrapper _spinner3 = null;
 public anywheresoftware.b4a.objects.SpinnerWrapper _spinner4 = null;
 public anywheresoftware.b4a.objects.SpinnerWrapper _spinner5 = null;
 public anywheresoftware.b4a.objects.SpinnerWrapper _spinner6 = null;
 public anywheresoftware.b4a.objects.SpinnerWrapper _spinner7 = null;
 public anywheresoftware.b4a.objects.SpinnerWrapper _spinner8 = null;
 public anywheresoftware.b4a.objects.SpinnerWrapper _spinner9 = null;
 public anywheresoftware.b4a.objects.SpinnerWrapper _spinner10 = null;
 public anywheresoftware.b4a.objects.SpinnerWrapper _spinner11 = null;
 public anywheresoftware.b4a.objects.SpinnerWrapper _spinner12 = null;
 public anywheresoftware.b4a.objects.ButtonWrapper _savek1 = null;
 public static String _sp2 = "";
 public static String _sp3 = "";
 public static String _sp4 = "";
 public static String _sp5 = "";
 public static String _sp6 = "";
 public static String _sp7 = "";
 public static String _sp8 = "";
 public static String _sp9 = "";
 public static String _sp10 = "";
 public static String _sp11 = "";
 public static String _sp12 = "";
 public anywheresoftware.b4a.objects.ButtonWrapper _sena1 = null;
 public anywheresoftware.b4a.objects.ButtonWrapper _sena2 = null;
 public anywheresoftware.b4a.objects.ButtonWrapper _sena3 = null;
 public anywheresoftware.b4a.objects.ButtonWrapper _sena4 = null;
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
// Loads layout sen1, which binds the view fields, and then gives each spinner three entries, so
// index 0, 1 and 2 match the x, 1 and 0 mapping in the itemclick handlers.
mostCurrent._activity.LoadLayout("sen1",mostCurrent.activityBA);
mostCurrent._spinner1.Add("No Action K1");
mostCurrent._spinner1.Add("Enable");
mostCurrent._spinner1.Add("Disable");
mostCurrent._spinner2.Add("No Action K2");
mostCurrent._spinner2.Add("Enable");
mostCurrent._spinner2.Add("Disable");
mostCurrent._spinner3.Add("No Action K3");
mostCurrent._spinner3.Add("Enable");
mostCurrent._spinner3.Add("Disable");
mostCurrent._spinner4.Add("No Action K4");
mostCurrent._spinner4.Add("Enable");
mostCurrent._spinner4.Add("Disable");
mostCurrent._spinner5.Add("No Action K5");
mostCurrent._spinner5.Add("Enable");
mostCurrent._spinner5.Add("Disable");
mostCurrent._spinner6.Add("No Action K6");
mostCurrent._spinner6.Add("Enable");
mostCurrent._spinner6.Add("Disable");
mostCurrent._spinner7.Add("No Action K7");
mostCurrent._spinner7.Add("Enable");
mostCurrent._spinner7.Add("Disable");
mostCurrent._spinner8.Add("No Action K8");
mostCurrent._spinner8.Add("Enable");
mostCurrent._spinner8.Add("Disable");
mostCurrent._spinner9.Add("No Action K9");
mostCurrent._spinner9.Add("Enable");
mostCurrent._spinner9.Add("Disable");
mostCurrent._spinner10.Add("No Action K10");
mostCurrent._spinner10.Add("Enable");
mostCurrent._spinner10.Add("Disable");
mostCurrent._spinner11.Add("No Action K11");
mostCurrent._spinner11.Add("Enable");
mostCurrent._spinner11.Add("Disable");
mostCurrent._spinner12.Add("No Action K12");
mostCurrent._spinner12.Add("Enable");
mostCurrent._spinner12.Add("Disable");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _client_connected(boolean _connected) throws Exception{
if (_connected) { 
// The stream's event prefix syn1 routes incoming bytes to _syn1_newdata.
mostCurrent._syn1.Initialize(processBA,_client.getInputStream(),_client.getOutputStream(),"syn1");
//send the pending command once the socket is up
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("شما به دستگاه متصل شدید"),anywheresoftware.b4a.keywords.Common.False);
_conec = 1;
 }else {
// On failure only a short toast is shown and _conec is set to 0; _sw stays unsent.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ارتباط شبکه کنترل شود"),anywheresoftware.b4a.keywords.Common.False);
_conec = 0;
 };
return "";
}
public static String  _conecting_click() throws Exception{
// _sw is assigned after Connect starts, but the connect result arrives later as an event, so it is
// already set when _client_connected reads it.
try { 
// The previous socket is closed, then the socket is reinitialised and reconnected on every click.
// The connect call uses port 80 and a 2000 ms timeout, and the host is taken from the ipp field.
_client.Close();
_client.Initialize("client");
_client.Connect(processBA,mostCurrent._ipp.getText(),80,2000);
// The request is written by _client_connected once the typed board is connected.
_sw = "status"+anywheresoftware.b4a.keywords.Common.CRLF;
 } 
       catch (Exception e) {
			// If Close, Initialize or Connect throws, _sw keeps its previous value and a toast
			// reports the failure.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error Network"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _globals() throws Exception{
// Resets every variable and creates fresh wrappers; it must run before activity_create so the
// layout can bind the spinners.
_conec = 0;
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
mostCurrent._ip = "";
mostCurrent._port = "";
mostCurrent._conecting = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._name = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._kname = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pol = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._kpol = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._addres = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._kaddres = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._api = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._kapi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._time = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ktime = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._reset = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._kreset = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ipp = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ipb1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._kipb1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner3 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner4 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner5 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner6 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner7 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner8 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner9 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner10 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner11 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner12 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._savek1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sena1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sena2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sena3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sena4 = new anywheresoftware.b4a.objects.ButtonWrapper();
// Each selector defaults to x, matching its index 0 entry, so an untouched spinner is sent as no
// action.
mostCurrent._sp1 = "x";
mostCurrent._sp2 = "x";
mostCurrent._sp3 = "x";
mostCurrent._sp4 = "x";
mostCurrent._sp5 = "x";
mostCurrent._sp6 = "x";
mostCurrent._sp7 = "x";
mostCurrent._sp8 = "x";
mostCurrent._sp9 = "x";
mostCurrent._sp10 = "x";
mostCurrent._sp11 = "x";
mostCurrent._sp12 = "x";
return "";
}
/**
 * Same reconnect sequence as _conecting_click with the command Uipb1 followed by the ipb1 text;
 * typing abc queues Uipb1abc plus CRLF.
 */
public static String  _kipb1_click() throws Exception{
try { 
_client.Close();
_client.Initialize("client");
_client.Connect(processBA,mostCurrent._ipp.getText(),80,2000);
_sw = "Uipb1"+mostCurrent._ipb1.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error Network"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _process_globals() throws Exception{
// Creates the socket kept in static _client; the click handlers close and reinitialise it before
// each connect.
_client = new SocketWrapper();
return "";
}
/**
 * Joins the twelve selector characters into one command and sends it after reconnecting.
 */
public static String  _savek1_click() throws Exception{
String _s = "";
_s = "";
//one character per key: "x" no action, "1" enable, "0" disable
_s = _sp1+_sp2+_sp3+_sp4+_sp5+_sp6+_sp7+_sp8+_sp9+_sp10+_sp11+_sp12;
try { 
_client.Close();
_client.Initialize("client");
_client.Connect(processBA,mostCurrent._ipp.getText(),80,2000);
// Example: _sp1 1, _sp2 0 and the rest x give Uk1on10xxxxxxxxxx followed by CRLF.
_sw = "Uk1on"+_s+anywheresoftware.b4a.keywords.Common.CRLF;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error Network"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
// Reads the spinner's selected index and not _position; index 0 gives x, 1 gives 1 and 2 gives 0,
// and any other index leaves _sp1 as it was.
if (mostCurrent._spinner1.getSelectedIndex()==0) { 
mostCurrent._sp1 = "x";
 };
if (mostCurrent._spinner1.getSelectedIndex()==1) { 
mostCurrent._sp1 = "1";
 };
if (mostCurrent._spinner1.getSelectedIndex()==2) { 
mostCurrent._sp1 = "0";
 };
return "";
}
/**
 * Same mapping as spinner1, writing the tenth command character _sp10.
 */
public static String  _spinner10_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner10.getSelectedIndex()==0) { 
mostCurrent._sp10 = "x";
 };
if (mostCurrent._spinner10.getSelectedIndex()==1) { 
mostCurrent._sp10 = "1";
 };
if (mostCurrent._spinner10.getSelectedIndex()==2) { 
mostCurrent._sp10 = "0";
 };
return "";
}
/**
 * Same mapping as spinner1, writing the eleventh character _sp11.
 */
public static String  _spinner11_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner11.getSelectedIndex()==0) { 
mostCurrent._sp11 = "x";
 };
if (mostCurrent._spinner11.getSelectedIndex()==1) { 
mostCurrent._sp11 = "1";
 };
if (mostCurrent._spinner11.getSelectedIndex()==2) { 
mostCurrent._sp11 = "0";
 };
return "";
}
/**
 * Same mapping as spinner1, writing the last character _sp12.
 */
public static String  _spinner12_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner12.getSelectedIndex()==0) { 
mostCurrent._sp12 = "x";
 };
if (mostCurrent._spinner12.getSelectedIndex()==1) { 
mostCurrent._sp12 = "1";
 };
if (mostCurrent._spinner12.getSelectedIndex()==2) { 
mostCurrent._sp12 = "0";
 };
return "";
}
/**
 * Same mapping as spinner1, writing the second character _sp2.
 */
public static String  _spinner2_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner2.getSelectedIndex()==0) { 
mostCurrent._sp2 = "x";
 };
if (mostCurrent._spinner2.getSelectedIndex()==1) { 
mostCurrent._sp2 = "1";
 };
if (mostCurrent._spinner2.getSelectedIndex()==2) { 
mostCurrent._sp2 = "0";
 };
return "";
}
/**
 * Same mapping as spinner1, writing _sp3.
 */
public static String  _spinner3_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner3.getSelectedIndex()==0) { 
mostCurrent._sp3 = "x";
 };
if (mostCurrent._spinner3.getSelectedIndex()==1) { 
mostCurrent._sp3 = "1";
 };
if (mostCurrent._spinner3.getSelectedIndex()==2) { 
mostCurrent._sp3 = "0";
 };
return "";
}
/**
 * Same mapping as spinner1, writing _sp4.
 */
public static String  _spinner4_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner4.getSelectedIndex()==0) { 
mostCurrent._sp4 = "x";
 };
if (mostCurrent._spinner4.getSelectedIndex()==1) { 
mostCurrent._sp4 = "1";
 };
if (mostCurrent._spinner4.getSelectedIndex()==2) { 
mostCurrent._sp4 = "0";
 };
return "";
}
/**
 * Same mapping as spinner1, writing _sp5.
 */
public static String  _spinner5_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner5.getSelectedIndex()==0) { 
mostCurrent._sp5 = "x";
 };
if (mostCurrent._spinner5.getSelectedIndex()==1) { 
mostCurrent._sp5 = "1";
 };
if (mostCurrent._spinner5.getSelectedIndex()==2) { 
mostCurrent._sp5 = "0";
 };
return "";
}
/**
 * Same mapping as spinner1, writing _sp6.
 */
public static String  _spinner6_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner6.getSelectedIndex()==0) { 
mostCurrent._sp6 = "x";
 };
if (mostCurrent._spinner6.getSelectedIndex()==1) { 
mostCurrent._sp6 = "1";
 };
if (mostCurrent._spinner6.getSelectedIndex()==2) { 
mostCurrent._sp6 = "0";
 };
return "";
}
/**
 * Same mapping as spinner1, writing _sp7.
 */
public static String  _spinner7_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner7.getSelectedIndex()==0) { 
mostCurrent._sp7 = "x";
 };
if (mostCurrent._spinner7.getSelectedIndex()==1) { 
mostCurrent._sp7 = "1";
 };
if (mostCurrent._spinner7.getSelectedIndex()==2) { 
mostCurrent._sp7 = "0";
 };
return "";
}
/**
 * Same mapping as spinner1, writing _sp8.
 */
public static String  _spinner8_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner8.getSelectedIndex()==0) { 
mostCurrent._sp8 = "x";
 };
if (mostCurrent._spinner8.getSelectedIndex()==1) { 
mostCurrent._sp8 = "1";
 };
if (mostCurrent._spinner8.getSelectedIndex()==2) { 
mostCurrent._sp8 = "0";
 };
return "";
}
/**
 * Same mapping as spinner1, writing _sp9.
 */
public static String  _spinner9_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner9.getSelectedIndex()==0) { 
mostCurrent._sp9 = "x";
 };
if (mostCurrent._spinner9.getSelectedIndex()==1) { 
mostCurrent._sp9 = "1";
 };
if (mostCurrent._spinner9.getSelectedIndex()==2) { 
mostCurrent._sp9 = "0";
 };
return "";
}
public static String  _syn1_newdata(byte[] _data) throws Exception{
_len = _data.length;
// A chunk needs at least 5 bytes; shorter chunks leave the stored values unchanged, and bytes past
// the fifth are ignored.
if (_len>4) { 
//first byte is the key, the next four are the input states
if (anywheresoftware.b4a.keywords.Common.BytesToString(_data,0,5,"UTF-8").equals("") == false) { 
// Example: the bytes K1010 give key K, in1 1, in2 0, in3 1 and in4 0.
mostCurrent._key = anywheresoftware.b4a.keywords.Common.BytesToString(_data,0,1,"UTF-8");
mostCurrent._in1 = anywheresoftware.b4a.keywords.Common.BytesToString(_data,1,1,"UTF-8");
mostCurrent._in2 = anywheresoftware.b4a.keywords.Common.BytesToString(_data,2,1,"UTF-8");
mostCurrent._in3 = anywheresoftware.b4a.keywords.Common.BytesToString(_data,3,1,"UTF-8");
mostCurrent._in4 = anywheresoftware.b4a.keywords.Common.BytesToString(_data,4,1,"UTF-8");
};
 };
return "";
}
}
