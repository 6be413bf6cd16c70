/*
 * Runs two calculators on one screen, chosen by which of two buttons is pressed. The button sets
 * mode, then calculate reads that mode's pair of input fields, checks they are non-empty and
 * numeric, stores them in value1 and value2, and asks the base class to show an ad. The answer is
 * drawn only later, when onAdFinished posts showResult, which reads mode and the stored values at
 * that moment. Text watchers on all four inputs blank the matching result as soon as an input
 * changes, and findViewCached memoizes view lookups.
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
public final class Calc2Activity extends BaseAdActivity {

    /**
     * First operand of the last valid calculation; it is written only after both fields parse, so
     * a failed attempt keeps the previous pair.
     */
    private double value1;
    /**
     * Second operand, used as the divisor in both formulas.
     */
    private double value2;
    // Which of the two calculators is active (1 or 2)
    private int mode = 1;

    private final void showResult() {
        switch (mode) {
            // Mode 1 divides the square of value1 by value2: 10 and 5 give 10*10/5 = 20.0. The
            // division is on doubles, so a zero value2 prints Infinity or NaN instead of throwing.
            case 1:
                ((TextView) findViewCached(R.id.tv_calc_result1)).setText("计算结果：" + (value1 * value1 / value2) + " Ω");
                break;
            // Mode 2 is a plain quotient: 10 and 4 give 2.5. Any mode other than 1 or 2 leaves
            // both result views untouched.
            case 2:
                ((TextView) findViewCached(R.id.tv_calc_result2)).setText("计算结果：" + (value1 / value2) + " Ω");
                break;
        }
    }

    private final void calculate() {
        EditText et_num_1, et_num_2;
        // Mode 1 reads et_num1 and et_num2 with labels tv_num1 and tv_num2; any other mode reads
        // et_num3 and et_num4 with tv_num3 and tv_num4.
        if (mode == 1) {
            et_num_1 = (EditText) findViewCached(R.id.et_num1);
        } else {
            et_num_1 = (EditText) findViewCached(R.id.et_num3);
        }
        String num1 = et_num_1.getText().toString();
        // Empty text gets a tip naming the field; text that parseDouble rejects gets a tip too.
        if (num1.length() == 0) {
            QMUITopBarLayout topbar = (QMUITopBarLayout) findViewCached(R.id.topbar);
            TextView tv_num_1;
            if (mode == 1) {
                tv_num_1 = (TextView) findViewCached(R.id.tv_num1);
            } else {
                tv_num_1 = (TextView) findViewCached(R.id.tv_num3);
            }
            // The tip is built from the label view's current text, so changing the label in the
            // layout changes the message.
            showTip(topbar, "请输入" + tv_num_1.getText());
            return;
        } else {
            if (mode == 1) {
                et_num_2 = (EditText) findViewCached(R.id.et_num2);
            } else {
                et_num_2 = (EditText) findViewCached(R.id.et_num4);
            }
            String num2 = et_num_2.getText().toString();
            // Only an empty string is caught here; whitespace-only text passes this check and is
            // rejected by parseDouble instead.
            if (num2.length() == 0) {
                QMUITopBarLayout topbar = (QMUITopBarLayout) findViewCached(R.id.topbar);
                TextView tv_num_2;
                if (mode == 1) {
                    tv_num_2 = (TextView) findViewCached(R.id.tv_num2);
                } else {
                    tv_num_2 = (TextView) findViewCached(R.id.tv_num4);
                }
                showTip(topbar, "请输入" + tv_num_2.getText());
                return;
            } else {
                // Parsing into locals first means the fields change only when both strings are
                // valid numbers.
                double parsed1, parsed2;
                try {
                    parsed1 = Double.parseDouble(num1);
                    parsed2 = Double.parseDouble(num2);
                } catch (NumberFormatException e) {
                    showTip((QMUITopBarLayout) findViewCached(R.id.topbar), "请输入正确的数字");
                    return;
                }
                value1 = parsed1;
                value2 = parsed2;
                // The result is not drawn here; showResult runs later from onAdFinished, reading
                // mode and the values at that moment.
                showAdWithDialog();
                QMUIKeyboardHelper.hideKeyboard((EditText) findViewCached(R.id.et_num2));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calc2;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topbar = (QMUITopBarLayout) findViewCached(R.id.topbar);
        topbar.setTitle("电阻计算").setTextColor(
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

            // Clearing on every edit keeps an old result from sitting beside new inputs; et_num1
            // and et_num2 clear result1, while et_num3 and et_num4 below clear result2.
            @Override
            public void afterTextChanged(Editable s) {
                TextView tv_calc_result1 = (TextView) findViewCached(R.id.tv_calc_result1);
                tv_calc_result1.setText("");
            }
        });
        ((EditText) findViewCached(R.id.et_num2)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                TextView tv_calc_result1 = (TextView) findViewCached(R.id.tv_calc_result1);
                tv_calc_result1.setText("");
            }
        });
        ((EditText) findViewCached(R.id.et_num3)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                TextView tv_calc_result2 = (TextView) findViewCached(R.id.tv_calc_result2);
                tv_calc_result2.setText("");
            }
        });
        ((EditText) findViewCached(R.id.et_num4)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                TextView tv_calc_result2 = (TextView) findViewCached(R.id.tv_calc_result2);
                tv_calc_result2.setText("");
            }
        });
        // Each switch button both selects its calculator and runs it, so mode is set before
        // calculate reads it.
        QMUIAlphaImageButton ib_switch1 =
                (QMUIAlphaImageButton) findViewCached(R.id.ib_switch1);
        ib_switch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                mode = 1;
                calculate();
            }
        });
        QMUIAlphaImageButton ib_switch2 =
                (QMUIAlphaImageButton) findViewCached(R.id.ib_switch2);
        ib_switch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                mode = 2;
                calculate();
            }
        });

        // Hands both banner containers to the base class's showAds.
        showAds((FrameLayout) findViewCached(R.id.bannerView),
                (FrameLayout) findViewCached(R.id.bannerView2));
    }

    /**
     * Called from the base class when an ad ends; posting to the top bar queues showResult on the
     * UI thread's message queue instead of running it inside the callback.
     */
    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        QMUITopBarLayout topbar = (QMUITopBarLayout) findViewCached(R.id.topbar);
        topbar.post(new Runnable() {
            @Override
            public final void run() {
                showResult();
            }
        });
    }

    /**
     * Lazily created map from view id to the View found for it; it is raw-typed and its keys are
     * boxed ints.
     */
    private HashMap viewCache;

    // Caches findViewById lookups by id
    public View findViewCached(int id) {
        // A null result from findViewById is stored as null, so get returns null again and the
        // lookup is retried on the next call rather than cached.
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
