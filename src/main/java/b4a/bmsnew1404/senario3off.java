/*
 * Runs one screen of the app on the B4A runtime. Android lifecycle callbacks are passed to
 * processBA as named events, which reach the static underscore methods such as _activity_create,
 * _savek1_click and _syn1_newdata. After the first layout pass, afterFirstLayout raises "globals"
 * to reset state through _globals, and then activity_create loads the layout and fills twelve
 * spinners. Each spinner choice sets one character in _sp1 to _sp12. The connect, save and _kipb1
 * buttons reconnect the shared _client and store a text command in _sw, which _client_connected
 * writes once the socket reports success. Replies reach _syn1_newdata, which splits the first five
 * bytes into _key and _in1 to _in4.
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
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity for one screen that sends key settings and other commands over a TCP socket and reads
 * input states back. Its socket (_client) is a process global and survives recreation; _globals
 * resets the other fields on every creation.
 * The view fields are bound when the "sen3off" layout is loaded.
 */
public class senario3off extends Activity implements B4AActivity{
	/**
	 * Created once per process by the first onCreate and reused by later instances, so event subs
	 * and the socket outlive any single activity object.
	 */
	public static BA processBA;
	BALayout layout;
	private static boolean processGlobalsRun = false;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when the activity is not finishing, so the next onCreate can finish that
     * stale instance; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * The instance that every static handler reaches through mostCurrent. It is set in onCreate
     * and onResume and nulled in onPause unless dontPause is set.
     */
    public static senario3off mostCurrent;
	public static String _inbox = "";
	/**
	 * _in1 to _in4 hold one decoded byte each from the latest reply of five or more bytes, and
	 * keep their old value when a shorter reply arrives.
	 */
	public static String _in1 = "";
	public static String _in2 = "";
	public static String _in3 = "";
	public static String _in4 = "";
	public static String _ip = "";
	public static String _port = "";
	public static SocketWrapper _client = null;
	/**
	 * Set to 1 or 0 only by _client_connected, from whether the last connect attempt succeeded.
	 */
	public static int _conec = 0;
	public static String _key = "";
	/**
	 * Holds the newline-terminated command that the next successful connection writes; the button
	 * handlers overwrite it on each click.
	 */
	public static String _sw = "";
	public static String _number = "";
	public static String _sp = "";
	public static int _idd = 0;
	/**
	 * _sp1 to _sp12 each hold "x", "1" or "0" for one spinner, and _savek1_click joins them in
	 * order 1 to 12.
	 */
	public static String _sp1 = "";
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
	public static String _query = "";
	public static String _sqldatabasepath = "";
	/**
	 * Byte count of the buffer most recently passed to _syn1_newdata.
	 */
	public static int _len = 0;
	public Common __c = null;
	public ByteConverter _bw = null;
	/**
	 * Replaced by _globals on each creation, then wired to the socket streams in _client_connected
	 * under the event prefix "syn1".
	 */
	public AsyncStreams _syn1 = null;
	public SQL _sql1 = null;
	public SQL.CursorWrapper _cur = null;
	public SQL.CursorWrapper _cur1 = null;
	public ButtonWrapper _conecting = null;
	public EditTextWrapper _ipp = null;
	public EditTextWrapper _name = null;
	public ButtonWrapper _kname = null;
	public EditTextWrapper _pol = null;
	public ButtonWrapper _kpol = null;
	public EditTextWrapper _addres = null;
	public ButtonWrapper _kaddres = null;
	public EditTextWrapper _api = null;
	public ButtonWrapper _kapi = null;
	public EditTextWrapper _time = null;
	public ButtonWrapper _ktime = null;
	public EditTextWrapper _reset = null;
	public ButtonWrapper _kreset = null;
	public PanelWrapper _panel1 = null;
	public PanelWrapper _panel2 = null;
	public EditTextWrapper _ipb1 = null;
	public ButtonWrapper _kipb1 = null;
	public SpinnerWrapper _spinner1 = null;
	public SpinnerWrapper _spinner2 = null;
	public SpinnerWrapper _spinner3 = null;
	public SpinnerWrapper _spinner4 = null;
	public SpinnerWrapper _spinner5 = null;
	public SpinnerWrapper _spinner6 = null;
	public SpinnerWrapper _spinner7 = null;
	public SpinnerWrapper _spinner8 = null;
	public SpinnerWrapper _spinner9 = null;
	public SpinnerWrapper _spinner10 = null;
	public SpinnerWrapper _spinner11 = null;
	public SpinnerWrapper _spinner12 = null;
	public ButtonWrapper _savek1 = null;
	public ButtonWrapper _sena1 = null;
	public ButtonWrapper _sena2 = null;
	public ButtonWrapper _sena3 = null;
	public ButtonWrapper _sena4 = null;
	public main _main = null;
	public activity2 _activity2 = null;
	public board_rl _board_rl = null;
	public can _can = null;
	public configkey _configkey = null;
	public cooling _cooling = null;
	public keykey _keykey = null;
	public modir _modir = null;
	public musicc _musicc = null;
	public noor _noor = null;
	public senario1off _senario1off = null;
	public smarttouch _smarttouch = null;
	public pardeh _pardeh = null;
	public prize _prize = null;
	public s1 _s1 = null;
	public sen1_main _sen1_main = null;
	public sen2_main _sen2_main = null;
	public sen3_main _sen3_main = null;
	public sen4_main _sen4_main = null;
	public senario1 _senario1 = null;
	public senario2 _senario2 = null;
	public senario2off _senario2off = null;
	public senario3 _senario3 = null;
	public senario4 _senario4 = null;
	public senario4off _senario4off = null;
	public setting_auto _setting_auto = null;
	public starter _starter = null;
	public ter _ter = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;

