// Stand-in for a building-control board (a device is not rebuilt): written from what the screens send and parse.
// Run by hand: java stubs/host/devices/Board.java <address> <type> <chipid> [port]
package devices;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A board on a TCP port (80 by default): to every line it receives it answers with its status frame,
 * its type character, its 12 output states as '0'/'1', its chip id and CRLF. "<n>on" and "<n>of" set
 * output n first. It keeps every line that it receives, and counts the connections still open.
 */
public class Board implements AutoCloseable {
    public final char type;
    public final String chipId;
    public final boolean[] outputs = new boolean[12];
    public final List<String> received = new CopyOnWriteArrayList<>();
    public final AtomicInteger open = new AtomicInteger();
    private final ServerSocket server;

    public Board(String address, char type, String chipId) throws IOException {
        this(address, 80, type, chipId);
    }

    public Board(String address, int port, char type, String chipId) throws IOException {
        this.type = type;
        this.chipId = chipId;
        server = new ServerSocket(port, 50, InetAddress.getByName(address));
        Thread t = new Thread(this::accept, "board " + address);
        t.setDaemon(true);
        t.start();
    }

    public synchronized String status() {
        StringBuilder b = new StringBuilder().append(type);
        for (boolean o : outputs) b.append(o ? '1' : '0');
        return b.append(chipId).append("\r\n").toString();
    }

    synchronized void command(String line) {
        received.add(line);
        if (line.matches("\\d{1,2}(on|of)")) {
            int n = Integer.parseInt(line.substring(0, line.length() - 2));
            if (n >= 1 && n <= 12) outputs[n - 1] = line.endsWith("on");
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                open.incrementAndGet();
                Thread t = new Thread(() -> serve(s));
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (s; BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            OutputStream out = s.getOutputStream();
            String line;
            while ((line = in.readLine()) != null) {
                command(line);
                System.out.println("board " + chipId + " received: " + line);
                out.write(status().getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException e) {
            // the app closed the connection
        } finally {
            open.decrementAndGet();
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    public static void main(String[] args) throws Exception {
        new Board(args[0], args.length > 3 ? Integer.parseInt(args[3]) : 80, args[1].charAt(0), args[2]);
        System.out.println("board listening on " + args[0]);
        Thread.currentThread().join();
    }
}
