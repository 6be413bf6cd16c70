/*
 * Starts the app through a full-screen launch screen. initData picks one of two config requests,
 * and each response updates the shared AdConfig and BaseAdActivity static fields before
 * startSplashDelayed schedules initAdSdk. initAdSdk either goes straight to MainActivity when ads
 * are off, or starts analytics and the ad SDK and loads a splash ad into mSplashContainer. SDK
 * init failure, load or render failure, and the ad closing each end in goToMain, which finishes
 * this activity. Both request paths share retryCount, so their failures count against one retry
 * budget.
 */
package com.exam.self.xfive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.exam.self.xfive.MainActivity;
import com.exam.self.xfive.R;
import com.exam.self.xfive.base.AdConfig;
import com.exam.self.xfive.base.AdConfigManager;
import com.exam.self.xfive.base.BaseAdActivity;
import com.exam.self.xfive.base.ScreenUtils;
import com.exam.self.xfive.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import io.reactivex.rxjava3.observers.DisposableObserver;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

/**
 * App启动页 + Splash广告
 */
public class LauncherActivity extends com.exam.self.xfive.core.BaseActivity {

    /**
     * Filled in by LauncherActivity_ViewBinding; the splash ad view is placed inside it and it is
     * emptied when leaving for MainActivity.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Starts at 1 and is raised only by onError. With the check "retryCount > 2", a request is
     * sent three times in all (counts 1, 2, 3) before the flow carries on with whatever AdConfig
     * already holds.
     */
    private int retryCount = 1;

    /**
     * Starts MainActivity and then finishes this screen; emptying the container detaches the
     * splash ad view, and the null check covers a container that was never bound.
     */
    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Asks the server for the config stored under the current channel value as key. The response
     * decides whether ads are off, which ad mode is used and the ad interval; on every outcome the
     * flow reaches startSplashDelayed.
     */
    private void fetchChannelConfig() {
        RxHttpFormParam client = RxHttp.postForm("api/queryConfigByKey");
        client.add("key", AdConfig.getChannel());

        // RxLife.toMain delivers the callbacks on the main thread and ties the subscription to
        // this activity's lifecycle, so getString and the Handler in startSplashDelayed run on the
        // UI thread.
        client.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(AdConfigModel model) {
                        // Only a 200 code with a non-null map counts as a valid config; anything
                        // else falls back to closeAd alone.
                        if (model.getCode() == 200 && model.getObj() != null) {
                            Map<String, String> obj = model.getObj();
                            String status = obj.get("status");

                            // status 为 0 且当前渠道配置为 1.1 时关闭广告
                            if ("0".equals(status) && "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                // When status is not "0", the default rule applies. If closeAd is
                                // -1, or the channel resource is neither of the two names listed,
                                // the map entry keyed by the channel resource decides ("1.1" means
                                // off). Only for those two channels with closeAd other than -1
                                // does closeAd == 1 decide.
                                AdConfig.adsDisabled = true;
                            } else {
                                // 默认逻辑
                                AdConfig.adsDisabled = (model.getCloseAd() == -1
                                        || (!"huawei".equals(getString(R.string.channel)) && !"vivo".equals(getString(R.string.channel))))
                                        ? "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)))
                                        : model.getCloseAd() == 1;
                            }
                            // adMode is set in three steps whose order matters: vacation first,
                            // then a status of "0" forces 0, then a "meizu" value of "1" or "2"
                            // overrides both. For example, vacation 2, status "0" and meizu "1"
                            // end with adMode 1; any other meizu value keeps the earlier result.
                            AdConfig.adMode = model.getVacation();
                            if ("0".equals(status)) {
                                AdConfig.adMode = 0;
                            }

                            // 读取 meizu 字段单独控制 adMode
                            String meizu = obj.get("meizu");
                            if ("1".equals(meizu)) {
                                AdConfig.adMode = 1;
                            } else if ("2".equals(meizu)) {
                                AdConfig.adMode = 2;
                            }

                            // The "baidu" entry holds the ad interval in minutes; an empty or
                            // missing value leaves adIntervalMs unchanged.
                            String baidu = obj.get("baidu");
                            if (!TextUtils.isEmpty(baidu)) {
                                try {
                                    int minutes = Integer.parseInt(baidu);
                                    // Minutes become milliseconds, e.g. "5" gives 5 * 60 * 1000 =
                                    // 300000; a non-numeric value is logged and leaves the
                                    // previous interval in place.
                                    BaseAdActivity.adIntervalMs = minutes * 60 * 1000;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // 配置无效时使用closeAd字段判断
                            AdConfig.adsDisabled = model.getCloseAd() == 1;
                        }
                        // Reached after valid and invalid responses alike, so a bad response still
                        // moves the launch forward.
                        startSplashDelayed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On the third failure (retryCount already 3) the flow continues without
                        // new config; earlier failures bump the counter and resend this same
                        // request.
                        if (retryCount > 2) {
                            startSplashDelayed();
                        } else {
                            retryCount += 1;
                            fetchChannelConfig();
                        }
                    }
                });
    }

