// Stand-in for the runtime that this app imports, which no registry serves: written from the app's calls.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads a stream in the background and raises <prefix>_newdata(bytes) on the main thread; Write
 * queues bytes for the output stream. Write on streams never initialized sends nothing.
 */
public class AsyncStreams {
    private OutputStream out;
    private ExecutorService writer;

    public void Initialize(final BA ba, final InputStream in, OutputStream out, String prefix) {
        if (writer != null) writer.shutdown();
        this.out = out;
        this.writer = Executors.newSingleThreadExecutor();
        final String event = prefix.toLowerCase(BA.cul) + "_newdata";
        Thread reader = new Thread(new Runnable() {
            public void run() {
                byte[] buffer = new byte[8192];
                try {
                    int n;
                    // When the stream ends or fails, this stub raises nothing, unlike B4A's
                    // AsyncStreams, which raises <prefix>_terminated or <prefix>_error.
                    while ((n = in.read(buffer)) > 0) {
                        ba.raiseEventFromDifferentThread(AsyncStreams.this, null, 0, event, false,
                                new Object[]{Arrays.copyOf(buffer, n)});
                    }
                } catch (Exception e) {
                    // the stream closed
                }
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    public boolean Write(final byte[] data) {
        if (writer == null) return false;
        final OutputStream target = out;
        writer.execute(new Runnable() {
            public void run() {
                try {
                    target.write(data);
                    target.flush();
                } catch (Exception e) {
                    // the stream closed
                }
            }
        });
        return true;
    }
}