 @Override
 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is null only on the first creation in this process. Otherwise any earlier
		// instance still in previousOne is finished so that only one copy stays alive.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "b4a.bmsnew1404", "b4a.bmsnew1404.senario3off");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (senario3off).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        
		// The activity BA is cleared until afterFirstLayout builds a new one, because views cannot
		// be bound before the layout is measured.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout poll below runs afterFirstLayout again for this new instance.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The layout poll is scheduled here only when startFromActivity returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Static guard shared with WaitForLayout so that afterFirstLayout runs at most once per
	 * onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then pins the layout params
	 * to the measured size and runs afterFirstLayout once, and it stops quietly if no instance is
	 * current.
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
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll was waiting; in that case this
        // one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.bmsnew1404", "b4a.bmsnew1404.senario3off");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at zero for each new activity BA before the layout is loaded.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.bmsnew1404.senario3off", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are initialized before the per-activity "globals" event, so _client
        // exists before any handler can touch it.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (senario3off) Create " + (isFirst ? "(first time)" : "") + " **");
        // activity_create receives isFirst, which is true only for the first creation in this
        // process and is cleared right after.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have replaced the current instance, and then the resume steps below
		// are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (senario3off) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Rebuilds the options menu so items added during activity_create appear.
				// Reflection is used and any failure is only printed.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            } 
          
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over menu creation completely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// With no collected items, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bi : menuItems) {
			MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click raises "<eventName>_click" with the event name lower-cased, and the item
			// title is passed as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) { 
     // Only the home button is handled here; other items go through the click listeners set in
     // onCreateOptionsMenu.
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
       // The event is raised only when a sub of that name exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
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
     * Gives the runtime this activity's class.
     */
    public static Class<?> getObject() {
		return senario3off.class;
	}
    /**
     * True until the first afterFirstLayout finishes; it is static, so it stays false for later
     * instances in the same process.
     */
    static boolean isFirst = true;
    
    
    /**
     * Caches whether the key subs exist. null means not checked yet, so each lookup happens once
     * per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is consumed at once and handled on a later message, so a
			// later finish() happens outside the key dispatch.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously, and the key reaches the default handler
				// only when the sub returns false.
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
		public boolean runDirectly(int keyCode) {
			// A null result (sub missing or no value returned) or true counts as handled. A false
			// result on Back finishes the activity; on any other key it falls through to the
			// system.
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As in onKeyDown, a null or true result consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent is stored so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if pause comes before the first layout finished; nothing was
        // created yet to pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (senario3off) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (senario3off) Pause event (activity is not paused). **");
        // activity_pause gets isFinishing, which is true when the activity is being closed rather
        // than just hidden.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is kept, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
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
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null during creation; afterFirstLayout then raises resume itself, so
        // posting here would raise it twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later message, but only if the instance it was made for is still
     * current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			senario3off current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (senario3off) Resume **");
            // The current instance is checked again after the log call, just before raising the
            // event.
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result is handed to the runtime first and then to hooks, with the intent data left
		// out of the hook arguments.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which reaches _globals and rebuilds this instance's
		// non-process state.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised for each permission, in the order requested.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Delegates by reflection to main.initializeProcessGlobals in the app package; any failure is
 * wrapped in a RuntimeException and stops creation.
 */
public static void initializeProcessGlobals() {
		try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loading "sen3off" binds the view fields that _globals set to empty wrappers, so it must come
// before the spinners are filled.
mostCurrent._activity.LoadLayout("sen3off",mostCurrent.activityBA);
// Each spinner gets exactly three items in this order, so index 0, 1 and 2 match the "x", "1" and
// "0" mapping in the itemclick handlers. Reordering them would change what is sent.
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
public static String  _client_connected(boolean _successful) throws Exception{
// The connect attempt finished; _successful says whether it reached the device.
if (_successful==Common.True) { 
// Wrapping the socket streams here means incoming bytes are raised as syn1_newdata and reach
// _syn1_newdata.
mostCurrent._syn1.Initialize(processBA,_client.getInputStream(),_client.getOutputStream(),"syn1");
// send the pending command once the socket is connected
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
Common.ToastMessageShow(BA.ObjectToCharSequence("شما به دستگاه متصل شدید"),Common.False);
_conec = 1;
 };
// On failure no stream is set up and nothing is written; _sw keeps its value until the next click
// replaces it.
if (_successful==Common.False) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("ارتباط شبکه کنترل شود"),Common.False);
_conec = 0;
 };
return "";
}
/**
 * Each click closes, re-initializes the shared _client and connects to port 80 of the address typed in
 * _ipp, with a 2000 ms timeout. Any exception raised here is recorded on processBA and shown as a
 * short toast. It does not propagate.
 */
