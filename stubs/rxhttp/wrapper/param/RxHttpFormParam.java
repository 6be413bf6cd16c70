// Stand-in for RxHttp's RxHttpFormParam, its form request (RxHttp library, not served by any
// registry): collects form fields, sends them with OkHttp and answers from the RxHttpPlugins cache
// when the network call fails.
package rxhttp.wrapper.param;

import android.util.Log;

import com.rxjava.rxlife.ObservableLife;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpFormParam {
    private final String url;
    private final Map<String, String> fields = new LinkedHashMap<>();

    RxHttpFormParam(String url) {
        this.url = url;
    }

    /** Adds a form field. */
    public RxHttpFormParam add(String key, Object value) {
        fields.put(key, value == null ? "" : value.toString());
        return this;
    }

    /** The request, answered as an object of the given class. */
    public <T> ObservableLife<T> asClass(Class<T> type) {
        // RxHttp's asClass returns an Observable; here it gives the ObservableLife directly.
        return new ObservableLife<>(this, type);
    }

    /** Sends the request (blocking) and returns the response body. */
    public String execute() throws IOException {
        String key = RxHttpPlugins.key(url, fields);
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            form.add(field.getKey(), field.getValue());
        }
        if (RxHttp.log) Log.d("RxHttp", "POST " + url + " " + fields);
        try (Response response = RxHttp.client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            String body = response.body().string();
            if (RxHttp.log) Log.d("RxHttp", response.code() + " " + url + " " + body);
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + url);
            RxHttpPlugins.write(key, body);
            return body;
        } catch (IOException e) {
            String cached = RxHttpPlugins.mode() == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE ? RxHttpPlugins.read(key) : null;
            if (cached == null) throw e;
            if (RxHttp.log) Log.d("RxHttp", "cache " + url + " " + cached);
            return cached;
        }
    }
}