    /**
     * Uses AdConfig.appId as the analytics key and the channel resource as channel, with automatic
     * page collection; it is called only from initAdSdk when ads are enabled.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.appId, getString(R.string.channel),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Runs 500 ms after the config step; the adsDisabled flag left by the fetches decides between
     * going straight to MainActivity and starting the ad SDK.
     */
    private void initAdSdk() {
        if (!AdConfig.adsDisabled) {

            initUmeng();

            Log.i("广告TAG", "开始初始化");
            // If the SDK already finished initializing earlier in the process, the splash request
            // goes out at once instead of initializing again.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdConfigManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        // A failed SDK init marks ads as disabled in the shared AdConfig before
                        // leaving for MainActivity.
                        AdConfig.adsDisabled = true;
                        goToMain();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }
                });
            }

        } else {

            goToMain();
        }
    }

    /**
     * Builds a splash request for the feed code ID, sized to the screen, and hands the result to
     * the listener below; the ad is shown only after rendering succeeds.
     */
    private void loadSplashAd() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        int mWidth = ScreenUtils.getScreenWidth(this);
        int mHeight = ScreenUtils.getScreenHeight(this);

        //step2:创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = AdConfigManager.getAdManager().createAdNative(this);
        //step3:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = null;

        //获取屏幕尺寸
        int wpx = mWidth;
        int hpx = mHeight;
        // The express size comes from ScreenUtils, while the image size is the raw screen width
        // and height in pixels.
        float expressViewWidth = ScreenUtils.getExpressWidth(this);
        float expressViewHeight = ScreenUtils.getExpressHeight(this, hpx);
        adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFeedCodeId()) //广告代码位ID
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(wpx, hpx)
                .build();

        // 3500 is passed as the SDK's load timeout. Load failure, render failure and closing the
        // ad each lead to goToMain, while a successful load alone does nothing until rendering
        // finishes.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) return;

                // The container becomes visible only now, so it stays hidden until an ad has
                // rendered.
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        // Any close, whatever its int reason code, continues to MainActivity.
                        goToMain();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                goToMain();
            }
        }, 3500);


    }

    /**
     * Fetches the base config, using the package name as key. On success it first fills the
     * channel and the ad code IDs into AdConfig, then applies the same ad rules as
     * fetchChannelConfig.
     */
    private void fetchAppConfig() {

        RxHttpFormParam client = RxHttp.postForm("api/queryConfigByKey");
        client.add("key", "com.exam.self.xfive");

        client.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(AdConfigModel model) {
                        if (model.getCode() == 200 && model.getObj() != null) {
                            Map<String, String> obj = model.getObj();
                            AdConfig.setChannel(obj.get("appName"));
                            // The feed code ID set here is the one startSplashDelayed checks and
                            // loadSplashAd requests.
                            AdConfig.setFeedCodeId(obj.get("huawei"));
                            AdConfig.setFullScreenCodeId(obj.get("vivo"));
                            AdConfig.setInterstitialCodeId(obj.get("xiaomi"));
                            AdConfig.setBannerCodeId(obj.get("oppo"));
                            AdConfig.setReservedValue(obj.get("three"));
                            // With closeAd 0 and a channel resource equal to one of the two listed
                            // names, closeAd decides and ads stay on. With closeAd -1, ads are off
                            // only if the map entry keyed by the channel resource equals "1.1" in
                            // any letter case.
                            AdConfig.adsDisabled = (model.getCloseAd() == -1
                                    || (!"huawei".equals(getString(R.string.channel)) && !"vivo".equals(getString(R.string.channel))))
                                    ? "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)))
                                    : model.getCloseAd() == 1;
                            AdConfig.adMode = model.getVacation();
                            String status = obj.get("status");
                            if ("0".equals(status)) {
                                AdConfig.adMode = 0;
                            }

                            String meizu = obj.get("meizu");
                            if ("1".equals(meizu)) {
                                AdConfig.adMode = 1;
                            } else if ("2".equals(meizu)) {
                                AdConfig.adMode = 2;
                            }

                            String baidu = obj.get("baidu");
                            if (!TextUtils.isEmpty(baidu)) {
                                try {
                                    int minutes = Integer.parseInt(baidu);
                                    BaseAdActivity.adIntervalMs = minutes * 60 * 1000;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Without a valid map, the channel and code IDs keep their old values,
                            // so an empty feed code ID still turns ads off in startSplashDelayed.
                            AdConfig.adsDisabled = model.getCloseAd() == 1;
                        }

                        startSplashDelayed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same retry rule as fetchChannelConfig, and it draws on the same
                        // retryCount.
                        if (retryCount > 2) {
                            startSplashDelayed();
                        } else {
                            retryCount += 1;
                            fetchAppConfig();
                        }
                    }
                });


    }


    /**
     * Runs once the config step is done; an empty feed code ID turns ads off, because no splash
     * slot could be requested.
     */
    private void startSplashDelayed() {
        if (TextUtils.isEmpty(AdConfig.getFeedCodeId())) {
            // 没有 CodeId 时关闭广告
            AdConfig.adsDisabled = true;
        }
        // The Handler is created on the main thread here (callers run in RxLife.toMain callbacks),
        // so initAdSdk runs on the UI thread after 500 ms.
        new Handler().postDelayed(this::initAdSdk, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {

        // A launch that only brings an existing task to the front closes this screen at once, so
        // the config and splash flow do not run again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // 每次启动重置广告间隔计算
        BaseAdActivity.lastLaunchTime = 0;
        BaseAdActivity.lastAdShowTime = 0;
        // The ad dialog flag is switched back on as part of the same per-launch reset.
        BaseAdActivity.adDialogEnabled = true;


        // The package-keyed request is used when the stored channel is "1" or no feed code ID is
        // known, since only that request fills the channel and code IDs. Otherwise the
        // channel-keyed request updates the ad settings for the known channel.
        boolean useKeyInterface = "1".equals(AdConfig.getChannel())
                || TextUtils.isEmpty(AdConfig.getFeedCodeId());     // 广告配置缺失

        if (useKeyInterface) {
            fetchAppConfig();

        } else {
            fetchChannelConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations closes this screen with no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before any content view is set, so removing the
        // title bar and setting full screen come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

}
