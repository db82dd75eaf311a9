package com.obdavel;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

/**
 * Wrapper around android.speech.SpeechRecognizer that raises events named
 * EventName_BeginningOfSpeech, _ReadyForSpeech, _EndOfSpeech, _Error, _Results, _PartialResults
 * and _RmsChanged on the callback object.
 */
public class speechrecognitionnoui extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances and filled from the first instance's class, so later instances skip
     * reflection.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created once per instance; repeated calls only rerun the class globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.obdavel.speechrecognitionnoui");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Resets every field to its default, so this must run before Initialize stores the event
        // name and callback.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.obdavel.speechrecognitionnoui.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

	public anywheresoftware.b4a.keywords.Common __c = null;
	public JavaObject _jo = null;
	public anywheresoftware.b4a.objects.IntentWrapper _recognizerintent = null;
	public JavaObject _speechrecognizer = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public boolean _init = false;
	public boolean _nosound = false;
	/**
	 * One saved volume per stream (alarm, music, notification, ring, system, voice call); only volm,
	 * the music volume, is saved and restored.
	 */
	public int _vola = 0;
	public int _volm = 0;
	public int _voln = 0;
	public int _volr = 0;
	public int _vols = 0;
	public int _volv = 0;
/**
 * No sub is dispatched by name here; every lookup reports SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 8;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 9;BA.debugLine="Private jo As JavaObject";
_jo = new JavaObject();
 //BA.debugLineNum = 10;BA.debugLine="Private RecognizerIntent As Intent";
_recognizerintent = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLineNum = 11;BA.debugLine="Private SpeechRecognizer As JavaObject";
_speechrecognizer = new JavaObject();
 //BA.debugLineNum = 12;BA.debugLine="Private mEventName As String 'ignore";
_meventname = "";
 //BA.debugLineNum = 13;BA.debugLine="Private mCallBack As Object 'ignore";
_mcallback = new Object();
 //BA.debugLineNum = 14;BA.debugLine="Private init As Boolean 'ignore";
_init = false;
 //BA.debugLineNum = 15;BA.debugLine="Private noSound As Boolean 'ignore";
_nosound = false;
 //BA.debugLineNum = 16;BA.debugLine="Private vola, volm, voln, volr, vols, volv As Int";
_vola = 0;
_volm = 0;
_voln = 0;
_volr = 0;
_vols = 0;
_volv = 0;
 //BA.debugLineNum = 17;BA.debugLine="End Sub";
return "";
}
public String  _geterrortext(int _errorcode) throws Exception{
 //BA.debugLineNum = 129;BA.debugLine="Private Sub GetErrorText (errorCode As Int) As Str";
 //BA.debugLineNum = 130;BA.debugLine="Select errorCode";
switch (BA.switchObjectToInt(_errorcode,(int) BA.ObjectToNumber(_speechrecognizer.GetField("ERROR_AUDIO")),(int) BA.ObjectToNumber(_speechrecognizer.GetField("ERROR_CLIENT")),(int) BA.ObjectToNumber(_speechrecognizer.GetField("ERROR_INSUFFICIENT_PERMISSIONS")),(int) BA.ObjectToNumber(_speechrecognizer.GetField("ERROR_NETWORK")),(int) BA.ObjectToNumber(_speechrecognizer.GetField("ERROR_NETWORK_TIMEOUT")),(int) BA.ObjectToNumber(_speechrecognizer.GetField("ERROR_NO_MATCH")),(int) BA.ObjectToNumber(_speechrecognizer.GetField("ERROR_RECOGNIZER_BUSY")),(int) BA.ObjectToNumber(_speechrecognizer.GetField("ERROR_SERVER")),(int) BA.ObjectToNumber(_speechrecognizer.GetField("ERROR_SPEECH_TIMEOUT")))) {
case 0: {
 //BA.debugLineNum = 131;BA.debugLine="Return \"Audio Recording error\"";
if (true) return "Audio Recording error";
 break; }
case 1: {
 //BA.debugLineNum = 133;BA.debugLine="Return \"Client side error\"";
if (true) return "Client side error";
 break; }
case 2: {
 //BA.debugLineNum = 135;BA.debugLine="Return \"Insufficient permissions\"";
if (true) return "Insufficient permissions";
 break; }
case 3: {
 //BA.debugLineNum = 137;BA.debugLine="Return \"Network error\"";
if (true) return "Network error";
 break; }
case 4: {
 //BA.debugLineNum = 139;BA.debugLine="Return \"Network timeout\"";
if (true) return "Network timeout";
 break; }
case 5: {
 //BA.debugLineNum = 141;BA.debugLine="Return \"No match\"";
if (true) return "No match";
 break; }
case 6: {
 //BA.debugLineNum = 143;BA.debugLine="Return \"RecognitionService busy\"";
if (true) return "RecognitionService busy";
 break; }
case 7: {
 //BA.debugLineNum = 145;BA.debugLine="Return \"error from server\"";
if (true) return "error from server";
 break; }
case 8: {
 //BA.debugLineNum = 147;BA.debugLine="Return \"No speech input\"";
if (true) return "No speech input";
 break; }
// Any code not in the list above, including newer SpeechRecognizer error constants, lands here.
default: {
 //BA.debugLineNum = 149;BA.debugLine="Return \"Didn't understand, please try again.\"";
if (true) return "Didn't understand, please try again.";
 break; }
}
;
 //BA.debugLineNum = 151;BA.debugLine="End Sub";
return "";
}
public boolean  _initialize(anywheresoftware.b4a.BA _ba,String _eventname,Object _callback) throws Exception{
// Must come first because ba is used to get the context for the recognizer and the listener proxy.
innerInitialize(_ba);
Object _listener = null;
 //BA.debugLineNum = 21;BA.debugLine="Public Sub Initialize(EventName As String, CallBac";
 //BA.debugLineNum = 22;BA.debugLine="mEventName = EventName";
_meventname = _eventname;
 //BA.debugLineNum = 23;BA.debugLine="mCallBack = CallBack";
_mcallback = _callback;
 //BA.debugLineNum = 25;BA.debugLine="SpeechRecognizer.InitializeStatic(\"android.speech";
_speechrecognizer.InitializeStatic("android.speech.SpeechRecognizer");
 //BA.debugLineNum = 26;BA.debugLine="jo = SpeechRecognizer.RunMethod(\"createSpeechRecog";
_jo.setObject(_speechrecognizer.RunMethod("createSpeechRecognizer",new Object[]{_jo.InitializeContext(ba).getObject()}));
 //BA.debugLineNum = 28;BA.debugLine="If Not(IsRecognitionAvailable) Then";
if (__c.Not(_isrecognitionavailable())) { 
 //BA.debugLineNum = 29;BA.debugLine="Log(\"Speech Recognition Not Available\")";
__c.LogImpl("61310728","Speech Recognition Not Available",0);
 //BA.debugLineNum = 30;BA.debugLine="Return False";
if (true) return __c.False;
 };
 //BA.debugLineNum = 33;BA.debugLine="Dim listener As Object";
_listener = new Object();
 //BA.debugLineNum = 34;BA.debugLine="listener = jo.CreateEvent(\"android.speech.Recogni";
_listener = _jo.CreateEvent(ba,"android.speech.RecognitionListener","Received","");
 //BA.debugLineNum = 35;BA.debugLine="jo.RunMethod(\"setRecognitionListener\", Array(list";
_jo.RunMethod("setRecognitionListener",new Object[]{_listener});
 //BA.debugLineNum = 36;BA.debugLine="init = True";
_init = __c.True;
 //BA.debugLineNum = 38;BA.debugLine="Return True";
if (true) return __c.True;
 //BA.debugLineNum = 39;BA.debugLine="End Sub";
return false;
}
/**
 * True only after a successful Initialize with recognition available.
 */
