package com.exam.self.xfive.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.exam.self.xfive.R;
import com.exam.self.xfive.ViewIds;
import com.exam.self.xfive.base.BaseAdActivity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.c;
import com.qmuiteam.qmui.widget.popup.d_2;

import f.c.a.n.h_2;
import f.c.a.p.e_2;
import f.c.a.p.g_2;

import h.x.d.s;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("all")
public final class Calc3Activity extends BaseAdActivity {

    /**
     * Value entered in et_num1; showResult multiplies it by a factor chosen by mode.
     */
    private double value;
    // Value picked in the qtv_calc drop-down (1 to 5)
    private int mode = 1;

    /**
     * The factor per mode is 60, 30, 20, 15, 12, that is 60 divided by the mode; an input of 50 in
     * mode 2 gives 1500.0 转/分. A mode outside 1 to 5 leaves the result text unchanged.
     */
    private final void showResult() {
        TextView tv_calc_result;
        switch (mode) {
            case 1:
                tv_calc_result = (TextView) findViewCached(ViewIds.tv_calc_result);
                tv_calc_result.setText("计算结果：" + value * 60 + " 转/分");
                break;
            case 2:
                tv_calc_result = (TextView) findViewCached(ViewIds.tv_calc_result);
                tv_calc_result.setText("计算结果：" + value * 30 + " 转/分");
                break;
            case 3:
                tv_calc_result = (TextView) findViewCached(ViewIds.tv_calc_result);
                tv_calc_result.setText("计算结果：" + value * 20 + " 转/分");
                break;
            case 4:
                tv_calc_result = (TextView) findViewCached(ViewIds.tv_calc_result);
                tv_calc_result.setText("计算结果：" + value * 15 + " 转/分");
                break;
            case 5:
                tv_calc_result = (TextView) findViewCached(ViewIds.tv_calc_result);
                tv_calc_result.setText("计算结果：" + value * 12 + " 转/分");
                break;
        }
    }

    private final void calculate() {
        EditText et_num_1;
        et_num_1 = (EditText) findViewCached(ViewIds.et_num1);
        String num1 = et_num_1.getText().toString();
        if (num1.length() == 0) {
            QMUITopBarLayout topbar = (QMUITopBarLayout) findViewCached(ViewIds.topbar);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("请输入");
            TextView tv_num_1;
            tv_num_1 = (TextView) findViewCached(ViewIds.tv_num1);
            stringBuilder.append(tv_num_1.getText());
            showTip(topbar, stringBuilder.toString());
            return;
        } else {
            value = Double.parseDouble(num1);
            TextView qtv_calc = (QMUIAlphaTextView) findViewCached(ViewIds.qtv_calc);
            // mode comes from the text of qtv_calc, so that text must stay one of "1" to "5" or
            // parseInt throws or showResult draws nothing.
            mode = Integer.parseInt(qtv_calc.getText().toString());
            requestResult();
            // Input is parsed before mode is read, so a failed parse leaves the earlier mode in
            // place.
            g_2.a((EditText) findViewCached(ViewIds.et_num1));
        }
    }

    /**
     * Builds a drop-down listing every choice except the one currently shown, and rotates the
     * arrow while it is open.
     */
    private final void showPopup() {
        // The holder lets the item listener reach the popup, which is only assigned after the
        // listener is created.
        s<c> popupHolder = new s<>();

        ArrayList<String> datas = h.r.j_2.c(new String[]{"1", "2", "3", "4", "5"});
        TextView qtv_calc = (QMUIAlphaTextView) findViewCached(ViewIds.qtv_calc);
        // Removes the current selection so picking an item always changes the value.
        datas.remove(qtv_calc.getText().toString());

        final ArrayAdapter<String> adapter = new ArrayAdapter(this,
                R.layout.item_calc1, datas);
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                c popup = popupHolder.a;
                // Null until the popup is shown by the assignment below.
                if (popup != null) {
                    popup.b();
                }

                TextView qtv_calc = (QMUIAlphaTextView) findViewCached(ViewIds.qtv_calc);
                // Only the label changes here; the new mode takes effect at the next calculate.
                qtv_calc.setText(adapter.getItem(i));
            }
        };
        c popup = (c) d_2.a(this, e_2.h(this), e_2.a(this, 200), adapter, listener);
        popup.M(1);
        popup.E(3);
        popup.P(0);
        popup.G(0);
        popup.R(true);
        popup.F(false);
        popup.L(e_2.a(this, 5));
        popup.k(h_2.h(this));
        // Rotating back on dismiss covers both item picks and outside taps.
        popup.g(new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                ImageView iv_drop_down = (ImageView) findViewCached(ViewIds.iv_drop_down);
                iv_drop_down.animate().setDuration(200L).rotation(0F).start();
            }
        });
        // The holder is set from the shown popup, so the item listener can close the popup it
        // belongs to.
        popupHolder.a = (c) popup.V((QMUIAlphaTextView) findViewCached(ViewIds.qtv_calc));
        ImageView iv_drop_down = (ImageView) findViewCached(ViewIds.iv_drop_down);
        iv_drop_down.animate().setDuration(200L).rotation(180F).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calc3;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topbar = (QMUITopBarLayout) findViewCached(ViewIds.topbar);
        topbar.t("转速计算").setTextColor(
                Color.parseColor("#284290"));
        topbar.o().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        ((EditText) findViewCached(ViewIds.et_num1)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                TextView tv_calc_result = (TextView) findViewCached(ViewIds.tv_calc_result);
                tv_calc_result.setText("");
            }
        });
        QMUIAlphaTextView qtv_calc = (QMUIAlphaTextView) findViewCached(ViewIds.qtv_calc);
        // Choosing a value does not recalculate; the user must press ib_calc again.
        qtv_calc.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                showPopup();
            }
        });
        QMUIAlphaImageButton ib_calc =
                (QMUIAlphaImageButton) findViewCached(ViewIds.ib_calc);
        ib_calc.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                calculate();
            }
        });

        showBanners((FrameLayout) findViewCached(ViewIds.bannerView),
                (FrameLayout) findViewCached(ViewIds.bannerView2));
    }

    @Override
    protected void onResultReady() {
        super.onResultReady();
        QMUITopBarLayout topbar = (QMUITopBarLayout) findViewCached(ViewIds.topbar);
        topbar.post(new Runnable() {
            @Override
            public final void run() {
                showResult();
            }
        });
    }

    private HashMap viewCache;

    // Caches findViewById lookups by id
    public View findViewCached(int id) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
