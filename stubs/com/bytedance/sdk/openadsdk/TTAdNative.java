// Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk): a plain stand-in for an ad service.
// Every load answers at once: an error when the slot has no code id, otherwise one blank ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class TTAdNative {

    private static final int ERROR_NO_CODE_ID = -1;
    private static final String MESSAGE_NO_CODE_ID = "广告位ID为空";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /**
     * Loads answer synchronously on the caller's thread in this stub, while the SDK loads over the
     * network and calls back later.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        if (TextUtils.isEmpty(slot.codeId)) {
            listener.onSplashLoadFail(new CSJAdError());
            return;
        }
        listener.onSplashLoadSuccess();
        // Rendering always succeeds in this stub, while the SDK can report onSplashRenderFail.
        listener.onSplashRenderSuccess(new CSJSplashAd(placeholder(context), timeout));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (TextUtils.isEmpty(slot.codeId)) {
            listener.onError(ERROR_NO_CODE_ID, MESSAGE_NO_CODE_ID);
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached();
        listener.onFullScreenVideoCached(ad);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (TextUtils.isEmpty(slot.codeId)) {
            listener.onError(ERROR_NO_CODE_ID, MESSAGE_NO_CODE_ID);
            return;
        }
        listener.onNativeExpressAdLoad(Collections.singletonList(
                new TTNativeExpressAd(placeholder(context), slot.expressWidth, slot.expressHeight)));
    }

    // A blank ad's view: a solid block with the word 广告.
    private static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.GRAY);
        view.setPadding(24, 24, 24, 24);
        return view;
    }
}
