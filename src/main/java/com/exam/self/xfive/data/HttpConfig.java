package com.exam.self.xfive.data;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.ssl.HttpsUtils;

/**
 * Configures the global HTTP client once; init must run before any request uses the RxHttp setup.
 */
public class HttpConfig {
    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application context) {
        File cookieDir = new File(context.getExternalCacheDir(), "RxHttpCookie");

        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                //支持 Cookie 存储到本地并自动管理已存在的 Cookie
                .cookieJar(new CookieStore(cookieDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .build();

        RxHttp.init(okHttpClient);
        RxHttp.setDebug(true, true);

        // Cache lives in external cache dir, so it is cleared with the app cache; max size is
        // 100000 bytes.
        File httpCacheDir = new File(context.getExternalCacheDir(), "RxHttpCache");

        //设置全局网络缓存
        RxHttpPlugins.setCache(httpCacheDir, 100000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        // The "time" request parameter is left out of the cache key.
        RxHttpPlugins.setExcludeCacheKeys("time");

    }
}
