/*
 * Template for screens. onCreate sets the layout from getLayoutId, binds ButterKnife, then calls
 * initView and initData in that order, so both hooks can use the bound views. It also shows a
 * short tip dialog and at most one loading dialog at a time.
 */
package com.exam.self.xfive.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        context = this;
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected void showTip(View view, String text) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(text)
                .create();
        dialog.show();
        // The dismissal runs through the given view's message queue 1500 ms later, so the caller
        // should pass a view of this screen.
        view.postDelayed(dialog::dismiss, 1500);
    }

    protected void showLoading(String text) {
        // Closing any earlier loading dialog first keeps at most one open, so hideLoading always
        // reaches the one that is showing.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so that repeated hideLoading calls do nothing.
            loadingDialog = null;
        }
    }
}
