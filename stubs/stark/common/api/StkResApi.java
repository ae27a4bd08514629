// Stand-in for the resource SDK's API: HTTP GET of a tag's list, the code's hosts pointed at
// System.getProperty("res.server") (default http://127.0.0.1:8765, see stubs/resserver).
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import callback.ResourceResultCallback;
import stark.common.bean.StkResBean;

public class StkResApi {

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public static void getTagResourceList(Object lifecycleOwner, String url, Map<String, String> params, boolean cache,
                                          ResourceResultCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                List<StkResBean> list = fetch(url, params);
                main.post(() -> callback.onResult(true, "ok", list));
            } catch (Exception e) {
                main.post(() -> callback.onResult(false, String.valueOf(e.getMessage()), null));
            }
        }).start();
    }

    private static List<StkResBean> fetch(String url, Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder(url.replaceFirst("^https?://api(\\.resource)?\\.example",
                System.getProperty("res.server", "http://127.0.0.1:8765")));
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(e.getKey()).append('=').append(e.getValue());
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(sb.toString()).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        try {
            JSONObject json;
            try (InputStream in = conn.getInputStream()) {
                json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            if (json.optInt("code", -1) != 0) {
                throw new Exception(json.optString("msg", "error"));
            }
            JSONArray data = json.getJSONArray("data");
            List<StkResBean> list = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                list.add(new StkResBean(o.optString("name"), o.optString("url"), o.optString("thumbUrl")));
            }
            return list;
        } finally {
            conn.disconnect();
        }
    }
}
