/*
 * Lists the boards stored in the smart table (rows with pol = 'b') of a local SQLite file, and
 * lets the user switch and relabel twelve outputs on the picked board over a TCP socket. Picking a
 * row loads its labels and icon types, connects to its ip and port and, once connected, sends a
 * status request through AsyncStreams. Each reply refreshes the twelve _in fields and the panel
 * colours, and clicking an output sends an on or off command chosen from that state. Long-clicking
 * an output opens a spinner and text box whose choice is written back to the row. Lifecycle
 * overrides hand each stage to processBA, whose events reach the _-prefixed handlers through the
 * static mostCurrent.
 */
package b4a.bmsnew1404;

import android.app.Activity;
import android.content.Intent;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Every handler below is static and reaches views and state only through mostCurrent, so it acts
 * on whichever instance last became current; while no instance is current, mostCurrent is null.
 */
public class board_rl extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set;
	 * afterFirstLayout, onPause and ResumeMessage compare against it so that an instance which is
	 * no longer current raises no events.
	 */
	public static board_rl mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a size and reset in each onCreate; while true, a
	 * still-pending poll returns without running afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout of the process finishes; it is passed to
	 * activity_create as the first-time flag and limits the shell-mode SHELL event to one raise
	 * per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance; it carries
	 * event dispatch, the paused state and the hooks that every override below calls.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA built in afterFirstLayout; it stays null until the first layout pass, and
	 * onResume checks it to decide whether to post a ResumeMessage.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled through addMenuItem and still null while no item has been added, in which case
     * onCreateOptionsMenu returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still reachable and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    /**
     * Cached answer to whether an activity_keypress sub exists; null means not yet looked up, so
     * the lookup happens once per instance.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same caching for the activity_keyup sub, used by onKeyUp.
     */
    private Boolean onKeyUpSubExist = null;
    public static String _inbox = "";
/**
 * _in1 to _in12 each hold one character from the last reply block longer than twelve bytes; "1"
 * marks an output on and "0" off. They stay empty until such a block arrives, and while empty the
 * matching click handler sends nothing.
 */
public static String _in1 = "";
public static String _in2 = "";
public static String _in3 = "";
public static String _in4 = "";
public static String _in5 = "";
public static String _in6 = "";
public static String _in7 = "";
public static String _in8 = "";
public static String _in9 = "";
public static String _in10 = "";
public static String _in11 = "";
public static String _in12 = "";
/**
 * First character of the last reply block longer than four bytes; _syn1_newdata sets it back to
 * "0" before returning, so outside that call it reads "0" or its initial empty value.
 */
public static String _key = "";
/**
 * Last command text written to the socket; _listview1_itemclick stores the status request here and
 * _client_connected writes it, after which each output click overwrites it with its own command.
 */
public static String _sw = "";
public static String _number = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bw = null;
/**
 * Attached to the socket streams only in _client_connected; every output command is written
 * through it, and its incoming data arrives at _syn1_newdata.
 */
public anywheresoftware.b4a.randomaccessfile.AsyncStreams _syn1 = null;
/**
 * Byte count of the last block handed to _syn1_newdata, which decides how much of the block is
 * read.
 */
public static int _len = 0;
/**
 * List position last clicked, reused as the cursor row; this relies on the list and the query
 * returning rows in the same order.
 */
public static int _idd = 0;
public static String _sp = "";
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public static String _query = "";
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
public static String _ip = "";
public static String _port = "";
public static String _sqldatabasepath = "";
/**
 * Static, so one socket is shared by every instance of this screen; _listview1_itemclick closes
 * and reinitializes it before each connect.
 */
public static anywheresoftware.b4a.objects.SocketWrapper _client = null;
/**
 * Becomes 1 only after a successful connect and 0 after a failed one or when _globals runs; every
 * output click handler sends nothing unless it is 1.
 */
public static int _conec = 0;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _left = null;
public anywheresoftware.b4a.objects.ButtonWrapper _stop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _right = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel4 = null;
public anywheresoftware.b4a.phone.Phone _phone = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
public static long _targettime = 0L;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageon = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageoff = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
/**
 * _halogen, _mahtabi, _divarkoob, _lustr, _light and _sadeh act as image sources:
 * _listview1_itemclick copies their bitmaps onto the output image views according to each row's
 * pol1 to pol12 value.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _halogen = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _mahtabi = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _divarkoob = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _lustr = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _light = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _sadeh = null;
/**
 * Spinner N pairs with edittext N: long-clicking image view N shows both, and choosing an item
 * writes the pair to columns polN and labelN.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview6 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _edit = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _numberr = null;
/**
 * Shows the picked row's name, or "Error Network" when setting up the connection throws.
 */
public anywheresoftware.b4a.objects.LabelWrapper _name_key = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel5 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel6 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel7 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner5 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner6 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner7 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext5 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext6 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext7 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview8 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview9 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview10 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview11 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview12 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label12 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel8 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel9 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel10 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel11 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel12 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner8 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner9 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner10 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner11 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner12 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext8 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext9 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext10 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext11 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext12 = null;
/**
 * Holds the picked row's id; every spinner handler appends its text to the WHERE clause of its
 * UPDATE, so edits target the last row clicked in the list.
 */
