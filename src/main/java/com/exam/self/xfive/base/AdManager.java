/*
 * Lazily created singleton that requests ads through the ad SDK's native loader. It handles three
 * kinds: express banners rendered into a caller's container, interstitials shown as full-screen
 * video as soon as they load, and a full-screen video that can be cached ahead and shown after a
 * confirm dialog. Callers must call setActivity first, because every show and dialog uses the
 * stored activity. AdCloseEvent is posted when a full-screen flow ends or is skipped, and
 * AdDialogCloseEvent when an interstitial is skipped because ads are off.
 */
package com.exam.self.xfive.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.exam.self.xfive.App;
import com.exam.self.xfive.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AdManager {

    /**
     * Created from the App instance, and rebuilt by getInstance whenever it is null.
     */
    private TTAdNative adNative;

    /**
     * Cached full-screen video. It is set by a background load and cleared when that ad closes.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Activity used for showing ads and building dialogs. Each setActivity call overwrites it, so
     * the latest caller wins.
     */
    private Activity activity;

    private static AdManager mAdManager;

    /**
     * Wakes the EventBus subscribers in BaseAdActivity and BaseAdFragment that wait for a
     * full-screen flow to end.
     */
    private void postAdClose() {

        EventBus.getDefault().post(new AdCloseEvent());
    }
    private void postAdDialogClose() {

        EventBus.getDefault().post(new AdDialogCloseEvent());

    }
    private AdManager() {

        adNative = AdConfigManager.getAdManager().createAdNative(App.getInstance());
    }

    /**
     * The instance is created on the first call; later calls return the same object.
     */
    public static AdManager getInstance() {
        if (mAdManager == null) {
            mAdManager = new AdManager();
        }
        // Tries again to create the loader on every call while an earlier attempt left it null.
        if (mAdManager.adNative == null) {
            mAdManager.adNative = AdConfigManager.getAdManager().createAdNative(App.getInstance());
        }
        return mAdManager;
    }

    //显示缓存的全屏视频，没有缓存则加载并直接展示
    private void showFullScreenVideo() {
        // With nothing cached, this loads with show=true so the ad appears as soon as it arrives.
        if (fullScreenVideoAd == null) {
            loadFullScreenVideoAd(true);
        } else {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d("广告TAG","Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG","Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("广告TAG","Callback --> FullVideoAd close");
                    // 释放资源并重新加载广告
                    fullScreenVideoAd = null;
                    // The cache is cleared before the reload, so a call made before the new ad
                    // arrives loads afresh instead of reusing the ad just closed.
                    postAdClose();
                    // Preloads the next ad without showing it, so the following request can use
                    // the cache.
                    loadFullScreenVideoAd(false);


                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG","Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG","Callback --> FullVideoAd skipped");
                }
            });
            //在获取到广告后展示
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }
    //加载插屏广告并在加载后展示
    public void loadInterstitialAd() {
        // The skip still posts AdDialogCloseEvent, so subscribers waiting on the interstitial
        // reset their flags.
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsDisabled) {
            // 广告被禁用时直接通知结束
            postAdDialogClose();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()

                .setCodeId(AdConfig.getInterstitialCodeId())
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();

        // The interstitial is a full-screen video shown as soon as it loads. Load errors are only
        // logged and post no event.
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.i("广告TAG", "插屏广告，" + i + " : " + s);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // It is shown without an interaction listener, so closing it posts no
                // AdCloseEvent.
                ttFullScreenVideoAd.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    //加载全屏广告，show为true时加载后直接展示，否则缓存
    public void loadFullScreenVideoAd(boolean show) {
        // This request sets only the code id, unlike the interstitial request.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullScreenCodeId())
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                // Only a request that should show the ad reports a failure, so the waiting screen
                // can continue. A failed background preload just leaves the cache empty.
                if(show){
                    postAdClose();
                }

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // show=false is the preload path used after each close; the ad is kept for
                // showFullScreenVideo.
                if (!show) {
                    //缓存加载成功的广告
                    fullScreenVideoAd = ad;
                } else {

                    //设置全屏视频广告交互回调
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            // A close ends the flow and starts a background preload, the same as
                            // on the cached-ad path.
                            postAdClose();
                            loadFullScreenVideoAd(false);

                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });
                    //在获取到广告后展示
                    ad.showFullScreenVideoAd(activity);
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    /**
     * Returns this, so calls can chain as getInstance().setActivity(a).
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** 加载Banner广告
     *
     * @param interstitialAdContainer 展示广告的容器
     */
    public void loadBannerAd(ViewGroup interstitialAdContainer) {
        if(AdConfig.adsEnabled && !AdConfig.adsDisabled){
            // Three ads are requested, but only the first one is rendered.
            int adNum = 3;

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfig.getBannerCodeId()).setSupportDeepLink(true).setAdCount(adNum)
                    .setExpressViewAcceptedSize(600,90)
                    .build();
            adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

                @Override
                public void onError(int code, String message) {
                    Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // A null list or a null first entry ends the load without touching the
                    // container.
                    if (ads == null || ads.get(0) == null) {
                        return;
                    }
                    TTNativeExpressAd ad = ads.get(0);

                    // Slides rotate every 3000 ms.
                    ad.setSlideIntervalTime(3000);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                        @Override
                        public void onAdClicked(View view, int i) {

                        }

                        @Override
                        public void onAdShow(View view, int i) {
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            // 渲染失败
                        }

                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            // 渲染成功
                            if (null != interstitialAdContainer) {
                                // Clearing first replaces any earlier banner instead of stacking
                                // them.
                                interstitialAdContainer.removeAllViews();
                                interstitialAdContainer.addView(view);
                            }
                        }
                    });
                    //设置负反馈弹窗
                    DislikeInfo dislikeInfo = ad.getDislikeInfo();
                    // A dislike dialog is attached only when the ad offers at least one filter
                    // word.
                    if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {


                        DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
                        dislikeDialog.setListener(new DislikeDialog.FilterSelectListener() {

                            //用户选择之后移除广告
                            @Override
                            public void onSelect(FilterWord filterWord) {
                                // Choosing any reason removes the banner from its container.
                                interstitialAdContainer.removeAllViews();
                            }
                        });
                        dislikeDialog.setDismissCallback(new DislikeDialog.DismissCallback() {
                        });
                        ad.setDislikeDialog(dislikeDialog);
                    }
                    // Rendering comes last, so the listener and the dislike dialog are set before
                    // onRenderSuccess can fire.
                    ad.render();
                }
            });
        }
    }

    public void showAdDialog() {

        // The dialog appears only if a loader exists, ads are on and adDialogEnabled is still
        // true. Otherwise AdCloseEvent is posted at once so the caller continues.
        if (adNative != null && AdConfig.adsEnabled&& !AdConfig.adsDisabled && BaseAdActivity.adDialogEnabled) {
            AlertDialog alertDialog = new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("观看广告可以解锁所有功能哦！")
                    .setIcon(R.mipmap.ic_launcher)
                    .setCancelable(false)
                    .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clearing this static flag sends every later showAdDialog call
                            // straight to AdCloseEvent for the rest of the process.
                            BaseAdActivity.adDialogEnabled = false;
                            showFullScreenVideo();

                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling posts no event, so the caller's onAdFinished is not run.
                            dialog.cancel();
                        }
                    })
                    .create();

            alertDialog.show();
        } else {
            postAdClose();
        }

    }
    
}
