/*
 * Fragment version of BaseAdActivity's dialog flow. showAdWithDialog records the fragment's class
 * name in BaseAdActivity.currentActivityName. In mode 2 it asks AdManager for the confirm dialog
 * using the host activity; any other mode, or disabled ads, goes straight to onAdFinished. The
 * fragment is subscribed to EventBus from onCreate to onDestroy.
 */
package com.exam.self.xfive.base;

import android.os.Bundle;

import com.exam.self.xfive.core.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 带广告弹窗的基础Fragment
 */
public abstract class BaseAdFragment extends BaseFragment {
    private boolean adDialogShowing = false;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent adCloseEvent) {
        // The name field is shared with activities, so a matching AdCloseEvent reaches this
        // fragment only if its class made the most recent request.
        if (this.getClass().getName().equals(BaseAdActivity.currentActivityName)) {
            BaseAdActivity.currentActivityName = null;
            onAdFinished();

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent adDialogCloseEvent) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }

    }

    protected void onAdFinished() {
        //广告结束后的回调方法,子类可以覆盖这个方法实现自己的逻辑
    }

    //主动调用
    protected void showAdWithDialog() {

        if(AdConfig.adsDisabled){
            onAdFinished(); // 直接结束广告流程
            return;
        }
        BaseAdActivity.currentActivityName = this.getClass().getName();

        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            // requireActivity throws when the fragment is not attached to an activity.
            adManager.setActivity(requireActivity());
            adManager.showAdDialog();
        } else {
            onAdFinished();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
