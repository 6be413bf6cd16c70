// Stand-in for RxHttp's global entry point (RxHttp library, not served by any registry): form
// POST requests to the app's base address through OkHttp.
package k.f.i;

import com.exam.self.xfive.App;
import com.exam.self.xfive.R;

import okhttp3.OkHttpClient;

public class p {
    static OkHttpClient client = new OkHttpClient();
    static boolean log;

    /** Starts a form request to the base address (string resource base_url) + path. */
    public static r n(String path) {
        return new r(App.getInstance().getString(R.string.base_url) + path);
    }

    /** Sets the client that requests use. */
    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Switches logging of requests and responses. */
    public static void p(boolean debug, boolean segmentPrint) {
        log = debug;
    }
}
