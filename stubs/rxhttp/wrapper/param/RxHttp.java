// Stand-in for RxHttp's RxHttp class, its global entry point (RxHttp library, not served by any registry): form
// POST requests to the app's base address through OkHttp.
package rxhttp.wrapper.param;

import com.exam.self.xfive.App;
import com.exam.self.xfive.R;

import okhttp3.OkHttpClient;

public class RxHttp {
    static OkHttpClient client = new OkHttpClient();
    static boolean log;

    /** Starts a form request to the base address (string resource base_url) + path. */
    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(App.getInstance().getString(R.string.base_url) + path);
    }

    /** Sets the client that requests use. */
    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Switches logging of requests and responses. */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        // segmentPrint is ignored; RxHttp splits long log lines with it.
        log = debug;
    }
}
