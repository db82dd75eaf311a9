/*
 * Lets the user pick any openable document, copies it over Learn.db in the internal folder, and
 * reports the outcome through a complete event. The event is raised on the sender object that
 * _load returns at once. _initialize must run first, because _load uses the stored BA both to
 * start the picker and to raise the event. The result keeps Success false and empty Dir and
 * FileName unless the copy finishes.
 */
package b4a.bmsnew1404;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.InputStream;

/**
 * Lets the user pick a file and puts it in place of Learn.db in the internal folder (the caller
 * closes its database first), then raises complete(result) with the sender that _load returned.
 */
public class filehandler {
    private BA ba;

    public static class _loadresult {
        public boolean Success;
        public String Dir = "";
        public String FileName = "";
    }

    public String _initialize(BA ba) {
        this.ba = ba;
        return "";
    }

    public Object _load() {
        // Each call gets a new object, so a listener can tell which load its complete event
        // belongs to.
        final Object sender = new Object();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        ba.startActivityForResult(new BA.IOnActivityResult() {
            public void ResultArrived(int resultCode, Intent data) {
                _loadresult result = new _loadresult();
                // A cancelled picker or a reply without a content URI skips the copy, yet complete
                // still fires with the unsuccessful result.
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    try {
                        InputStream in = BA.applicationContext.getContentResolver().openInputStream(data.getData());
                        try {
                            Common.File.Copy2(in, new java.io.FileOutputStream(
                                    new java.io.File(Common.File.getDirInternal(), "Learn.db")));
                        } finally {
                            in.close();
                        }
                        result.Success = true;
                        result.Dir = Common.File.getDirInternal();
                        result.FileName = "Learn.db";
                    } catch (Exception e) {
                        // A failed open or copy is recorded as the last exception and still falls
                        // through to raise complete.
                        ba.setLastException(e);
                    }
                }
                ba.raiseEvent(sender, "complete", result);
            }
        }, pick);
        return sender;
    }
}
