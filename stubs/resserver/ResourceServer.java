// Replaces the app maker's resource server, which can't be had: a JDK HttpServer serving
// /api/tag/getTagResourceList/{tag}?page=P&pageSize=N from stubs/resserver/data.json (page 0 or 1 is
// the first page), /img/{file} from stubs/resserver/img and a plain HTML page at /page/{name}.
// Run from the project root; StkResApi reaches it through the system property res.server.
package resserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ResourceServer {
    private static final Path DIR = Paths.get("stubs", "resserver");
    // Kept in the System properties so that every class loader of the JVM (one per Robolectric sandbox)
    // sees the one running server.
    private static final String KEY = "resserver.instance";

    public static synchronized void start(int port) {
        if (System.getProperties().get(KEY) != null) {
            return;
        }
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            return; // the port is served already, e.g. by main() in another process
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
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        int code = 200;
        byte[] body;
        try {
            if (path.startsWith("/api/tag/getTagResourceList/")) {
                JSONArray data = list(path.substring(path.lastIndexOf('/') + 1), ex.getRequestURI().getQuery(), host);
                body = new JSONObject().put("code", 0).put("msg", "ok").put("data", data).toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.matches("/img/[\\w.-]+") && Files.isRegularFile(DIR.resolve(path.substring(1)))) {
                body = Files.readAllBytes(DIR.resolve(path.substring(1)));
            } else if (path.matches("/page/[\\w.-]+")) {
                body = ("<html><body><h1>" + path.substring(6) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            } else {
                code = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static JSONArray list(String tag, String query, String host) throws Exception {
        int page = 1;
        int size = 10;
        for (String kv : query == null ? new String[0] : query.split("&")) {
            String[] p = kv.split("=", 2);
            if (p[0].equals("page")) {
                page = Math.max(1, Integer.parseInt(p[1]));
            } else if (p[0].equals("pageSize")) {
                size = Integer.parseInt(p[1]);
            }
        }
        JSONArray items = new JSONObject(new String(Files.readAllBytes(DIR.resolve("data.json")), StandardCharsets.UTF_8)).optJSONArray(tag);
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; items != null && i < Math.min(items.length(), page * size); i++) {
            JSONObject item = items.getJSONObject(i);
            String url = host + item.getString("url");
            out.put(new JSONObject().put("name", item.getString("name")).put("url", url)
                    .put("thumbUrl", item.has("thumbUrl") ? host + item.getString("thumbUrl") : url));
        }
        return out;
    }
}
