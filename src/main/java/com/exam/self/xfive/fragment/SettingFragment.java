/*
 * Settings page with a personalised-recommendation toggle and entries for the privacy, policy and
 * feedback screens. initView sets the toggle's icon from AdConfigManager.isNoticeOpen() and shows
 * the toggle only for one build channel. viewClick dispatches each bound click by view id.
 */
package com.exam.self.xfive.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.exam.self.xfive.R;
import com.exam.self.xfive.activity.FeedbackActivity;
import com.exam.self.xfive.activity.PrivacyActivity;
import com.exam.self.xfive.base.AdConfigManager;
import com.exam.self.xfive.core.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {

        topBar.setTitle("我的");

        if (AdConfigManager.isNoticeOpen()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // The toggle is visible only when the channel string resource equals this one value; for
        // any other channel it is GONE and takes no layout space.
        if ("vivo".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.qib_user_notice, R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.layoutPrivacy:
                // Both entries open the same PrivacyActivity, told apart by the second argument: 0
                // for the privacy row and 1 for the policy row.
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_user_notice:
                // The branch follows isNoticeOpen() at click time. The icon switches to the
                // opposite state, that new state is passed to setPersonalAds, and a toast confirms
                // it.
                if (AdConfigManager.isNoticeOpen()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdConfigManager.setPersonalAds(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdConfigManager.setPersonalAds(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }
}
