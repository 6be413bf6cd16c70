// Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk): a plain stand-in for an ad service.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd {

    // Close type reported when the countdown ends.
    private static final int CLOSE_COUNT_DOWN_OVER = 2;

    private final View view;
    private final int timeout;
    private SplashAdListener listener;

    CSJSplashAd(View view, int timeout) {
        this.view = view;
        this.timeout = timeout;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    // Callers set the listener after this call, so show and close are posted to the main looper.
    public void showSplashView(ViewGroup container) {
        container.removeAllViews();
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSplashAdShow(CSJSplashAd.this);
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSplashAdClose(CSJSplashAd.this, CLOSE_COUNT_DOWN_OVER);
                }
            }
        }, timeout);
    }
}