public static String  _conecting_click() throws Exception{
try { 
// Closing first drops any earlier connection before the same wrapper is initialized again with
// event prefix "client".
_client.Close();
_client.Initialize("client");
_client.Connect(processBA,mostCurrent._ipp.getText(),80,2000);
// The command sent on this button is "status" followed by a newline.
_sw = ("status"+"\n");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
			Common.ToastMessageShow(BA.ObjectToCharSequence("Error Network"),Common.False);
 };
return "";
}
/**
 * Resets per-instance state on every creation, including view wrappers that LoadLayout rebinds
 * afterwards. _client is left alone, so an open connection object survives.
 */
public static String  _globals() throws Exception{
_conec = 0;
_inbox = "";
_in1 = "";
_in2 = "";
_in3 = "";
_in4 = "";
_key = "";
_sw = "";
_number = "";
mostCurrent._bw = new ByteConverter();
_sw = "";
mostCurrent._bw = new ByteConverter();
mostCurrent._syn1 = new AsyncStreams();
_len = 0;
_idd = 0;
_sp = "";
mostCurrent._sql1 = new SQL();
_query = "";
mostCurrent._cur = new SQL.CursorWrapper();
mostCurrent._cur1 = new SQL.CursorWrapper();
_sqldatabasepath = "";
_ip = "";
_port = "";
mostCurrent._conecting = new ButtonWrapper();
mostCurrent._ipp = new EditTextWrapper();
mostCurrent._name = new EditTextWrapper();
mostCurrent._kname = new ButtonWrapper();
mostCurrent._pol = new EditTextWrapper();
mostCurrent._kpol = new ButtonWrapper();
mostCurrent._addres = new EditTextWrapper();
mostCurrent._kaddres = new ButtonWrapper();
mostCurrent._api = new EditTextWrapper();
mostCurrent._kapi = new ButtonWrapper();
mostCurrent._time = new EditTextWrapper();
mostCurrent._ktime = new ButtonWrapper();
mostCurrent._reset = new EditTextWrapper();
mostCurrent._kreset = new ButtonWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._ipb1 = new EditTextWrapper();
mostCurrent._kipb1 = new ButtonWrapper();
mostCurrent._spinner1 = new SpinnerWrapper();
mostCurrent._spinner2 = new SpinnerWrapper();
mostCurrent._spinner3 = new SpinnerWrapper();
mostCurrent._spinner4 = new SpinnerWrapper();
mostCurrent._spinner5 = new SpinnerWrapper();
mostCurrent._spinner6 = new SpinnerWrapper();
mostCurrent._spinner7 = new SpinnerWrapper();
mostCurrent._spinner8 = new SpinnerWrapper();
mostCurrent._spinner9 = new SpinnerWrapper();
mostCurrent._spinner10 = new SpinnerWrapper();
mostCurrent._spinner11 = new SpinnerWrapper();
mostCurrent._spinner12 = new SpinnerWrapper();
mostCurrent._savek1 = new ButtonWrapper();
mostCurrent._sena1 = new ButtonWrapper();
mostCurrent._sena2 = new ButtonWrapper();
mostCurrent._sena3 = new ButtonWrapper();
mostCurrent._sena4 = new ButtonWrapper();
// "x" matches spinner index 0, so a spinner the user never touches sends "no action" for its key.
_sp1 = "x";
_sp2 = "x";
_sp3 = "x";
_sp4 = "x";
_sp5 = "x";
_sp6 = "x";
_sp7 = "x";
_sp8 = "x";
_sp9 = "x";
_sp10 = "x";
_sp11 = "x";
_sp12 = "x";
return "";
}
/**
 * Connects to the address in _ipp, as the other buttons do; the text of _ipb1 goes only into the
 * command. For example, typing 10 into _ipb1 produces "Uipb110" plus a newline.
 */