public anywheresoftware.b4a.objects.LabelWrapper _label = null;
public b4a.bmsnew1404.main _main = null;
public b4a.bmsnew1404.activity2 _activity2 = null;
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
public b4a.bmsnew1404.setting_auto _setting_auto = null;
public b4a.bmsnew1404.starter _starter = null;
public b4a.bmsnew1404.ter _ter = null;
public b4a.bmsnew1404.b4xpages _b4xpages = null;
public b4a.bmsnew1404.b4xcollections _b4xcollections = null;
public b4a.bmsnew1404.httputils2service _httputils2service = null;

    /**
     * Runs for every new instance: the first one builds the process-wide BA, a later one finishes
     * a still-reachable earlier instance, then the window is made full screen without a title and
     * an empty BALayout becomes the content view while its measurement is awaited.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static, so it is null only for the first instance in the process;
		// loadHtSubs loads this class's subs into it, and the device density is recorded for
		// BALayout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.bmsnew1404", "b4a.bmsnew1404.board_rl");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			// A later instance finishes the earlier one only if the weak reference still yields it
			// and it is not this same object.
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (board_rl).");
				previous.finish();
			}
		}
        // Marked paused here and unpaused in afterFirstLayout only after activity_create has run,
        // or in ResumeMessage on a later resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature before setContentView, so both window calls must stay
        // above setContentView.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cleared here and set again in afterFirstLayout once this instance's activityBA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that a flag left true by an earlier instance does not make the new poll return
		// at once.
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true; each check is 5
        // ms after the previous one.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
		    BA.handler.postDelayed(waitForLayout, 5);
	}
	/**
	 * Polls on the main handler every 5 ms until the layout has a width; it stops early if the
	 * first layout was already handled or if no instance is current, for example after onPause
	 * cleared mostCurrent.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// keep polling until the layout has been measured
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, fixing the BALayout at
			// the size it had at its first measured pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and activity wrapper, then runs the start sequence in a fixed
	 * order: process globals, this module's globals, activity_create with isFirst and, if still
	 * current, activity_resume. _globals must come before activity_create because it creates _sql1
	 * and the cursors that _read, called from _activity_create, uses.
	 */
	private void afterFirstLayout() {
        // An instance that stopped being current while the layout poll was pending does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.bmsnew1404", "b4a.bmsnew1404.board_rl");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.bmsnew1404.board_rl", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (board_rl) Create " + (isFirst ? "(first time)" : "") + " **");
        // activity_create receives isFirst, which is true only for the first instance in the
        // process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have made another instance current or paused this one, so the check
		// is repeated before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (board_rl) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection; it makes
        // Android rebuild the options menu so items collected during activity_create appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items in order; the list is created on the first add and read by
	 * onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A hook that returns true takes over the whole menu; otherwise each collected item is added
	 * with its icon, put in the action bar when addToBar is set, and wired to raise its
	 * lower-cased event name plus _click. Returning false when nothing was collected tells Android
	 * to show no menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists;
            // reflection is used so that a missing ActionBar only prints a stack trace.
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
		for (B4AMenuItem menuItem : menuItems) {
			MenuItem item = menu.add(menuItem.title);
			if (menuItem.drawable != null)
				item.setIcon(menuItem.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (menuItem.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(item, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul, so an item whose event name is SaveItem
			// raises saveitem_click.
			item.setOnMenuItemClickListener(new B4AMenuItemsClickListener(menuItem.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    /**
     * Only the home button becomes an event here; other items are handled by their own click
     * listeners.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Always returns true, so the menu is shown whatever the hook does.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }
    /**
     * onStart and onStop only forward to their hooks after the framework call.
     */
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
    /**
     * The focus event is raised only when its sub exists, passing the new focus state.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's event through raiseEventFromUI with the item title as the sender, and
	 * always reports the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return board_rl.class;
	}
	/**
	 * Decides in stages: a hook can consume the key first; then, only if an activity_keypress sub
	 * exists, the back key on API 18 and above is consumed at once and handed to the sub on a
	 * later loop pass, while other keys are handed over directly; anything left goes to the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The null check makes the sub lookup run only on the first key press.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// the back key is handled asynchronously on newer devices
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				// Because true is returned before the sub has answered, the default back action
				// never runs for this press; HandleKeyDelayed finishes the activity itself if the
				// sub returns false.
				HandleKeyDelayed delayed = new HandleKeyDelayed();
				delayed.kc = keyCode;
				BA.handler.post(delayed);
				return true;
			}
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * kc carries the key code to replay when the instance is posted rather than called directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result counts as consumed. A false result for the back key finishes the
		 * activity here, so back still closes the screen; false for any other key returns false,
		 * which lets onKeyDown fall through to the default handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res)
                return true;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}
    /**
     * Follows onKeyDown without the deferred back-key path: a hook first, then activity_keyup if
     * that sub exists, where a null or true result consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * setIntent makes later getIntent calls return this newest intent before the hook runs.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early while the first layout is still pending (_activity null) or when another
     * instance is current, so only the active instance raises activity_pause. Unless dontPause is
     * set it then marks processBA paused and clears mostCurrent, which stops a pending
     * WaitForLayout or ResumeMessage from acting. An instance paused without finishing is
     * remembered in previousOne.
     */
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (board_rl) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (board_rl) Pause event (activity is not paused). **");
        // isFinishing is passed as the UserClosed flag, so the Finish in _button1_click leads to
        // true while leaving for another screen leads to false.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Kept only when not finishing, so that a later onCreate can finish this leftover
        // instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// The leftover reference is dropped on every destroy, whichever instance it pointed to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Reclaims mostCurrent first so later checks see this instance; the resume event is posted
     * rather than raised inline.
     */
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is still null while the first layout is pending
        if (activityBA != null) {
        	// Passing mostCurrent lets ResumeMessage confirm on arrival that this instance is
        	// still the current one.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly so a pending message does not keep a closed activity in memory; it
     * does nothing if another instance or none is current, and checks again after unpausing in
     * case that changed.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            board_rl current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (board_rl) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
		}
    }
	/**
	 * The result goes to processBA first; the hook then gets only the request and result codes,
	 * without the intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event that runs _globals for this instance; afterFirstLayout calls it
	 * after process globals and before activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each permission is reported as a separate event with a boolean that is true when it
        // was granted. This assumes both arrays have the same length.
        for (int i = 0; i < permissions.length; i++) {
            Object[] result = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            // Each permission result is raised as its own event call, in array order.
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, result);
        }
    }

/**
 * Finds the main class of the running package by reflection and calls its
 * initializeProcessGlobals; any failure, such as a missing class or method, is rethrown unchecked
 * and stops afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Loads the brl layout first because _read and the spinner fills use its views; _read then fills
 * the board list, and each of the twelve spinners gets the same six type names in the same order.
 * These strings are the values _listview1_itemclick compares with and the ones the spinner
 * handlers store, so a name changed here must match in both places.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("brl",mostCurrent.activityBA);
_read();
// Items are appended, not replaced; a new instance starts from the spinners freshly loaded with
// the layout.
mostCurrent._spinner1.Add("sadeh");
mostCurrent._spinner1.Add("halogen");
mostCurrent._spinner1.Add("light");
mostCurrent._spinner1.Add("lustr");
mostCurrent._spinner1.Add("mahtabi");
mostCurrent._spinner1.Add("divarkoob");
mostCurrent._spinner2.Add("sadeh");
mostCurrent._spinner2.Add("halogen");
mostCurrent._spinner2.Add("light");
mostCurrent._spinner2.Add("lustr");
mostCurrent._spinner2.Add("mahtabi");
mostCurrent._spinner2.Add("divarkoob");
mostCurrent._spinner3.Add("sadeh");
mostCurrent._spinner3.Add("halogen");
mostCurrent._spinner3.Add("light");
mostCurrent._spinner3.Add("lustr");
mostCurrent._spinner3.Add("mahtabi");
mostCurrent._spinner3.Add("divarkoob");
mostCurrent._spinner4.Add("sadeh");
mostCurrent._spinner4.Add("halogen");
mostCurrent._spinner4.Add("light");
mostCurrent._spinner4.Add("lustr");
mostCurrent._spinner4.Add("mahtabi");
mostCurrent._spinner4.Add("divarkoob");
mostCurrent._spinner5.Add("sadeh");
mostCurrent._spinner5.Add("halogen");
mostCurrent._spinner5.Add("light");
mostCurrent._spinner5.Add("lustr");
mostCurrent._spinner5.Add("mahtabi");
mostCurrent._spinner5.Add("divarkoob");
mostCurrent._spinner6.Add("sadeh");
mostCurrent._spinner6.Add("halogen");
mostCurrent._spinner6.Add("light");
mostCurrent._spinner6.Add("lustr");
mostCurrent._spinner6.Add("mahtabi");
mostCurrent._spinner6.Add("divarkoob");
mostCurrent._spinner7.Add("sadeh");
mostCurrent._spinner7.Add("halogen");
mostCurrent._spinner7.Add("light");
mostCurrent._spinner7.Add("lustr");
mostCurrent._spinner7.Add("mahtabi");
mostCurrent._spinner7.Add("divarkoob");
mostCurrent._spinner8.Add("sadeh");
mostCurrent._spinner8.Add("halogen");
mostCurrent._spinner8.Add("light");
mostCurrent._spinner8.Add("lustr");
mostCurrent._spinner8.Add("mahtabi");
mostCurrent._spinner8.Add("divarkoob");
mostCurrent._spinner9.Add("sadeh");
mostCurrent._spinner9.Add("halogen");
mostCurrent._spinner9.Add("light");
mostCurrent._spinner9.Add("lustr");
mostCurrent._spinner9.Add("mahtabi");
mostCurrent._spinner9.Add("divarkoob");
mostCurrent._spinner10.Add("sadeh");
mostCurrent._spinner10.Add("halogen");
mostCurrent._spinner10.Add("light");
mostCurrent._spinner10.Add("lustr");
mostCurrent._spinner10.Add("mahtabi");
mostCurrent._spinner10.Add("divarkoob");
mostCurrent._spinner11.Add("sadeh");
mostCurrent._spinner11.Add("halogen");
mostCurrent._spinner11.Add("light");
mostCurrent._spinner11.Add("lustr");
mostCurrent._spinner11.Add("mahtabi");
mostCurrent._spinner11.Add("divarkoob");
mostCurrent._spinner12.Add("sadeh");
mostCurrent._spinner12.Add("halogen");
mostCurrent._spinner12.Add("light");
mostCurrent._spinner12.Add("lustr");
mostCurrent._spinner12.Add("mahtabi");
mostCurrent._spinner12.Add("divarkoob");
return "";
}
/**
 * Nothing happens on pause: the static socket and _conec keep their values until _globals runs for
 * a new instance.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Empty; the resume event raised by afterFirstLayout and ResumeMessage lands here.
 */
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Finish makes the following onPause report UserClosed as true.
 */
public static String  _button1_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * This is called once the connect attempt started in _listview1_itemclick finishes. Only on
 * success does it wrap the socket in _syn1, send the status request that _listview1_itemclick put
 * in _sw and set _conec to 1, which is what enables the click handlers.
 */
public static String  _client_connected(boolean _success) throws Exception{
if (_success) { 
// Initialize with the prefix syn1 routes incoming socket data to _syn1_newdata.
mostCurrent._syn1.Initialize(processBA,_client.getInputStream(),_client.getOutputStream(),"syn1");
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
// Success and failure each show their own toast text; neither branch retries the connection.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u0628\u0647 \u062f\u0633\u062a\u06af\u0627\u0647 \u0645\u062a\u0635\u0644 \u0634\u062f\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
_conec = 1;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0634\u0628\u06a9\u0647 \u06a9\u0646\u062a\u0631\u0644 \u0634\u0648\u062f"),anywheresoftware.b4a.keywords.Common.False);
_conec = 0;
 };
return "";
}
/**
 * Resets every per-instance field and creates fresh wrappers for each new activity instance.
 * Because _conec is static yet set to 0 here, a recreated screen sends no output commands until a
 * list row is picked and the connect succeeds again, even if the static _client is still open. The
 * view wrappers are placeholders that LoadLayout in _activity_create fills from the brl layout.
 */
public static String  _globals() throws Exception{
_conec = 0;
_inbox = "";
_in1 = "";
_in2 = "";
_in3 = "";
_in4 = "";
_in5 = "";
_in6 = "";
_in7 = "";
_in8 = "";
_in9 = "";
_in10 = "";
_in11 = "";
_in12 = "";
_key = "";
_sw = "";
_number = "";
mostCurrent._bw = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_sw = "";
mostCurrent._bw = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
// This AsyncStreams is not attached to any socket until _client_connected initializes it with the
// client's streams.
mostCurrent._syn1 = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_len = 0;
_idd = 0;
_sp = "";
_query = "";
// _sql1 and both cursors must exist before _read runs, which is why _globals precedes
// activity_create.
mostCurrent._sql1 = new anywheresoftware.b4a.sql.SQL();
mostCurrent._cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ip = "";
_port = "";
mostCurrent._phone = new anywheresoftware.b4a.phone.Phone();
_sqldatabasepath = "";
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._left = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._stop = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._right = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageoff = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._halogen = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._mahtabi = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._divarkoob = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lustr = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._light = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._sadeh = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._imageview5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview7 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinner2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._edit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittext2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._numberr = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._name_key = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._spinner3 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._edittext3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext4 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._panel5 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel6 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel7 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._spinner5 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner6 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner7 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._edittext5 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext6 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext7 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spinner4 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._imageview8 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview9 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview10 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview11 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview12 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel8 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel9 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel10 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel11 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel12 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._spinner8 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner9 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner10 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner11 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner12 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._edittext8 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext9 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext10 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext11 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext12 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._label = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Sends the command that reverses output 1's last reported state: "0" sends 1on plus CRLF and "1"
 * sends 1of plus CRLF. _in1 does not change between the two checks, so at most one command goes
 * out, and none when _in1 is empty or _conec is not 1. Panel 1 changes colour only when the
 * board's next reply arrives.
 */
public static String  _imageview1_click() throws Exception{
if ((_in1).equals("0") && _conec==1) { 
_sw = "1on"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if ((_in1).equals("1") && _conec==1) { 
_sw = "1of"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
return "";
}
/**
 * Shows spinner 1 and edittext 1; they stay visible until an item is chosen in spinner 1, whose
 * handler hides them again.
 */
public static String  _imageview1_longclick() throws Exception{
mostCurrent._spinner1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext1.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Output 10 follows the same rule with prefix 10: state "0" sends 10on, "1" sends 10of, both gated
 * by _conec being 1.
 */
public static String  _imageview10_click() throws Exception{
if ((_in10).equals("0") && _conec==1) { 
_sw = "10on"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if ((_in10).equals("1") && _conec==1) { 
_sw = "10of"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
return "";
}
/**
 * Opens the edit pair for output 10; _spinner10_itemclick writes and hides it.
 */
public static String  _imageview10_longclick() throws Exception{
mostCurrent._spinner10.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext10.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Output 11 sends 11on when _in11 is "0" and 11of when it is "1", only while _conec is 1.
 */
public static String  _imageview11_click() throws Exception{
if ((_in11).equals("0") && _conec==1) { 
_sw = "11on"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if ((_in11).equals("1") && _conec==1) { 
_sw = "11of"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
return "";
}
/**
 * Opens the edit pair for output 11; _spinner11_itemclick writes and hides it.
 */
public static String  _imageview11_longclick() throws Exception{
mostCurrent._spinner11.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext11.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Output 12 sends 12on for state "0" and 12of for state "1"; with any other state nothing is
 * written.
 */
public static String  _imageview12_click() throws Exception{
if ((_in12).equals("0") && _conec==1) { 
_sw = "12on"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if ((_in12).equals("1") && _conec==1) { 
_sw = "12of"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
return "";
}
/**
 * Opens the edit pair for output 12; _spinner12_itemclick writes and hides it.
 */
public static String  _imageview12_longclick() throws Exception{
mostCurrent._spinner12.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext12.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Output 2 sends 2on or 2of from _in2, each followed by CRLF and UTF-8 encoded before the write.
 */
public static String  _imageview2_click() throws Exception{
if ((_in2).equals("0") && _conec==1) { 
_sw = "2on"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if ((_in2).equals("1") && _conec==1) { 
_sw = "2of"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
return "";
}
/**
 * Opens the edit pair for output 2; _spinner2_itemclick writes and hides it.
 */
public static String  _imageview2_longclick() throws Exception{
mostCurrent._spinner2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Output 3 sends 3on when _in3 is "0" and 3of when it is "1", gated by _conec.
 */
public static String  _imageview3_click() throws Exception{
if ((_in3).equals("0") && _conec==1) { 
_sw = "3on"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if ((_in3).equals("1") && _conec==1) { 
_sw = "3of"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
return "";
}
/**
 * Opens the edit pair for output 3; _spinner3_itemclick writes and hides it.
 */
public static String  _imageview3_longclick() throws Exception{
mostCurrent._spinner3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext3.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Output 4 sends 4on or 4of from _in4; before any status block arrives _in4 is empty and the click
 * does nothing.
 */
public static String  _imageview4_click() throws Exception{
if ((_in4).equals("0") && _conec==1) { 
_sw = "4on"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if ((_in4).equals("1") && _conec==1) { 
_sw = "4of"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
return "";
}
/**
 * Opens the edit pair for output 4; _spinner4_itemclick writes and hides it.
 */
public static String  _imageview4_longclick() throws Exception{
mostCurrent._spinner4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext4.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Output 5 sends 5on for state "0" and 5of for state "1", only while _conec is 1.
 */
public static String  _imageview5_click() throws Exception{
if ((_in5).equals("0") && _conec==1) { 
_sw = "5on"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if ((_in5).equals("1") && _conec==1) { 
_sw = "5of"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
return "";
}
/**
 * Opens the edit pair for output 5; _spinner5_itemclick writes and hides it.
 */
public static String  _imageview5_longclick() throws Exception{
mostCurrent._spinner5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext5.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Output 6 sends 6on or 6of from _in6, overwriting _sw with the sent command.
 */
public static String  _imageview6_click() throws Exception{
if ((_in6).equals("0") && _conec==1) { 
_sw = "6on"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if ((_in6).equals("1") && _conec==1) { 
_sw = "6of"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
return "";
}
/**
 * Opens the edit pair for output 6; _spinner6_itemclick writes and hides it.
 */
public static String  _imageview6_longclick() throws Exception{
mostCurrent._spinner6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext6.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Output 7 sends 7on when _in7 is "0" and 7of when it is "1", gated by _conec.
 */
public static String  _imageview7_click() throws Exception{
if ((_in7).equals("0") && _conec==1) { 
_sw = "7on"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if ((_in7).equals("1") && _conec==1) { 
_sw = "7of"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
return "";
}
/**
 * Opens the edit pair for output 7; _spinner7_itemclick writes and hides it.
 */
public static String  _imageview7_longclick() throws Exception{
mostCurrent._spinner7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext7.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Output 8 sends 8on or 8of from _in8; with _conec at 0 nothing is sent.
 */
public static String  _imageview8_click() throws Exception{
if ((_in8).equals("0") && _conec==1) { 
_sw = "8on"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if ((_in8).equals("1") && _conec==1) { 
_sw = "8of"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
return "";
}
/**
 * Opens the edit pair for output 8; _spinner8_itemclick writes and hides it.
 */
public static String  _imageview8_longclick() throws Exception{
mostCurrent._spinner8.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext8.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Output 9 sends 9on for state "0" and 9of for state "1", each with CRLF.
 */
public static String  _imageview9_click() throws Exception{
if ((_in9).equals("0") && _conec==1) { 
_sw = "9on"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
if ((_in9).equals("1") && _conec==1) { 
_sw = "9of"+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._syn1.Write(mostCurrent._bw.StringToBytes(_sw,"UTF-8"));
 };
return "";
}
/**
 * Opens the edit pair for output 9; _spinner9_itemclick writes and hides it.
 */
public static String  _imageview9_longclick() throws Exception{
mostCurrent._spinner9.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext9.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Reloads the clicked board from the database and starts a connection to it. The cursor is rebuilt
 * with the same query _read used and moved to the clicked position, so the list and the query must
 * return rows in the same order. Labels, icons, name, ip and port come from that row before the
 * socket is closed, reinitialized and told to connect; the outcome arrives later in
 * _client_connected.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
_idd = _position;
// _sql1 is reopened on the same file and left open afterwards, so the spinner handlers write
// through the connection opened here.
mostCurrent._sql1.Close();
mostCurrent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cur1 = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select * from smart  where pol = 'b'  "));
// The clicked list position doubles as the cursor row because both come from the same query.
mostCurrent._cur1.setPosition(_idd);
// _label keeps the row id that the spinner handlers put into their WHERE clauses.
mostCurrent._label.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetString("id")));
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetString("label1")));
mostCurrent._label2.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetString("label2")));
mostCurrent._label3.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetString("label3")));
mostCurrent._label4.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetString("label4")));
mostCurrent._label5.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetString("label5")));
mostCurrent._label6.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetString("label6")));
mostCurrent._label7.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetString("label7")));
mostCurrent._label8.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetString("label8")));
mostCurrent._label9.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetString("label9")));
mostCurrent._label10.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetString("label10")));
mostCurrent._label11.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetString("label11")));
mostCurrent._label12.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetString("label12")));
// Each of the twelve blocks maps one polN column to an icon: the matching template view's bitmap
// becomes the background of image view N, so pol1 = sadeh puts _sadeh's bitmap on _imageview1. A
// value outside the six names leaves that view showing what it showed before, possibly the
// previous board's icon.
if (mostCurrent._cur1.GetString("pol1").equals("sadeh")) { 
mostCurrent._imageview1.SetBackgroundImageNew(mostCurrent._sadeh.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol1").equals("halogen")) { 
mostCurrent._imageview1.SetBackgroundImageNew(mostCurrent._halogen.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol1").equals("mahtabi")) { 
mostCurrent._imageview1.SetBackgroundImageNew(mostCurrent._mahtabi.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol1").equals("light")) { 
mostCurrent._imageview1.SetBackgroundImageNew(mostCurrent._light.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol1").equals("lustr")) { 
mostCurrent._imageview1.SetBackgroundImageNew(mostCurrent._lustr.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol1").equals("divarkoob")) { 
mostCurrent._imageview1.SetBackgroundImageNew(mostCurrent._divarkoob.getBitmap());
 };
// Output 2 uses the same mapping from pol2 to _imageview2.
if (mostCurrent._cur1.GetString("pol2").equals("sadeh")) { 
mostCurrent._imageview2.SetBackgroundImageNew(mostCurrent._sadeh.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol2").equals("halogen")) { 
mostCurrent._imageview2.SetBackgroundImageNew(mostCurrent._halogen.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol2").equals("mahtabi")) { 
mostCurrent._imageview2.SetBackgroundImageNew(mostCurrent._mahtabi.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol2").equals("light")) { 
mostCurrent._imageview2.SetBackgroundImageNew(mostCurrent._light.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol2").equals("lustr")) { 
mostCurrent._imageview2.SetBackgroundImageNew(mostCurrent._lustr.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol2").equals("divarkoob")) { 
mostCurrent._imageview2.SetBackgroundImageNew(mostCurrent._divarkoob.getBitmap());
 };
if (mostCurrent._cur1.GetString("pol3").equals("sadeh")) { 
mostCurrent._imageview3.SetBackgroundImageNew(mostCurrent._sadeh.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol3").equals("halogen")) { 
mostCurrent._imageview3.SetBackgroundImageNew(mostCurrent._halogen.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol3").equals("mahtabi")) { 
mostCurrent._imageview3.SetBackgroundImageNew(mostCurrent._mahtabi.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol3").equals("light")) { 
mostCurrent._imageview3.SetBackgroundImageNew(mostCurrent._light.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol3").equals("lustr")) { 
mostCurrent._imageview3.SetBackgroundImageNew(mostCurrent._lustr.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol3").equals("divarkoob")) { 
mostCurrent._imageview3.SetBackgroundImageNew(mostCurrent._divarkoob.getBitmap());
 };
if (mostCurrent._cur1.GetString("pol4").equals("sadeh")) { 
mostCurrent._imageview4.SetBackgroundImageNew(mostCurrent._sadeh.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol4").equals("halogen")) { 
mostCurrent._imageview4.SetBackgroundImageNew(mostCurrent._halogen.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol4").equals("mahtabi")) { 
mostCurrent._imageview4.SetBackgroundImageNew(mostCurrent._mahtabi.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol4").equals("light")) { 
mostCurrent._imageview4.SetBackgroundImageNew(mostCurrent._light.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol4").equals("lustr")) { 
mostCurrent._imageview4.SetBackgroundImageNew(mostCurrent._lustr.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol4").equals("divarkoob")) { 
mostCurrent._imageview4.SetBackgroundImageNew(mostCurrent._divarkoob.getBitmap());
 };
if (mostCurrent._cur1.GetString("pol5").equals("sadeh")) { 
mostCurrent._imageview5.SetBackgroundImageNew(mostCurrent._sadeh.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol5").equals("halogen")) { 
mostCurrent._imageview5.SetBackgroundImageNew(mostCurrent._halogen.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol5").equals("mahtabi")) { 
mostCurrent._imageview5.SetBackgroundImageNew(mostCurrent._mahtabi.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol5").equals("light")) { 
mostCurrent._imageview5.SetBackgroundImageNew(mostCurrent._light.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol5").equals("lustr")) { 
mostCurrent._imageview5.SetBackgroundImageNew(mostCurrent._lustr.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol5").equals("divarkoob")) { 
mostCurrent._imageview5.SetBackgroundImageNew(mostCurrent._divarkoob.getBitmap());
 };
if (mostCurrent._cur1.GetString("pol6").equals("sadeh")) { 
mostCurrent._imageview6.SetBackgroundImageNew(mostCurrent._sadeh.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol6").equals("halogen")) { 
mostCurrent._imageview6.SetBackgroundImageNew(mostCurrent._halogen.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol6").equals("mahtabi")) { 
mostCurrent._imageview6.SetBackgroundImageNew(mostCurrent._mahtabi.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol6").equals("light")) { 
mostCurrent._imageview6.SetBackgroundImageNew(mostCurrent._light.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol6").equals("lustr")) { 
mostCurrent._imageview6.SetBackgroundImageNew(mostCurrent._lustr.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol6").equals("divarkoob")) { 
mostCurrent._imageview6.SetBackgroundImageNew(mostCurrent._divarkoob.getBitmap());
 };
if (mostCurrent._cur1.GetString("pol7").equals("sadeh")) { 
mostCurrent._imageview7.SetBackgroundImageNew(mostCurrent._sadeh.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol7").equals("halogen")) { 
mostCurrent._imageview7.SetBackgroundImageNew(mostCurrent._halogen.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol7").equals("mahtabi")) { 
mostCurrent._imageview7.SetBackgroundImageNew(mostCurrent._mahtabi.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol7").equals("light")) { 
mostCurrent._imageview7.SetBackgroundImageNew(mostCurrent._light.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol7").equals("lustr")) { 
mostCurrent._imageview7.SetBackgroundImageNew(mostCurrent._lustr.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol7").equals("divarkoob")) { 
mostCurrent._imageview7.SetBackgroundImageNew(mostCurrent._divarkoob.getBitmap());
 };
if (mostCurrent._cur1.GetString("pol8").equals("sadeh")) { 
mostCurrent._imageview8.SetBackgroundImageNew(mostCurrent._sadeh.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol8").equals("halogen")) { 
mostCurrent._imageview8.SetBackgroundImageNew(mostCurrent._halogen.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol8").equals("mahtabi")) { 
mostCurrent._imageview8.SetBackgroundImageNew(mostCurrent._mahtabi.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol8").equals("light")) { 
mostCurrent._imageview8.SetBackgroundImageNew(mostCurrent._light.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol8").equals("lustr")) { 
mostCurrent._imageview8.SetBackgroundImageNew(mostCurrent._lustr.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol8").equals("divarkoob")) { 
mostCurrent._imageview8.SetBackgroundImageNew(mostCurrent._divarkoob.getBitmap());
 };
if (mostCurrent._cur1.GetString("pol9").equals("sadeh")) { 
mostCurrent._imageview9.SetBackgroundImageNew(mostCurrent._sadeh.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol9").equals("halogen")) { 
mostCurrent._imageview9.SetBackgroundImageNew(mostCurrent._halogen.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol9").equals("mahtabi")) { 
mostCurrent._imageview9.SetBackgroundImageNew(mostCurrent._mahtabi.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol9").equals("light")) { 
mostCurrent._imageview9.SetBackgroundImageNew(mostCurrent._light.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol9").equals("lustr")) { 
mostCurrent._imageview9.SetBackgroundImageNew(mostCurrent._lustr.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol9").equals("divarkoob")) { 
mostCurrent._imageview9.SetBackgroundImageNew(mostCurrent._divarkoob.getBitmap());
 };
// Outputs 10 to 12 use the same mapping from pol10, pol11 and pol12.
if (mostCurrent._cur1.GetString("pol10").equals("sadeh")) { 
mostCurrent._imageview10.SetBackgroundImageNew(mostCurrent._sadeh.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol10").equals("halogen")) { 
mostCurrent._imageview10.SetBackgroundImageNew(mostCurrent._halogen.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol10").equals("mahtabi")) { 
mostCurrent._imageview10.SetBackgroundImageNew(mostCurrent._mahtabi.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol10").equals("light")) { 
mostCurrent._imageview10.SetBackgroundImageNew(mostCurrent._light.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol10").equals("lustr")) { 
mostCurrent._imageview10.SetBackgroundImageNew(mostCurrent._lustr.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol10").equals("divarkoob")) { 
mostCurrent._imageview10.SetBackgroundImageNew(mostCurrent._divarkoob.getBitmap());
 };
if (mostCurrent._cur1.GetString("pol11").equals("sadeh")) { 
mostCurrent._imageview11.SetBackgroundImageNew(mostCurrent._sadeh.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol11").equals("halogen")) { 
mostCurrent._imageview11.SetBackgroundImageNew(mostCurrent._halogen.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol11").equals("mahtabi")) { 
mostCurrent._imageview11.SetBackgroundImageNew(mostCurrent._mahtabi.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol11").equals("light")) { 
mostCurrent._imageview11.SetBackgroundImageNew(mostCurrent._light.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol11").equals("lustr")) { 
mostCurrent._imageview11.SetBackgroundImageNew(mostCurrent._lustr.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol11").equals("divarkoob")) { 
mostCurrent._imageview11.SetBackgroundImageNew(mostCurrent._divarkoob.getBitmap());
 };
if (mostCurrent._cur1.GetString("pol12").equals("sadeh")) { 
mostCurrent._imageview12.SetBackgroundImageNew(mostCurrent._sadeh.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol12").equals("halogen")) { 
mostCurrent._imageview12.SetBackgroundImageNew(mostCurrent._halogen.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol12").equals("mahtabi")) { 
mostCurrent._imageview12.SetBackgroundImageNew(mostCurrent._mahtabi.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol12").equals("light")) { 
mostCurrent._imageview12.SetBackgroundImageNew(mostCurrent._light.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol12").equals("lustr")) { 
mostCurrent._imageview12.SetBackgroundImageNew(mostCurrent._lustr.getBitmap());
 }else if(mostCurrent._cur1.GetString("pol12").equals("divarkoob")) { 
mostCurrent._imageview12.SetBackgroundImageNew(mostCurrent._divarkoob.getBitmap());
 };
// Name, ip and port are read before the cursor is closed below.
mostCurrent._name_key.setText(BA.ObjectToCharSequence(mostCurrent._cur1.GetString("name")));
_ip = mostCurrent._cur1.GetString("ip");
_port = mostCurrent._cur1.GetString("port");
mostCurrent._cur1.Close();
// The toast shows the target as ip and port joined by a colon before the connect starts.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_ip+":"+_port),anywheresoftware.b4a.keywords.Common.False);
try {
// Closing first drops any earlier board's connection; Initialize with the name client makes the
// connect result arrive as _client_connected.
_client.Close();
_client.Initialize("client");
// The port is parsed as a double and then truncated to an int, so "8080" and "8080.0" both give
// 8080. The last argument, 2000, is the connect timeout in milliseconds; the result is delivered
// later to _client_connected.
_client.Connect(processBA,_ip,(int) Double.parseDouble(_port),2000);
// _client_connected writes the "status" request once the picked board is connected.
_sw = "status"+anywheresoftware.b4a.keywords.Common.CRLF;
 } 
       catch (Exception e) {
			// Any exception from closing, reinitializing, parsing the port or starting the connect
			// lands here; _conec keeps its value, and the name label and a toast show Error
			// Network.
			processBA.setLastException(e);mostCurrent._name_key.setText(BA.ObjectToCharSequence("Error Network"));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error Network"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Creates the static socket and timer, which live for the process, unlike the per-instance objects
 * created in _globals.
 */
public static String  _process_globals() throws Exception{
_client = new anywheresoftware.b4a.objects.SocketWrapper();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_targettime = 0L;
return "";
}
/**
 * Hides all twelve edit pairs, makes sure the database file exists in internal storage, opens it
 * and rebuilds the board list from rows with pol = 'b'. Each entry shows the row's name after
 * leading spaces, its ip as the second line, and the asset image named by key plus .png, so a row
 * whose key is k needs k.png in the assets.
 */
public static String  _read() throws Exception{
mostCurrent._spinner1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner10.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext10.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner11.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext11.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner12.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext12.setVisible(anywheresoftware.b4a.keywords.Common.False);
// the database ships in the assets and is copied on first use
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db")==anywheresoftware.b4a.keywords.Common.False) { 
// Copying only when the file is absent means edits saved by the spinner handlers survive later
// starts instead of being replaced by the asset copy.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Learn.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db");
 };
// The true argument lets Initialize create the file if needed; the connection stays open until
// _listview1_itemclick closes and reopens it.
mostCurrent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Learn.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cur = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select * from smart  where pol = 'b'  "));
mostCurrent._listview1.Clear();
{
// With zero rows last is -1 and the loop body never runs, leaving the list empty.
final int last = mostCurrent._cur.getRowCount()-1;
for (int i = 0; i <= last; i++) {
mostCurrent._cur.setPosition(i);
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("                  "+mostCurrent._cur.GetString("name")),BA.ObjectToCharSequence(mostCurrent._cur.GetString("ip")),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cur.GetString("key")+".png").getObject());
 }
};
return "";
}
/**
 * Writes the chosen type and edittext 1's text to pol1 and label1 of the row whose id _label
 * shows, then hides the pair and the keyboard. The update runs on the selection itself, so the
 * label must be typed before the type is picked. The on-screen icon and label are not redrawn
 * here; they show the new values only after the row is clicked in the list again.
 */
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
try {
// The type and label go in as bound parameters; only the id text is appended to the statement.
_query = "UPDATE smart Set pol1 = ? , label1 = ?  WHERE id = "+mostCurrent._label.getText();
mostCurrent._sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._spinner1.getSelectedItem(),mostCurrent._edittext1.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			// A failed update shows a different toast, and the method still hides the pair and the
			// keyboard.
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0634\u06a9\u0633\u062a \u0645\u0648\u0627\u062c\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._spinner1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
return "";
}
/**
 * Same as _spinner1_itemclick for output 10, writing spinner 10 and edittext 10 into pol10 and
 * label10.
 */
public static String  _spinner10_itemclick(int _position,Object _value) throws Exception{
try {
_query = "UPDATE smart Set pol10 = ? , label10 = ?  WHERE id = "+mostCurrent._label.getText();
mostCurrent._sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._spinner10.getSelectedItem(),mostCurrent._edittext10.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0634\u06a9\u0633\u062a \u0645\u0648\u0627\u062c\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._spinner10.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext10.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
return "";
}
/**
 * Same as _spinner1_itemclick for output 11, writing pol11 and label11.
 */
public static String  _spinner11_itemclick(int _position,Object _value) throws Exception{
try {
_query = "UPDATE smart Set pol11 = ? , label11 = ?  WHERE id = "+mostCurrent._label.getText();
mostCurrent._sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._spinner11.getSelectedItem(),mostCurrent._edittext11.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0634\u06a9\u0633\u062a \u0645\u0648\u0627\u062c\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._spinner11.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext11.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
return "";
}
/**
 * Same as _spinner1_itemclick for output 12, writing pol12 and label12.
 */
public static String  _spinner12_itemclick(int _position,Object _value) throws Exception{
try {
_query = "UPDATE smart Set pol12 = ? , label12 = ?  WHERE id = "+mostCurrent._label.getText();
mostCurrent._sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._spinner12.getSelectedItem(),mostCurrent._edittext12.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0634\u06a9\u0633\u062a \u0645\u0648\u0627\u062c\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._spinner12.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext12.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
return "";
}
/**
 * Same as _spinner1_itemclick for output 2, writing pol2 and label2.
 */
public static String  _spinner2_itemclick(int _position,Object _value) throws Exception{
try {
_query = "UPDATE smart Set pol2 = ? , label2 = ?  WHERE id = "+mostCurrent._label.getText();
mostCurrent._sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._spinner2.getSelectedItem(),mostCurrent._edittext2.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0634\u06a9\u0633\u062a \u0645\u0648\u0627\u062c\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._spinner2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
return "";
}
/**
 * Same as _spinner1_itemclick for output 3, writing pol3 and label3.
 */
public static String  _spinner3_itemclick(int _position,Object _value) throws Exception{
try {
_query = "UPDATE smart Set pol3 = ? , label3 = ?  WHERE id = "+mostCurrent._label.getText();
mostCurrent._sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._spinner3.getSelectedItem(),mostCurrent._edittext3.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0634\u06a9\u0633\u062a \u0645\u0648\u0627\u062c\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._spinner3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
return "";
}
/**
 * Same as _spinner1_itemclick for output 4, writing pol4 and label4.
 */
public static String  _spinner4_itemclick(int _position,Object _value) throws Exception{
try {
_query = "UPDATE smart Set pol4 = ? , label4 = ?  WHERE id = "+mostCurrent._label.getText();
mostCurrent._sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._spinner4.getSelectedItem(),mostCurrent._edittext4.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0634\u06a9\u0633\u062a \u0645\u0648\u0627\u062c\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._spinner4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
return "";
}
/**
 * Same as _spinner1_itemclick for output 5, writing pol5 and label5.
 */
public static String  _spinner5_itemclick(int _position,Object _value) throws Exception{
try {
_query = "UPDATE smart Set pol5 = ? , label5 = ?  WHERE id = "+mostCurrent._label.getText();
mostCurrent._sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._spinner5.getSelectedItem(),mostCurrent._edittext5.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0634\u06a9\u0633\u062a \u0645\u0648\u0627\u062c\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._spinner5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
return "";
}
/**
 * Same as _spinner1_itemclick for output 6, writing pol6 and label6.
 */
public static String  _spinner6_itemclick(int _position,Object _value) throws Exception{
try {
_query = "UPDATE smart Set pol6 = ? , label6 = ?  WHERE id = "+mostCurrent._label.getText();
mostCurrent._sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._spinner6.getSelectedItem(),mostCurrent._edittext6.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0634\u06a9\u0633\u062a \u0645\u0648\u0627\u062c\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._spinner6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
return "";
}
/**
 * Same as _spinner1_itemclick for output 7, writing pol7 and label7.
 */
public static String  _spinner7_itemclick(int _position,Object _value) throws Exception{
try {
_query = "UPDATE smart Set pol7 = ? , label7 = ?  WHERE id = "+mostCurrent._label.getText();
mostCurrent._sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._spinner7.getSelectedItem(),mostCurrent._edittext7.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0634\u06a9\u0633\u062a \u0645\u0648\u0627\u062c\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._spinner7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
return "";
}
/**
 * Same as _spinner1_itemclick for output 8, writing pol8 and label8.
 */
public static String  _spinner8_itemclick(int _position,Object _value) throws Exception{
try {
_query = "UPDATE smart Set pol8 = ? , label8 = ?  WHERE id = "+mostCurrent._label.getText();
mostCurrent._sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._spinner8.getSelectedItem(),mostCurrent._edittext8.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0634\u06a9\u0633\u062a \u0645\u0648\u0627\u062c\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._spinner8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
return "";
}
/**
 * Same as _spinner1_itemclick for output 9, writing pol9 and label9.
 */
public static String  _spinner9_itemclick(int _position,Object _value) throws Exception{
try {
_query = "UPDATE smart Set pol9 = ? , label9 = ?  WHERE id = "+mostCurrent._label.getText();
mostCurrent._sql1.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._spinner9.getSelectedItem(),mostCurrent._edittext9.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0627 \u0634\u06a9\u0633\u062a \u0645\u0648\u0627\u062c\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._spinner9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
return "";
}
/**
 * Handles one block from AsyncStreams. Blocks of four bytes or fewer are ignored. Longer blocks
 * set _key from byte 0 when the first five bytes decode to non-empty text; only blocks over twelve
 * bytes refresh _in1 to _in12, yet every block over four bytes recolours the panels from the
 * current _in values and then resets _key. An eight-byte block therefore repaints the last known
 * state without changing it.
 */
public static String  _syn1_newdata(byte[] _buffer) throws Exception{
_len = _buffer.length;
// This guard also keeps the five-byte read below inside the buffer.
if (_len>4) { 
// byte 0 is the key, bytes 1..12 hold the on/off state of each output
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,0,5,"UTF-8").equals(""))) { 
_key = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,0,1,"UTF-8");};
// The twelve state fields are refreshed only for blocks that hold bytes 1 to 12. Field N comes from
// byte offset N, one byte each: for a block whose bytes 1 to 3 are "1", "0" and "1", _in1 = "1",
// _in2 = "0" and _in3 = "1".
if (_len>12) { 
_in1 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,1,1,"UTF-8");
_in2 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,2,1,"UTF-8");
_in3 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,3,1,"UTF-8");
_in4 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,4,1,"UTF-8");
_in5 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,5,1,"UTF-8");
_in6 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,6,1,"UTF-8");
_in7 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,7,1,"UTF-8");
_in8 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,8,1,"UTF-8");
_in9 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,9,1,"UTF-8");
_in10 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,10,1,"UTF-8");
_in11 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,11,1,"UTF-8");
_in12 = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,12,1,"UTF-8");
 };
// Panel N shows output N: yellow for "1", light gray for "0", and any other value leaves the
// colour as it was; for example _in3 = "1" turns _panel3 yellow.
if (_in1.equals("1")) { 
mostCurrent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
if (_in1.equals("0")) { 
mostCurrent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);};
if (_in2.equals("1")) { 
mostCurrent._panel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
if (_in2.equals("0")) { 
mostCurrent._panel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);};
if (_in3.equals("1")) { 
mostCurrent._panel3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
if (_in3.equals("0")) { 
mostCurrent._panel3.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);};
if (_in4.equals("1")) { 
mostCurrent._panel4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
if (_in4.equals("0")) { 
mostCurrent._panel4.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);};
if (_in5.equals("1")) { 
mostCurrent._panel5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
if (_in5.equals("0")) { 
mostCurrent._panel5.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);};
if (_in6.equals("1")) { 
mostCurrent._panel6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
if (_in6.equals("0")) { 
mostCurrent._panel6.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);};
if (_in7.equals("1")) { 
mostCurrent._panel7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
if (_in7.equals("0")) { 
mostCurrent._panel7.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);};
if (_in8.equals("1")) { 
mostCurrent._panel8.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
if (_in8.equals("0")) { 
mostCurrent._panel8.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);};
if (_in9.equals("1")) { 
mostCurrent._panel9.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
if (_in9.equals("0")) { 
mostCurrent._panel9.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);};
if (_in10.equals("1")) { 
mostCurrent._panel10.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
if (_in10.equals("0")) { 
mostCurrent._panel10.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);};
if (_in11.equals("1")) { 
mostCurrent._panel11.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
if (_in11.equals("0")) { 
mostCurrent._panel11.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);};
if (_in12.equals("1")) { 
mostCurrent._panel12.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
if (_in12.equals("0")) { 
mostCurrent._panel12.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);};
// _key holds the block's first character only during this call.
_key = "0";
 };
return "";
}
}
