/*
 * Sends one form-encoded POST on a new thread and keeps the reply body and outcome in the job. It
 * then calls jobdone with the job on the target's module, posted to the main thread. _initialize
 * must set the BA, name and target before _poststring is called. _getstring decodes the kept body
 * as UTF-8 and _release drops it.
 */
package b4a.bmsnew1404;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** An HTTP request that runs in the background and then raises jobdone(job) on its target module. */
public class httpjob {
    public String _jobname = "";
    public boolean _success = false;
    public String _errormessage = "";
    private BA ba;
    private Object target;
    private byte[] response = new byte[0];

    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        this._jobname = name;
        this.target = target;
        return "";
    }

    /** Posts text as a form to url. */
    public String _poststring(final String url, final String text) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    c.setDoOutput(true);
                    c.setRequestMethod("POST");
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = c.getOutputStream();
                    out.write(text.getBytes("UTF-8"));
                    out.close();
                    // Any 2xx code counts as success: 204 / 100 = 2, while 302 / 100 = 3 marks a
                    // failure.
                    _success = c.getResponseCode() / 100 == 2;
                    // On failure the body comes from the error stream, which can be null, hence
                    // the check before copying.
                    InputStream in = _success ? c.getInputStream() : c.getErrorStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    if (in != null) {
                        Common.File.Copy2(in, body);
                        in.close();
                    }
                    response = body.toByteArray();
                    if (!_success) _errormessage = c.getResponseMessage();
                } catch (Exception e) {
                    _success = false;
                    _errormessage = String.valueOf(e);
                }
                // jobdone runs on the main looper whether the request succeeded or not, and an
                // exception from it is rethrown unchecked there.
                BA.handler.post(new Runnable() {
                    public void run() {
                        try {
                            Common.CallSubNew2(ba, target, "jobdone", httpjob.this);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }
        }).start();
        return "";
    }

    public String _getstring() throws Exception {
        return new String(response, "UTF-8");
    }

    public String _release() {
        response = new byte[0];
        return "";
    }
}
