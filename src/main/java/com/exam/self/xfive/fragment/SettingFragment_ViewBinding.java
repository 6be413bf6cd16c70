package com.exam.self.xfive.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.exam.self.xfive.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * The top bar id is R.id.topbar, in lowercase. All four click targets call viewClick, which
 * switches on the view's id.
 */
public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment fragment, View view) {
        fragment.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);

        View noticeView;
        noticeView = c.b(view, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        fragment.qib_user_notice = c.a(noticeView, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        noticeView.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                fragment.viewClick(clicked);
            }
        });

        // feedback, policy and layoutPrivacy get listeners but no fields. An id bound here but
        // missing from viewClick's switch would do nothing on click.
        View feedbackView;
        feedbackView = c.b(view, R.id.feedback, "method 'viewClick'");
        feedbackView.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                fragment.viewClick(clicked);
            }
        });

        View policyView;
        policyView = c.b(view, R.id.policy, "method 'viewClick'");
        policyView.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                fragment.viewClick(clicked);
            }
        });

        View privacyView;
        privacyView = c.b(view, R.id.layoutPrivacy, "method 'viewClick'");
        privacyView.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                fragment.viewClick(clicked);
            }
        });
    }
}
