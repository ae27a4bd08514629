// Stand-in for the resource SDK's API: HTTP GET of a tag's list (the param map is a query string here),
// the code's hosts pointed at System.getProperty("res.server") (default http://127.0.0.1:8765, see stubs/resserver).
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import callback.ResourceResultCallback;
import stark.common.bean.StkResBean;

public class StkResApi {

    public static String createParamMap(int page, int pageSize) {
        return "?page=" + page + "&pageSize=" + pageSize;
    }

    public static void getTagResourceList(Object lifecycleOwner, String url, String params, boolean cache,
                                          ResourceResultCallback callback) {
        String address = url.replaceFirst("^https?://api(\\.resource)?\\.example",
                System.getProperty("res.server", "http://127.0.0.1:8765")) + params;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                List<StkResBean> list = fetch(address);
                main.post(() -> callback.onResult(true, "ok", list));
            } catch (Exception e) {
                main.post(() -> callback.onResult(false, String.valueOf(e.getMessage()), null));
            }
        }).start();
    }

    private static List<StkResBean> fetch(String address) throws Exception {
        JSONArray data;
        try (InputStream in = new URL(address).openStream()) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
        }
        List<StkResBean> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.getJSONObject(i);
            list.add(new StkResBean(o.getString("name"), o.getString("url"), o.getString("thumbUrl")));
        }
        return list;
    }
}