public boolean  _isinitialized() throws Exception{
 //BA.debugLineNum = 121;BA.debugLine="Public Sub IsInitialized";
 //BA.debugLineNum = 122;BA.debugLine="Return init";
if (true) return _init;
 //BA.debugLineNum = 123;BA.debugLine="End Sub";
return false;
}
public boolean  _isrecognitionavailable() throws Exception{
JavaObject _ctxt = null;
 //BA.debugLineNum = 41;BA.debugLine="Private Sub IsRecognitionAvailable As Boolean";
 //BA.debugLineNum = 42;BA.debugLine="Dim Ctxt As JavaObject";
_ctxt = new JavaObject();
 //BA.debugLineNum = 43;BA.debugLine="Ctxt.InitializeContext";
_ctxt.InitializeContext(ba);
 //BA.debugLineNum = 44;BA.debugLine="Return jo.RunMethod(\"isRecognitionAvailable\", Arr";
if (true) return BA.ObjectToBoolean(_jo.RunMethod("isRecognitionAvailable",new Object[]{_ctxt.getObject()}));
 //BA.debugLineNum = 45;BA.debugLine="End Sub";
return false;
}
/**
 * Unlisted listener methods such as onBufferReceived and onEvent match no case and are ignored.
 * The listener methods return void, so the Null return value is not used.
 */
