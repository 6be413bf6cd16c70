/*
 * Collects a contact line and a message, and on submit checks only that at least one of them is
 * not blank. ButterKnife binds the fields and routes clicks to onViewClick. A non-blank submit
 * shows a confirmation toast and closes the screen, while two blank fields show a toast and keep
 * it open.
 */
package com.exam.self.xfive.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.exam.self.xfive.R;
import com.exam.self.xfive.base.BaseAdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends BaseAdActivity {

    @BindView(R.id.etContent1)
    EditText etContent1;

    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(this::onNavigationClick);

        // bannerView2 is looked up directly because it has no bound field.
        showAds(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    private void onNavigationClick(View v) {
        finish();
    }

    @OnClick
    public void onViewClick(View v) {
        if (v.getId() == R.id.btnSubmit) {
            String contact = etContent1.getText().toString();
            String content = etContent.getText().toString();
            // trim makes spaces-only text count as blank; text in either field alone is enough to
            // submit, and the typed text is read only for this check.
            if (contact.trim().isEmpty() && content.trim().isEmpty()) {
                Toast.makeText(context, "未输入内容", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
