/*
 * Drives speechrecognitionnoui under Robolectric against a shadowed Android SpeechRecognizer, and
 * checks what reaches a class instance whose sr_ subs record each call. Each test gets a fresh
 * process BA, Callback and recognizer wrapper from fresh(). listening() registers a recognition
 * service, initializes with the "sr" event prefix and starts listening, so that a shadow
 * recognizer exists. Tests then trigger recognizer events on that shadow and compare the recorded
 * texts, the intent extras, the binder calls or the music volume. The main looper is idled so that
 * posted and delayed work runs.
 */
package com.obdavel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.IRecognitionService;
import android.speech.RecognitionListener;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SpeechRecognitionTest {
    /** A class instance with the sr_ subs, recording what reaches them. */
    public static class Callback extends B4AClass.ImplB4AClass {
        /**
         * Each sub appends one text in arrival order, so tests can compare the exact sequence of
         * events.
         */
        final ArrayList<String> got = new ArrayList<>();

        Callback(BA processBA) {
            // The null sub table is filled by loadHtSubs below: methods starting with "_" are
            // keyed lowercase without it, so _sr_results becomes "sr_results", which matches the
            // "sr" prefix passed to initialize.
            ba = new BA(processBA, this, null, "b4a.bmsnew1404.callback");
            ba.loadHtSubs(getClass());
        }

        /**
         * getObject() gives the wrapped Java list, whose toString gives texts such as "[roshan
         * kon, roshan]".
         */
        public void _sr_results(anywheresoftware.b4a.objects.collections.List l) { got.add("results " + l.getObject()); }
        public void _sr_partialresults(anywheresoftware.b4a.objects.collections.List l) { got.add("partial " + l.getObject()); }
        public void _sr_error(String s) { got.add("error " + s); }
        public void _sr_beginningofspeech() { got.add("begin"); }
        public void _sr_readyforspeech() { got.add("ready"); }
        public void _sr_endofspeech() { got.add("end"); }
        /**
         * A float prints through Java's toString, so 2.5f is recorded as "rms 2.5".
         */
        public void _sr_rmschanged(float rms) { got.add("rms " + rms); }
    }

    private BA processBA;
    private Callback callback;
    private speechrecognitionnoui sr;

    @Before
    public void fresh() {
        // No parent BA is given, so this becomes the process BA. It has no activity, because the
        // application context is not an Activity.
        processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "b4a.bmsnew1404", "test");
        callback = new Callback(processBA);
        sr = new speechrecognitionnoui();
    }

    /**
     * Without a service resolving the RecognitionService intent, initialize returns false (see
     * initializeNeedsARecognitionService).
     */
    private static void installRecognitionService() {
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.example.recognizer";
        info.serviceInfo.name = "com.example.recognizer.Service";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), info);
    }

    /** Initialize (which resets the class globals) comes before setNoRecognizerBeep. */
    private ShadowSpeechRecognizer listening(boolean partial, boolean noBeep) throws Exception {
        installRecognitionService();
        // "sr" is the event prefix that selects Callback's _sr_ subs.
        assertTrue(sr._initialize(processBA, "sr", callback));
        sr._setnorecognizerbeep(noBeep);
        sr._startlistening("fa-IR", partial, true);
        // Idling for zero time runs the tasks already posted to the main looper, so the recognizer
        // exists and has started before the shadow is read.
        idle(Duration.ZERO);
        return shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /**
     * Builds a bundle like the one a recognizer delivers: a string list under RESULTS_RECOGNITION.
     */
    private static Bundle texts(String... t) {
        Bundle b = new Bundle();
        b.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(t)));
        return b;
    }

    @Test
    public void initializeNeedsARecognitionService() throws Exception {
        // No service is registered yet, so initialize fails and logs its message under the "app"
        // tag, where BA.LogInfo writes.
        assertFalse(sr._initialize(processBA, "sr", callback));
        assertFalse(sr._isinitialized());
        assertTrue(ShadowLog.getLogsForTag("app").stream()
                .anyMatch(l -> l.msg.equals("Speech Recognition Not Available")));
        installRecognitionService();
        assertTrue(sr._initialize(processBA, "sr", callback));
        assertTrue(sr._isinitialized());
    }

    @Test
    public void startListeningSendsTheRecognizerIntent() throws Exception {
        Intent i = listening(true, false).getLastRecognizerIntent();
        assertEquals("android.speech.action.RECOGNIZE_SPEECH", i.getAction());
        assertEquals("fa-IR", i.getStringExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(),
                i.getStringExtra(android.speech.RecognizerIntent.EXTRA_CALLING_PACKAGE));
        // "free_form" is the value of RecognizerIntent.LANGUAGE_MODEL_FREE_FORM.
        assertEquals("free_form", i.getStringExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        assertTrue(i.getBooleanExtra(android.speech.RecognizerIntent.EXTRA_PARTIAL_RESULTS, false));
        assertTrue(i.getBooleanExtra(android.speech.RecognizerIntent.EXTRA_PREFER_OFFLINE, false));
    }

    @Test
    public void recognizerEventsReachTheCallback() throws Exception {
        ShadowSpeechRecognizer rec = listening(true, false);
        rec.triggerOnReadyForSpeech(new Bundle());
        // The listener that the wrapper registered is read from the shadow's internal state by
        // reflection, so that onBeginningOfSpeech can be called on it directly.
        RecognitionListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.callInstanceMethod(rec, "getState"), "recognitionListener");
        listener.onBeginningOfSpeech();
        rec.triggerOnRmsChanged(2.5f);
        rec.triggerOnPartialResults(texts("roshan"));
        rec.triggerOnEndOfSpeech();
        rec.triggerOnResults(texts("roshan kon", "roshan"));
        rec.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        // The order of the list must match the order of the triggers, with ERROR_NO_MATCH turned
        // into the text "No match".
        assertEquals(Arrays.asList("ready", "begin", "rms 2.5", "partial [roshan]", "end",
                "results [roshan kon, roshan]", "error No match"), callback.got);
    }

    @Test
    public void stopListeningStopsTheRecognizer() throws Exception {
        listening(false, false);
        // Reaches the recognizer's delegate and its binder service by reflection, so that the
        // service can be swapped for a recording proxy.
        Object impl = ReflectionHelpers.getField(ShadowSpeechRecognizer.getLatestSpeechRecognizer(), "mDelegate");
        IRecognitionService service = ReflectionHelpers.getField(impl, "mService");
        ArrayList<String> calls = new ArrayList<>();
        // The proxy records each method name and then forwards the call to the real service, so
        // the recognizer behaves unchanged while its calls are observed.
        ReflectionHelpers.setField(impl, "mService", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IRecognitionService.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    return m.invoke(service, a);
                }));
        sr._stoplistening();
        idle(Duration.ZERO);
        // The recorded names serve as the failure message.
        assertTrue(calls.toString(), calls.contains("stopListening"));
    }

    @Test
    public void noBeepMutesMusicUntilASecondAfterEndOrError() throws Exception {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Music starts at 7, so both the mute to 0 and the restore to 7 are visible.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        ShadowSpeechRecognizer rec = listening(false, true);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        rec.triggerOnEndOfSpeech();
        // At 900 ms after end of speech the stream is still muted. The next 100 ms reaches one
        // second, and the volume returns to 7.
        idle(Duration.ofMillis(900));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        idle(Duration.ofMillis(100));
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // No setter is called again here, so the no-beep setting made before still applies.
        // Starting mutes at once, and this time an error, not an end, begins the one-second
        // restore.
        sr._startlistening("fa-IR", false, false);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        rec.triggerOnError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT);
        idle(Duration.ofSeconds(1));
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void unknownErrorCodeAsksToTryAgain() throws Exception {
        // The test expects this code to get the generic retry message rather than its own text.
        listening(false, false).triggerOnError(SpeechRecognizer.ERROR_TOO_MANY_REQUESTS);
        assertEquals(Arrays.asList("error Didn't understand, please try again."), callback.got);
    }
}