public Object  _received_event(String _methodname,Object[] _args) throws Exception{
anywheresoftware.b4a.objects.collections.List _results = null;
Object _resultsobj = null;
JavaObject _bundle = null;
String _s = "";
 //BA.debugLineNum = 47;BA.debugLine="Private Sub received_event(MethodName As String, A";
 //BA.debugLineNum = 48;BA.debugLine="Select MethodName";
switch (BA.switchObjectToInt(_methodname,"onBeginningOfSpeech","onReadyForSpeech","onEndOfSpeech","onError","onResults","onPartialResults","onRmsChanged")) {
case 0: {
 //BA.debugLineNum = 50;BA.debugLine="CallSub(mCallBack, mEventName & \"_BeginningOfSpee";
__c.CallSubNew(ba,_mcallback,_meventname+"_BeginningOfSpeech");
 break; }
case 1: {
 //BA.debugLineNum = 52;BA.debugLine="CallSub(mCallBack, mEventName & \"_ReadyForSpeech";
__c.CallSubNew(ba,_mcallback,_meventname+"_ReadyForSpeech");
 break; }
case 2: {
 //BA.debugLineNum = 54;BA.debugLine="CallSub(mCallBack, mEventName & \"_EndOfSpeech\")";
__c.CallSubNew(ba,_mcallback,_meventname+"_EndOfSpeech");
 //BA.debugLineNum = 55;BA.debugLine="ResetVol";
_resetvol();
 break; }
// args(0) is the int error code from onError, turned into readable text before it is raised.
case 3: {
 //BA.debugLineNum = 57;BA.debugLine="Dim s As String = GetErrorText(args(0))";
_s = _geterrortext((int)(BA.ObjectToNumber(_args[0])));
 //BA.debugLineNum = 58;BA.debugLine="CallSub2(mCallBack, mEventName & \"_Error\", s)";
__c.CallSubNew2(ba,_mcallback,_meventname+"_Error",_s);
 //BA.debugLineNum = 59;BA.debugLine="ResetVol";
_resetvol();
 break; }
case 4: {
 //BA.debugLineNum = 61;BA.debugLine="Dim Bundle As JavaObject";
_bundle = new JavaObject();
 //BA.debugLineNum = 62;BA.debugLine="Bundle.SetObject(args(0))";
_bundle.setObject(_args[0]);
 //BA.debugLineNum = 63;BA.debugLine="Dim Results As List";
_results = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 64;BA.debugLine="Dim Resultsobj As Object = Bundle.RunMethod(\"getS";
_resultsobj = _bundle.RunMethod("getStringArrayList",new Object[]{"results_recognition"});
_results.setObject((java.util.List)(_resultsobj));
 //BA.debugLineNum = 67;BA.debugLine="CallSub2(mCallBack, mEventName & \"_Results\", Resu";
__c.CallSubNew2(ba,_mcallback,_meventname+"_Results",_results);
 break; }
case 5: {
 //BA.debugLineNum = 69;BA.debugLine="Dim Bundle As JavaObject";
_bundle = new JavaObject();
 //BA.debugLineNum = 70;BA.debugLine="Bundle.SetObject(args(0))";
_bundle.setObject(_args[0]);
 //BA.debugLineNum = 71;BA.debugLine="Dim Results As List";
_results = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 72;BA.debugLine="Dim Resultsobj As Object = Bundle.RunMethod(\"getS";
_resultsobj = _bundle.RunMethod("getStringArrayList",new Object[]{"results_recognition"});
_results.setObject((java.util.List)(_resultsobj));
 //BA.debugLineNum = 74;BA.debugLine="CallSub2(mCallBack, mEventName & \"_PartialResult";
__c.CallSubNew2(ba,_mcallback,_meventname+"_PartialResults",_results);
 break; }
case 6: {
 //BA.debugLineNum = 76;BA.debugLine="CallSub2(mCallBack, mEventName & \"_RmsChanged\", a";
__c.CallSubNew2(ba,_mcallback,_meventname+"_RmsChanged",_args[0]);
 break; }
}
;
 //BA.debugLineNum = 78;BA.debugLine="Return Null";
if (true) return __c.Null;
 //BA.debugLineNum = 79;BA.debugLine="End Sub";
return null;
}
/**
 * Runs as a resumable sub, so the caller returns as soon as the Sleep starts rather than waiting a
 * second.
 */
public void  _resetvol() throws Exception {
new ResumableSub_ResetVol(this).resume(ba, null);
}
/**
 * State machine for ResetVol. State 1 checks noSound, 3 sleeps, 5 restores the volume and 4 ends.
 * A state of -1 stops any further resume.
 */
