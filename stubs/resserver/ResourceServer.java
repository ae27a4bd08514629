// Replaces the app maker's resource server, which can't be had: a JDK HttpServer (run from the project root)
// serving /api/tag/getTagResourceList/{tag}?page=P&pageSize=N from data.json (page 0 or 1 is the first),
// /img/{file} from img/ and a plain HTML page at /page/{name}.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResourceServer {
    private static final Path DIR = Paths.get("stubs", "resserver");
    // In the System properties, so every class loader (one per Robolectric sandbox) sees the one server.
    private static final String KEY = "resserver.instance";

    public static synchronized void start(int port) {
        if (System.getProperties().get(KEY) != null) {
            return;
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", ResourceServer::handle);
            server.start();
            System.getProperties().put(KEY, server);
        } catch (BindException e) {
            // the port is served already, e.g. by main() in another process
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Path file = DIR.resolve(path.substring(1));
        byte[] body = null;
        try {
            if (path.startsWith("/api/tag/getTagResourceList/")) {
                String host = "http://" + ex.getRequestHeaders().getFirst("Host");
                body = list(path.substring(path.lastIndexOf('/') + 1), ex.getRequestURI().getQuery(), host)
                        .getBytes(StandardCharsets.UTF_8);
            } else if (path.matches("/img/[\\w.-]+") && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            } else if (path.matches("/page/[\\w.-]+")) {
                body = ("<h1>" + path.substring(6) + "</h1>").getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception ignored) {
            // answered as not found
        }
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (body != null) {
                os.write(body);
            }
        }
    }

    private static String list(String tag, String query, String host) throws Exception {
        int size = param(query, "pageSize", 10);
        int from = (Math.max(1, param(query, "page", 1)) - 1) * size;
        JSONArray items = new JSONObject(new String(Files.readAllBytes(DIR.resolve("data.json")), StandardCharsets.UTF_8)).optJSONArray(tag);
        JSONArray out = new JSONArray();
        for (int i = from; items != null && i < Math.min(items.length(), from + size); i++) {
            JSONObject item = items.getJSONObject(i);
            String url = item.getString("url");
            out.put(item.put("url", host + url).put("thumbUrl", host + item.optString("thumbUrl", url)));
        }
        return new JSONObject().put("code", 0).put("data", out).toString();
    }

    private static int param(String query, String name, int def) {
        Matcher m = Pattern.compile("(^|&)" + name + "=(\\d+)").matcher(String.valueOf(query));
        return m.find() ? Integer.parseInt(m.group(2)) : def;
    }
}
