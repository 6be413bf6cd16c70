/*
 * Process-wide ad settings kept in static fields: the channel, the app id, code ids for the
 * banner, interstitial, feed and full-screen slots, and the flags and mode that AdManager and
 * BaseAdActivity check before requesting ads. The setters overwrite values at run time, and
 * setReservedValue stores nothing.
 */
package com.exam.self.xfive.base;

public class AdConfig {
    private static String channel = "1";

    public static String appId = "YOUR_APP_ID";

    
    private static String bannerCodeId = "";
    
    private static String interstitialCodeId = "";

    private static String feedCodeId = "";
    private static String fullScreenCodeId = "";
    
    /**
     * AdManager requests ads only while adsEnabled is true and adsDisabled is false.
     * BaseAdActivity and BaseAdFragment check only adsDisabled.
     */
    public static boolean adsEnabled = true;
    public static boolean adsDisabled = false; // 广告禁用标识

    

    public static String getChannel() {
        return channel;
    }

    /**
     * AdManager reads the code ids at request time, so a setter call takes effect on the next
     * load.
     */
    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static String getInterstitialCodeId() {
        return interstitialCodeId;
    }

    public static String getFeedCodeId() {
        return feedCodeId;
    }

    public static String getFullScreenCodeId() {
        return fullScreenCodeId;
    }

    public static void setChannel(String channel) {
        AdConfig.channel = channel;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.bannerCodeId = bannerCodeId;
    }

    public static void setInterstitialCodeId(String interstitialCodeId) {
        AdConfig.interstitialCodeId = interstitialCodeId;
    }

    public static void setReservedValue(String reservedValue) {
    }

    public static void setFeedCodeId(String feedCodeId) {
        AdConfig.feedCodeId = feedCodeId;
    }

    public static void setFullScreenCodeId(String fullScreenCodeId) {
        AdConfig.fullScreenCodeId = fullScreenCodeId;
    }

    // 广告模式：0 不显示插屏广告；非0 显示插屏广告；2 主动调用时先弹窗提示观看全屏视频广告
    public static int adMode = 0;

}