public static class ResumableSub_ResetVol extends BA.ResumableSub {
public ResumableSub_ResetVol(com.obdavel.speechrecognitionnoui parent) {
this.parent = parent;
}
com.obdavel.speechrecognitionnoui parent;
anywheresoftware.b4a.phone.Phone _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
 //BA.debugLineNum = 183;BA.debugLine="Dim p As Phone";
_p = new anywheresoftware.b4a.phone.Phone();
 //BA.debugLineNum = 185;BA.debugLine="If noSound Then";
if (true) break;

case 1:
this.state = 4;
// Without noSound the volume was never muted, so the machine jumps straight to the end state.
if (parent._nosound) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
 //BA.debugLineNum = 187;BA.debugLine="Sleep(1000)";
parent.__c.Sleep(parent.getActivityBA(),this,1000);
this.state = 5;
return;
case 5:
this.state = 4;
 //BA.debugLineNum = 188;BA.debugLine="p.SetVolume(p.STREAM_MUSIC,volm,False)";
_p.SetVolume(_p.STREAM_MUSIC,parent._volm,parent.__c.False);
 if (true) break;

case 4:
this.state = -1;
;
 //BA.debugLineNum = 192;BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
/**
 * Only read in StartListening and ResetVol, so a change takes effect on the next listening
 * session.
 */
public String  _setnorecognizerbeep(boolean _nospeech) throws Exception{
 //BA.debugLineNum = 158;BA.debugLine="Sub setNoRecognizerBeep(noSpeech As Boolean)";
 //BA.debugLineNum = 160;BA.debugLine="noSound=noSpeech";
_nosound = _nospeech;
 //BA.debugLineNum = 161;BA.debugLine="End Sub";
return "";
}
/**
 * Initialize must have succeeded first, because jo is the recognizer created there. Language is a
 * tag such as "en-US". EnablePartialParas controls whether _PartialResults events arrive.
 */
public String  _startlistening(String _language,boolean _enablepartialparas,boolean _useoffline) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
 //BA.debugLineNum = 93;BA.debugLine="Sub StartListening(Language As String, EnablePartia";
 //BA.debugLineNum = 95;BA.debugLine="RecognizerIntent.Initialize(\"android.speech.actio";
_recognizerintent.Initialize("android.speech.action.RECOGNIZE_SPEECH",BA.ObjectToString(__c.Null));
 //BA.debugLineNum = 97;BA.debugLine="RecognizerIntent.PutExtra(\"android.speech.extra.L";
_recognizerintent.PutExtra("android.speech.extra.LANGUAGE",_language);
 //BA.debugLineNum = 99;BA.debugLine="RecognizerIntent.PutExtra(\"calling_package\", Appl";
_recognizerintent.PutExtra("calling_package",__c.Application.getPackageName());
 //BA.debugLineNum = 101;BA.debugLine="RecognizerIntent.PutExtra(\"android.speech.extra.L";
_recognizerintent.PutExtra("android.speech.extra.LANGUAGE_MODEL","free_form");
 //BA.debugLineNum = 102;BA.debugLine="RecognizerIntent.PutExtra(\"android.speech.extra.P";
_recognizerintent.PutExtra("android.speech.extra.PARTIAL_RESULTS",_enablepartialparas);
 //BA.debugLineNum = 103;BA.debugLine="RecognizerIntent.PutExtra(\"android.speech.extra.P";
_recognizerintent.PutExtra("android.speech.extra.PREFER_OFFLINE",_useoffline);
 //BA.debugLineNum = 107;BA.debugLine="If noSound Then";
if (_nosound) { 
 //BA.debugLineNum = 108;BA.debugLine="Dim p As Phone";
_p = new anywheresoftware.b4a.phone.Phone();
 //BA.debugLineNum = 109;BA.debugLine="volm=p.GetVolume(p.STREAM_MUSIC)";
_volm = _p.GetVolume(_p.STREAM_MUSIC);
 //BA.debugLineNum = 110;BA.debugLine="p.SetVolume(p.STREAM_MUSIC,0,False)";
_p.SetVolume(_p.STREAM_MUSIC,0,__c.False);
 };
 //BA.debugLineNum = 113;BA.debugLine="jo.RunMethod(\"startListening\", Array(RecognizerIn";
_jo.RunMethod("startListening",new Object[]{_recognizerintent.getObject()});
 //BA.debugLineNum = 115;BA.debugLine="End Sub";
return "";
}
/**
 * Ends audio capture, and the recognizer may still deliver _Results after this call.
 */
public String  _stoplistening() throws Exception{
 //BA.debugLineNum = 125;BA.debugLine="Public Sub StopListening";
 //BA.debugLineNum = 126;BA.debugLine="jo.RunMethod(\"stopListening\", Null)";
_jo.RunMethod("stopListening",(Object[])(__c.Null));
 //BA.debugLineNum = 127;BA.debugLine="End Sub";
return "";
}
}