public static String  _kipb1_click() throws Exception{
try { 
_client.Close();
_client.Initialize("client");
_client.Connect(processBA,mostCurrent._ipp.getText(),80,2000);
_sw = ("Uipb1"+mostCurrent._ipb1.getText())+"\n";
 } 
       catch (Exception e) {
			processBA.setLastException(e);
			Common.ToastMessageShow(BA.ObjectToCharSequence("Error Network"),Common.False);
 };
return "";
}
/**
 * Runs once per process and creates the one socket wrapper that every button handler closes and
 * reinitializes.
 */
public static String  _process_globals() throws Exception{
_client = new SocketWrapper();
return "";
}
public static String  _savek1_click() throws Exception{
String _t = "";
// one character per key: "x" no action, "1" enable, "0" disable
_t = _sp1+_sp2+_sp3+_sp4+_sp5+_sp6+_sp7+_sp8+_sp9+_sp10+_sp11+_sp12;
try { 
_client.Close();
_client.Initialize("client");
_client.Connect(processBA,mostCurrent._ipp.getText(),80,2000);
// _sw keeps the last command so that _client_connected can write it once the socket reports
// success.
_sw = ("Uk1of"+_t)+"\n";
 } 
       catch (Exception e) {
			processBA.setLastException(e);
			Common.ToastMessageShow(BA.ObjectToCharSequence("Error Network"),Common.False);
 };
return "";
}
/**
 * The selected index is read from the spinner rather than from _position. The three checks exclude
 * one another, and an index outside 0 to 2 leaves _sp1 unchanged.
 */
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner1.getSelectedIndex()==0) { 
_sp1 = "x";};
if (mostCurrent._spinner1.getSelectedIndex()==1) { 
_sp1 = "1";};
if (mostCurrent._spinner1.getSelectedIndex()==2) { 
_sp1 = "0";};
return "";
}
/**
 * Same mapping as spinner1: index 0 gives "x", 1 gives "1" and 2 gives "0", stored in _sp10.
 */
public static String  _spinner10_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner10.getSelectedIndex()==0) { 
_sp10 = "x";};
if (mostCurrent._spinner10.getSelectedIndex()==1) { 
_sp10 = "1";};
if (mostCurrent._spinner10.getSelectedIndex()==2) { 
_sp10 = "0";};
return "";
}
/**
 * Same three-way mapping, stored in _sp11.
 */
public static String  _spinner11_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner11.getSelectedIndex()==0) { 
_sp11 = "x";};
if (mostCurrent._spinner11.getSelectedIndex()==1) { 
_sp11 = "1";};
if (mostCurrent._spinner11.getSelectedIndex()==2) { 
_sp11 = "0";};
return "";
}
/**
 * Same three-way mapping, stored in _sp12, the last character of the save command.
 */
public static String  _spinner12_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner12.getSelectedIndex()==0) { 
_sp12 = "x";};
if (mostCurrent._spinner12.getSelectedIndex()==1) { 
_sp12 = "1";};
if (mostCurrent._spinner12.getSelectedIndex()==2) { 
_sp12 = "0";};
return "";
}
/**
 * Same three-way mapping, stored in _sp2.
 */
