/*
 * Computes 9550 times the first input divided by the second and shows it with an N.m unit. The
 * calculate button validates both fields, stores them in power and speed, and asks the base class
 * for an ad. The result text is written only in onAdFinished, which posts the formula onto the UI
 * queue using the stored fields. Edits to either input blank the result, and views are looked up
 * through findViewCached.
 */
package com.exam.self.xfive.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.exam.self.xfive.R;
import com.exam.self.xfive.base.BaseAdActivity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

@SuppressLint("all")
public final class Calc4Activity extends BaseAdActivity {

    /**
     * Set from et_num1. It is assigned before speed is parsed, so a bad second field still
     * replaces power while speed keeps its old value.
     */
    private double power;
    /**
     * Set from et_num2 and used as the divisor.
     */
    private double speed;

    private final void calculate() {
        EditText et_num_1 = (EditText) findViewCached(R.id.et_num1);
        String num1 = et_num_1.getText().toString();
        // The first field is checked for emptiness before the second is read, so with both empty
        // only the first label is named.
        if (num1.length() == 0) {
            QMUITopBarLayout topbar = (QMUITopBarLayout) findViewCached(R.id.topbar);
            TextView tv_num_1 = (TextView) findViewCached(R.id.tv_num1);
            showTip(topbar, "请输入" + tv_num_1.getText());
            return;
        }
        EditText et_num_2 = (EditText) findViewCached(R.id.et_num2);
        String num2 = et_num_2.getText().toString();
        // Empty text gets a tip naming the field; text that parseDouble rejects gets a tip too.
        if (num2.length() == 0) {
            QMUITopBarLayout topbar = (QMUITopBarLayout) findViewCached(R.id.topbar);
            TextView tv_num_2 = (TextView) findViewCached(R.id.tv_num2);
            showTip(topbar, "请输入" + tv_num_2.getText());
            return;
        } else {
            try {
                power = Double.parseDouble(num1);
                speed = Double.parseDouble(num2);
            } catch (NumberFormatException e) {
                showTip((QMUITopBarLayout) findViewCached(R.id.topbar), "请输入正确的数字");
                return;
            }
            // The result is drawn in onAdFinished, not here.
            showAdWithDialog();
            QMUIKeyboardHelper.hideKeyboard((EditText) findViewCached(R.id.et_num2));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calc4;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topbar = (QMUITopBarLayout) findViewCached(R.id.topbar);
        topbar.setTitle("扭矩计算").setTextColor(
                Color.parseColor("#284290"));
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        ((EditText) findViewCached(R.id.et_num1)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit blanks the result so it never pairs a figure with newer input.
                TextView tv_calc_result = (TextView) findViewCached(R.id.tv_calc_result);
                tv_calc_result.setText("");
            }
        });
        ((EditText) findViewCached(R.id.et_num2)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                TextView tv_calc_result = (TextView) findViewCached(R.id.tv_calc_result);
                tv_calc_result.setText("");
            }
        });
        QMUIAlphaImageButton ib_calc =
                (QMUIAlphaImageButton) findViewCached(R.id.ib_calc);
        // The single button runs validation; no result is shown until the ad finishes.
        ib_calc.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                calculate();
            }
        });

        showAds((FrameLayout) findViewCached(R.id.bannerView),
                (FrameLayout) findViewCached(R.id.bannerView2));
    }

    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        QMUITopBarLayout topbar = (QMUITopBarLayout) findViewCached(R.id.topbar);
        topbar.post(new Runnable() {
            @Override
            public final void run() {
                TextView tv_calc_result = (TextView) findViewCached(R.id.tv_calc_result);
                // With power 10 and speed 955 this prints 9550*10/955 = 100.0. A speed of 0 prints
                // Infinity, or NaN when power is also 0, since the division is on doubles.
                tv_calc_result.setText("计算结果：" + 9550 * power / speed + " N.m");
            }
        });
    }

    private HashMap viewCache;

    // Caches findViewById lookups by id
    public View findViewCached(int id) {
        // A null lookup is stored as null and so is retried on the next call rather than cached.
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
