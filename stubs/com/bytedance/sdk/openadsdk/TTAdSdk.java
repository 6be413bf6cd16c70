// Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk): a plain stand-in for an ad service.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static final TTAdManager adManager = new TTAdManager();

    private static TTAdConfig config;

    private static boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    /**
     * Init always succeeds at once in this stub, while the SDK initialises asynchronously and may
     * call fail.
     */
    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        config = adConfig;
        initSuccess = true;
        if (callback != null) {
            callback.success();
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        config = adConfig;
    }
}
