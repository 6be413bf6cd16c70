/*
 * Base for screens that show ads. Subclasses call showAds to request an interstitial and banners
 * at most once per interval, or showAdWithDialog to offer a full-screen video and then continue in
 * onAdFinished. Each instance is registered with EventBus from onCreate to onDestroy. An
 * AdCloseEvent runs onAdFinished only in an instance whose class name matches the stored
 * currentActivityName.
 */
package com.exam.self.xfive.base;

import android.os.Bundle;
import android.view.ViewGroup;

import com.exam.self.xfive.core.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 带广告展示的基础Activity
 */
public abstract class BaseAdActivity extends BaseActivity {

    /**
     * BaseAdFragment stores fragment class names in this same field, and two live instances of one
     * class would both match it.
     */
    public static String currentActivityName;//当前展示广告的Activity名字
    public static boolean adDialogEnabled = true;//是否可以弹出广告提示弹窗
    /**
     * With the default 3,600,000 ms, a second showAds call within the same hour shows nothing.
     */
    public static long adIntervalMs = 60 * 60 * 1000;// 默认间隔时间：60分钟
    public static long lastLaunchTime;
    /**
     * Starts at 0, so the first showAds call in a process always passes the interval check.
     */
    public static long lastAdShowTime;//上次显示广告的时间戳
    protected boolean adDialogShowing = false;// 标记插屏广告是否已请求展示


    private void showInterstitialAd() {
        // Mode 0 suppresses the interstitial but not the bottom banner that showAds requests.
        if (AdConfig.adMode == 0) return;

        // The flag is set before the request, and the AdDialogCloseEvent posted on a skipped
        // interstitial clears it again.
        adDialogShowing = true;

        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.loadInterstitialAd();
    }
    private void showBannerAd(ViewGroup viewGroup) {

        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.loadBannerAd(viewGroup);
    }
    protected void onAdFinished() {
        //广告结束后的回调方法,子类可以覆盖这个方法实现自己的逻辑
    }

    //按间隔时间显示插屏广告和Banner广告
    protected void showAds(ViewGroup interstitialAdContainer, ViewGroup bannerAdContainer) {
        if(AdConfig.adsDisabled)return; // 检查是否禁用广告
        long currentTime = System.currentTimeMillis();

        // 计算间隔时间
        long elapsedTime =  currentTime - lastAdShowTime;

        // 检查是否达到广告显示间隔
        if (elapsedTime >= adIntervalMs) {
            // 更新最后显示广告的时间
            lastAdShowTime = currentTime;

            //显示插屏广告
            showInterstitialAd();

            //显示第二个Banner广告
            if (AdConfig.adMode != 0) {
                // Filled only when adMode is non-zero.
                showBannerAd(bannerAdContainer);

            }
            //底部Banner广告
            showBannerAd(interstitialAdContainer);
        }
    }
    //主动调用
    protected void showAdWithDialog() {
        if(AdConfig.adsDisabled){
            onAdFinished(); // 直接结束广告流程
            return;
        }
        // Recorded before the dialog, so the AdCloseEvent that AdManager posts finds this class.
        BaseAdActivity.currentActivityName = this.getClass().getName();

        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.showAdDialog();
        } else {
            onAdFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent adCloseEvent) {
        // A class-name match, not object identity, decides which subscriber continues. The name is
        // cleared so later events are ignored.
        if (this.getClass().getName().equals(currentActivityName)) {
            currentActivityName = null;
            onAdFinished();

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent adDialogCloseEvent) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // EventBus keeps a reference to each registered subscriber, so a destroyed screen would
        // otherwise keep receiving events.
        EventBus.getDefault().unregister(this);
    }
}
