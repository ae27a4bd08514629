// Replaces the app maker's resource server, which can't be had: JDK HttpServer serving
// /api/tag/getTagResourceList/{tag}?page=P&pageSize=N from stubs/resserver/data.json (page 0 or 1 is the
// first page), /img/{file} from stubs/resserver/img and a simple HTML page at /page/{name}.
// Run from the project root; StkResApi reaches it through System property res.server.
package resserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ResourceServer {
    private static final Path DIR = Paths.get("stubs", "resserver");
    // The running server is kept in the System properties so that every class loader of the JVM
    // (Robolectric makes one per sandbox) sees the same one.
    private static final String KEY = "resserver.instance";

    public static synchronized void start(int port) {
        if (System.getProperties().get(KEY) != null) {
            return;
        }
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            return; // the port is served already, e.g. by this class's main() in another process
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", ResourceServer::handle);
        server.start();
        System.getProperties().put(KEY, (Runnable) () -> server.stop(0));
    }

    public static synchronized void stop() {
        Object stopper = System.getProperties().remove(KEY);
        if (stopper != null) {
            ((Runnable) stopper).run();
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("Resource server on http://127.0.0.1:" + port);
    }

    private static void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath();
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        try {
            if (path.startsWith("/api/tag/getTagResourceList/")) {
                String tag = path.substring(path.lastIndexOf('/') + 1);
                JSONObject out = new JSONObject().put("code", 0).put("msg", "ok")
                        .put("data", list(tag, uri.getQuery(), host));
                send(ex, 200, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/img/[\\w.-]+") && Files.isRegularFile(DIR.resolve(path.substring(1)))) {
                send(ex, 200, "image/png", Files.readAllBytes(DIR.resolve(path.substring(1))));
            } else if (path.matches("/page/[\\w.-]+")) {
                String name = path.substring(6);
                send(ex, 200, "text/html", ("<html><body><h1>" + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JSONArray list(String tag, String query, String host) throws Exception {
        int page = 1;
        int pageSize = 10;
        if (query != null) {
            for (String kv : query.split("&")) {
                String[] p = kv.split("=", 2);
                if (p[0].equals("page")) {
                    page = Math.max(1, Integer.parseInt(p[1]));
                } else if (p[0].equals("pageSize")) {
                    pageSize = Integer.parseInt(p[1]);
                }
            }
        }
        JSONObject data = new JSONObject(new String(Files.readAllBytes(DIR.resolve("data.json")), StandardCharsets.UTF_8));
        JSONArray items = data.optJSONArray(tag);
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * pageSize; items != null && i < Math.min(items.length(), page * pageSize); i++) {
            JSONObject item = items.getJSONObject(i);
            String url = host + item.getString("url");
            out.put(new JSONObject().put("name", item.getString("name")).put("url", url)
                    .put("thumbUrl", item.has("thumbUrl") ? host + item.getString("thumbUrl") : url));
        }
        return out;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
