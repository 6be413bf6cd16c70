// Stand-in for RxHttp's form request (RxHttp library, not served by any registry): collects form
// fields, sends them with OkHttp and answers from the k.e_2 cache when the network call fails.
package k.f.i;

import android.util.Log;

import com.rxjava.rxlife.ObservableLife;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import k.e_2;
import k.f.b.b;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class r {
    private final String url;
    private final Map<String, String> fields = new LinkedHashMap<>();

    r(String url) {
        this.url = url;
    }

    /** Adds a form field. */
    public r q(String key, Object value) {
        fields.put(key, value == null ? "" : value.toString());
        return this;
    }

    /** The request, answered as an object of the given class. */
    public <T> ObservableLife<T> b(Class<T> type) {
        return new ObservableLife<>(this, type);
    }

    /** Sends the request (blocking) and returns the response body. */
    public String execute() throws IOException {
        String key = e_2.key(url, fields);
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            form.add(field.getKey(), field.getValue());
        }
        if (p.log) Log.d("RxHttp", "POST " + url + " " + fields);
        try (Response response = p.client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            String body = response.body().string();
            if (p.log) Log.d("RxHttp", response.code() + " " + url + " " + body);
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + url);
            e_2.write(key, body);
            return body;
        } catch (IOException e) {
            String cached = e_2.mode() == b.REQUEST_NETWORK_FAILED_READ_CACHE ? e_2.read(key) : null;
            if (cached == null) throw e;
            if (p.log) Log.d("RxHttp", "cache " + url + " " + cached);
            return cached;
        }
    }
}
