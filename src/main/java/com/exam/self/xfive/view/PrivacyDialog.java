/*
 * Shows a non-cancelable dialog asking the user to accept the user agreement and privacy policy.
 * It appears only while the `first` flag in the `LuckyPrivacy` preferences is true. Agreeing
 * writes `false` so `showPrivacy` stops showing it, while refusing leaves the flag as it was.
 * Either button calls the listener and then dismisses. The message text holds two tappable spans
 * that open PrivacyActivity with 1 or 0. `onCreate` must find the views before the text is built
 * and the buttons are wired.
 */
package com.exam.self.xfive.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.exam.self.xfive.R;
import com.exam.self.xfive.activity.PrivacyActivity;

/**
 * 隐私政策弹框
 */
public class PrivacyDialog extends Dialog {
    private TextView messageTv;
    private ImageView positiveBn;
    private ImageView negtiveBn;
    public OnClickBottomListener onClickBottomListener;
    /**
     * The listener must not be null, because both button handlers call it without a check.
     */
    public PrivacyDialog(@NonNull Context context, OnClickBottomListener onClickBottomListener) {
        super(context, R.style.CustomDialog);
        this.onClickBottomListener=onClickBottomListener;
    }
    
    private void onAgreeClick(View v) {
        // `apply()` writes asynchronously, so the flag may reach disk after the listener has
        // already run.
        getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
                .edit().putBoolean("first", false).apply();
        
        // The listener runs before `dismiss()`, while the dialog is still showing.
        onClickBottomListener.onPositiveClick();
        dismiss();
    }

    private void onRefuseClick(View v) {
        onClickBottomListener.onNegtiveClick();
        dismiss();
    }

    private void initEvent(){
        positiveBn.setOnClickListener(v -> onAgreeClick(v));
        negtiveBn.setOnClickListener(v -> onRefuseClick(v));
    }
    private void initView() {
        negtiveBn= findViewById(R.id.negtive);
        positiveBn= findViewById(R.id.positive);
        messageTv= findViewById(R.id.message);

        String message ="请您先阅读并了解《用户协议》和《隐私政策》" +
                "我们将严格按照上述协议为您提供服务，保护您的信息安全，" +
                "点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(message);

        //设置两个超链接
        ClickableSpan userProtoclSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PrivacyActivity.start(getContext(),1);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PrivacyActivity.start(getContext(),0);
            }
        };
        // The offsets are character indices into `message`, with the end exclusive. In
        // `请您先阅读并了解《用户协议》`, index 8 is the first `《`, so 9–13 covers the four characters inside
        // it. Likewise 16–20 covers those inside the second pair of marks. Editing the message
        // means recounting both ranges.
        spannableString.setSpan(userProtoclSpan,9,13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan,16,20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTv.setText(spannableString);

        //设置两个字体颜色
        ForegroundColorSpan userProtocolColorSpan = new ForegroundColorSpan(Color.parseColor("#7A46FF"));
        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(Color.parseColor("#7A46FF"));
        spannableString.setSpan(userProtocolColorSpan,9,13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyColorSpan,16,20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without `LinkMovementMethod`, the `TextView` does not pass taps to the clickable spans.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setText(spannableString);
    }


    /**
     * Rebuilds the message from scratch with link spans that draw their own color and no
     * underline. The text set here replaces the one from `initView`, so this styling is what
     * shows.
     */
    private void refreshView() {
        String message ="请您先阅读并了解《用户协议》和《隐私政策》" +
                "我们将严格按照上述协议为您提供服务，保护您的信息安全，" +
                "点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(message);

        //设置两个超链接
        ClickableSpan userProtoclSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PrivacyActivity.start(getContext(),1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // `updateDrawState` sets the span's look at draw time; `clearShadowLayer` removes
                // any text shadow from the link.
                ds.setColor(Color.parseColor("#0B62C1"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PrivacyActivity.start(getContext(),0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#0B62C1"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        spannableString.setSpan(userProtoclSpan,9,13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan,16,20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setText(spannableString);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Back presses and outside taps cannot close the dialog, so only the two buttons dismiss
        // it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The order matters: `refreshView` needs `messageTv` and `initEvent` needs both buttons,
        // which `initView` assigns.
        initView();
        refreshView();
        initEvent();
    }

    @Override
    public void show() {
        // The first `super.show()` runs `onCreate`, so `messageTv` is already set when
        // `refreshView` runs.
        super.show();
        refreshView();
    }

    public static boolean showPrivacy(Context context, OnClickBottomListener listener) {
        // If the key was never written, it counts as a first launch and defaults to true.
        boolean first = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
                .getBoolean("first", true);

        if (first) {
            // 第一次打开APP弹窗
            PrivacyDialog privacyDialog= new PrivacyDialog(context, listener);
            privacyDialog.show();
        }

        // The method returns true when the dialog was shown, so the caller can wait for the
        // listener instead of continuing right away.
        return first;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
