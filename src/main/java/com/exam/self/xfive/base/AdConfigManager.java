/*
 * Sets up the ad SDK once per process and manages the personalised-ads setting. The setting lives
 * in the "ADNotice" SharedPreferences under "isOpen" and defaults to true. That value is encoded
 * as JSON and passed both in the initial config and in later updates from setPersonalAds.
 */
package com.exam.self.xfive.base;

import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.exam.self.xfive.App;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigManager {
    /**
     * Set as soon as TTAdSdk.init has been called, not when its callback reports success.
     */
    private static boolean isInit = false;

    private static TTAdConfig buildConfig() {
        // Both branches build the same config, except that the second one also calls
        // directDownloadNetworkType() with no arguments.
        if (AdConfig.adMode == 2) {
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getChannel())
                    .data(buildPersonalJson(isNoticeOpen()))
                    .useTextureView(true)
                    .debug(false)
                    .allowShowNotify(true)
                    .supportMultiProcess(false)
                    .build();
        } else {
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getChannel())
                    .directDownloadNetworkType()
                    .data(buildPersonalJson(isNoticeOpen()))
                    .useTextureView(true)
                    .allowShowNotify(true)
                    .debug(false)
                    .supportMultiProcess(false)
                    .build();
        }
    }

    private static void initSdk(final TTAdSdk.InitCallback initCallback) {
        // Only the first call starts the SDK; later calls skip init and invoke success on a
        // non-null callback at once.
        if (!isInit) {
            TTAdSdk.init(App.getInstance(), buildConfig(), initCallback);
            isInit = true;
        } else {
            if (initCallback != null)
                initCallback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }


    /**
     * Produces [{"name":"personal_ads_type","value":"1"}] for true and "0" in place of "1" for
     * false; it returns an empty string if building the JSON throws.
     */
    private static String buildPersonalJson(boolean b) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");
            jsonObject.put("value", b ? "1" : "0");
            jsonArray.put(jsonObject);
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isNoticeOpen() {
        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences("ADNotice", 0);
        return sharedPreferences.getBoolean("isOpen", true);
    }

    // 初始化穿山甲相关方法
    public static void init(TTAdSdk.InitCallback initCallback) {
        initSdk(initCallback);
    }


    // 是否开启个性化推荐
    public static void setPersonalAds(boolean b) {
        // The preference is saved first, so a later buildConfig reads the same value that is
        // pushed to the SDK here.
        App.getInstance().getSharedPreferences("ADNotice", 0).edit().putBoolean("isOpen", b).apply();
        TTAdConfig ttAdConfig = new TTAdConfig.Builder().data(buildPersonalJson(b)).build();
        TTAdSdk.updateAdConfig(ttAdConfig);
    }


}
