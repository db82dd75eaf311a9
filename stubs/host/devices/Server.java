// Stand-in for the vendor's shop server and its control server (a server that commands other machines is not rebuilt).
// Run by hand: java stubs/host/devices/Server.java [address] [port]   (127.0.0.1 80 by default)
package devices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves the pages that the app posts to and keeps what it is told:
 * /b4a_edit.php stores the posted device (chipid, and name, dasteh, pol, ip, port when given) under
 * the account api; /searchonline_package.php (api) answers the account's devices as a JSON array;
 * /b4a_settinginfo.php (chipid) answers that device as a JSON object;
 * /update/b4a_update.php (status, api, chipid) stores the chip's 4 output states and answers
 * "OKST" + states; /update/b4a_status.php (api, chipid) answers "OKST" + key type + states + api.
 * A subscription is an expiry check: an account answers "EXPD8888" + its expiry date (yyyyMMdd)
 * to both update pages until activate(api) is called, which only a test does.
 */
public class Server implements AutoCloseable {
    /** Account to chip id to the device's fields. */
    public final Map<String, Map<String, Map<String, String>>> accounts = new ConcurrentHashMap<>();
    /** Chip id to its 4 output states. */
    public final Map<String, String> states = new ConcurrentHashMap<>();
    /** Chip id to its key type (1 to 4), as the board reported it to the vendor. */
    public final Map<String, String> keyTypes = new ConcurrentHashMap<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Boolean> active = new ConcurrentHashMap<>();
    private final HttpServer http;

    public Server(String address, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(address), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void activate(String api) {
        active.put(api, true);
    }

    private static String expiry() {
        return LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) form.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        String path = ex.getRequestURI().getPath();
        requests.add(path + "?" + body);
        System.out.println("server received: " + path + " " + body);
        String api = form.getOrDefault("api", "");
        String chip = form.getOrDefault("chipid", "");
        String reply;
        int code = 200;
        switch (path) {
            case "/b4a_edit.php":
                accounts.computeIfAbsent(api, a -> new ConcurrentHashMap<>())
                        .merge(chip, new LinkedHashMap<>(form), (old, now) -> { old.putAll(now); return old; })
                        .remove("api");
                reply = "OK";
                break;
            case "/searchonline_package.php":
                StringBuilder b = new StringBuilder("[");
                for (Map<String, String> d : accounts.getOrDefault(api, Map.of()).values()) {
                    if (b.length() > 1) b.append(',');
                    b.append(json(d));
                }
                reply = b.append(']').toString();
                break;
            case "/b4a_settinginfo.php":
                reply = "{}";
                for (Map<String, Map<String, String>> devices : accounts.values()) {
                    if (devices.containsKey(chip)) reply = json(devices.get(chip));
                }
                break;
            case "/update/b4a_update.php":
                if (!active.containsKey(api)) {
                    reply = "EXPD8888" + expiry();
                } else {
                    states.put(chip, form.getOrDefault("status", "0000"));
                    reply = "OKST" + states.get(chip);
                }
                break;
            case "/update/b4a_status.php":
                reply = active.containsKey(api)
                        ? "OKST" + keyTypes.getOrDefault(chip, "4") + states.getOrDefault(chip, "0000") + api
                        : "EXPD8888" + expiry();
                break;
            default:
                code = 404;
                reply = "not found";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private static String json(Map<String, String> fields) {
        StringBuilder b = new StringBuilder("{");
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (b.length() > 1) b.append(',');
            b.append('"').append(e.getKey()).append("\":\"")
                    .append(e.getValue().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return b.append('}').toString();
    }

    @Override
    public void close() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        new Server(args.length > 0 ? args[0] : "127.0.0.1", args.length > 1 ? Integer.parseInt(args[1]) : 80);
        System.out.println("server listening");
    }
}
