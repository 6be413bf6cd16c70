package com.exam.self.xfive.data;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import k.f.i.p;
import k.f.l.a;

import okhttp3.OkHttpClient;

/**
 * Configures the global HTTP client once; init must run before any request uses the k.f.i.p setup.
 */
public class HttpConfig {
    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application context) {
        File cookieDir = new File(context.getExternalCacheDir(), "RxHttpCookie");

        // The factory supplies both the socket factory (a) and trust manager (b) passed to
        // sslSocketFactory below.
        a.c factory = a.c();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                //支持 Cookie 存储到本地并自动管理已存在的 Cookie
                .cookieJar(new k.f.e.a(cookieDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(factory.a, factory.b)
                .build();

        p.m(okHttpClient);
        p.p(true, true);

        // Cache lives in external cache dir, so it is cleared with the app cache; max size is
        // 100000 bytes.
        File httpCacheDir = new File(context.getExternalCacheDir(), "RxHttpCache");

        //设置全局网络缓存
        k.e_2.h(httpCacheDir, 100000, k.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);

        // Sets the request parameter name passed to k.e_2.j; the value is "time".
        k.e_2.j("time");

    }
}