public static String  _spinner2_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner2.getSelectedIndex()==0) { 
_sp2 = "x";};
if (mostCurrent._spinner2.getSelectedIndex()==1) { 
_sp2 = "1";};
if (mostCurrent._spinner2.getSelectedIndex()==2) { 
_sp2 = "0";};
return "";
}
/**
 * Same three-way mapping, stored in _sp3.
 */
public static String  _spinner3_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner3.getSelectedIndex()==0) { 
_sp3 = "x";};
if (mostCurrent._spinner3.getSelectedIndex()==1) { 
_sp3 = "1";};
if (mostCurrent._spinner3.getSelectedIndex()==2) { 
_sp3 = "0";};
return "";
}
/**
 * Same three-way mapping, stored in _sp4.
 */
public static String  _spinner4_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner4.getSelectedIndex()==0) { 
_sp4 = "x";};
if (mostCurrent._spinner4.getSelectedIndex()==1) { 
_sp4 = "1";};
if (mostCurrent._spinner4.getSelectedIndex()==2) { 
_sp4 = "0";};
return "";
}
/**
 * Same three-way mapping, stored in _sp5.
 */
public static String  _spinner5_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner5.getSelectedIndex()==0) { 
_sp5 = "x";};
if (mostCurrent._spinner5.getSelectedIndex()==1) { 
_sp5 = "1";};
if (mostCurrent._spinner5.getSelectedIndex()==2) { 
_sp5 = "0";};
return "";
}
/**
 * Same three-way mapping, stored in _sp6.
 */
public static String  _spinner6_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner6.getSelectedIndex()==0) { 
_sp6 = "x";};
if (mostCurrent._spinner6.getSelectedIndex()==1) { 
_sp6 = "1";};
if (mostCurrent._spinner6.getSelectedIndex()==2) { 
_sp6 = "0";};
return "";
}
/**
 * Same three-way mapping, stored in _sp7.
 */
public static String  _spinner7_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner7.getSelectedIndex()==0) { 
_sp7 = "x";};
if (mostCurrent._spinner7.getSelectedIndex()==1) { 
_sp7 = "1";};
if (mostCurrent._spinner7.getSelectedIndex()==2) { 
_sp7 = "0";};
return "";
}
/**
 * Same three-way mapping, stored in _sp8.
 */
public static String  _spinner8_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner8.getSelectedIndex()==0) { 
_sp8 = "x";};
if (mostCurrent._spinner8.getSelectedIndex()==1) { 
_sp8 = "1";};
if (mostCurrent._spinner8.getSelectedIndex()==2) { 
_sp8 = "0";};
return "";
}
/**
 * Same three-way mapping, stored in _sp9.
 */
public static String  _spinner9_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spinner9.getSelectedIndex()==0) { 
_sp9 = "x";};
if (mostCurrent._spinner9.getSelectedIndex()==1) { 
_sp9 = "1";};
if (mostCurrent._spinner9.getSelectedIndex()==2) { 
_sp9 = "0";};
return "";
}
public static String  _syn1_newdata(byte[] _buffer) throws Exception{
// Each call sees whatever chunk AsyncStreams delivered. A chunk of four bytes or fewer is ignored,
// and bytes after the fifth are not read.
_len = _buffer.length;
if (_len>4) { 
// The first five bytes are decoded together only to check that they give a non-empty string before
// being split.
if (!(Common.BytesToString(_buffer,0,5,"UTF-8")).equals("")) { 
// first byte is the key, the next four are the input states
_key = Common.BytesToString(_buffer,0,1,"UTF-8");
// Each input is decoded from a single byte. For example, a six-byte reply "A1010x" gives key "A"
// and inputs "1", "0", "1", "0", and the sixth byte is dropped.
_in1 = Common.BytesToString(_buffer,1,1,"UTF-8");
_in2 = Common.BytesToString(_buffer,2,1,"UTF-8");
_in3 = Common.BytesToString(_buffer,3,1,"UTF-8");
_in4 = Common.BytesToString(_buffer,4,1,"UTF-8");
 };
 };
return "";
}

/**
 * Pausing closes nothing here, so _client and its streams stay as they are while the screen is
 * hidden.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Nothing reconnects on resume; the user has to press a button to send again.
 */
public static String  _activity_resume() throws Exception{
return "";
}
}
