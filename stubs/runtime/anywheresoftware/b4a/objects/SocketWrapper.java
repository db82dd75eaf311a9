// Stand-in for the runtime that this app imports, which no registry serves: written from the app's calls.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A TCP client. Connect runs in the background and raises <event>_connected(success) on the main
 * thread. The system property b4a.redirect ("from=to,...") points fixed addresses at others, so that
 * runs and tests reach stand-ins on this machine instead of boards on a LAN.
 */
public class SocketWrapper {
    private volatile Socket socket;
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        socket = new Socket();
    }

    public static String redirect(String host) {
        for (String pair : System.getProperty("b4a.redirect", "").split(",")) {
            String[] p = pair.split("=");
            if (p.length == 2 && p[0].trim().equals(host)) return p[1].trim();
        }
        return host;
    }

    public void Connect(final BA ba, final String host, final int port, final int timeoutMs) {
        final Socket s = socket;
        final String event = eventName + "_connected";
        new Thread(new Runnable() {
            public void run() {
                boolean connected;
                try {
                    s.connect(new InetSocketAddress(redirect(host), port), timeoutMs);
                    connected = true;
                } catch (Exception e) {
                    connected = false;
                }
                final boolean ok = connected;
                BA.handler.post(new Runnable() {
                    public void run() {
                        // a socket closed or replaced since then counts as not connected
                        ba.raiseEvent(SocketWrapper.this, event, ok && s == socket && !s.isClosed());
                    }
                });
            }
        }).start();
    }

    public InputStream getInputStream() throws IOException {
        return socket.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    public void Close() throws IOException {
        if (socket != null) socket.close();
    }
}
