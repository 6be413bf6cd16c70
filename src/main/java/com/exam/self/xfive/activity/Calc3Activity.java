/*
 * Multiplies one entered number by a factor chosen through a drop-down of the values 1 to 5 and
 * shows the product. The drop-down is a list popup anchored to qtv_calc that offers the four
 * values other than the current one and writes the pick back into qtv_calc's text. calculate
 * parses the input into value, reads the selection text into mode, then shows an ad; onAdFinished
 * later posts showResult, which reads value and mode. Edits to the input clear the result, and
 * view lookups go through findViewCached.
 */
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
import com.exam.self.xfive.base.BaseAdActivity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("all")
public final class Calc3Activity extends BaseAdActivity {

    /**
     * Last successfully parsed input; a failed parse leaves the earlier value in place.
     */
    private double value;
    // Value picked in the qtv_calc drop-down (1 to 5)
    private int mode = 1;

    /**
     * Each multiplier is 60 divided by mode: mode 4 with value 100 prints 100*15 = 1500.0. A mode
     * outside 1 to 5 writes nothing.
     */
    private final void showResult() {
        TextView tv_calc_result;
        switch (mode) {
            case 1:
                tv_calc_result = (TextView) findViewCached(R.id.tv_calc_result);
                tv_calc_result.setText("计算结果：" + value * 60 + " 转/分");
                break;
            case 2:
                tv_calc_result = (TextView) findViewCached(R.id.tv_calc_result);
                tv_calc_result.setText("计算结果：" + value * 30 + " 转/分");
                break;
            case 3:
                tv_calc_result = (TextView) findViewCached(R.id.tv_calc_result);
                tv_calc_result.setText("计算结果：" + value * 20 + " 转/分");
                break;
            case 4:
                tv_calc_result = (TextView) findViewCached(R.id.tv_calc_result);
                tv_calc_result.setText("计算结果：" + value * 15 + " 转/分");
                break;
            case 5:
                tv_calc_result = (TextView) findViewCached(R.id.tv_calc_result);
                tv_calc_result.setText("计算结果：" + value * 12 + " 转/分");
                break;
        }
    }

    private final void calculate() {
        EditText et_num_1 = (EditText) findViewCached(R.id.et_num1);
        String num1 = et_num_1.getText().toString();
        if (num1.length() == 0) {
            QMUITopBarLayout topbar = (QMUITopBarLayout) findViewCached(R.id.topbar);
            TextView tv_num_1 = (TextView) findViewCached(R.id.tv_num1);
            showTip(topbar, "请输入" + tv_num_1.getText());
            return;
        } else {
            try {
                value = Double.parseDouble(num1);
            } catch (NumberFormatException e) {
                showTip((QMUITopBarLayout) findViewCached(R.id.topbar), "请输入正确的数字");
                return;
            }
            // The selection is read from the view's text when the button is pressed, not tracked
            // in a field, so mode matches what the drop-down shows at that moment.
            TextView qtv_calc = (QMUIAlphaTextView) findViewCached(R.id.qtv_calc);
            mode = Integer.parseInt(qtv_calc.getText().toString());
            // The result appears only through onAdFinished; nothing is written to tv_calc_result
            // here.
            showAdWithDialog();
            QMUIKeyboardHelper.hideKeyboard((EditText) findViewCached(R.id.et_num1));
        }
    }

    private final void showPopup() {
        // The click listener is created before the popup exists, so it reaches the popup through
        // this mutable holder, which is filled in once show returns.
        Ref.ObjectRef<QMUIPopup> popupHolder = new Ref.ObjectRef<>();

        // Removing the current text leaves four choices: with "3" shown, the list offers 1, 2, 4
        // and 5.
        ArrayList<String> datas = CollectionsKt.arrayListOf(new String[]{"1", "2", "3", "4", "5"});
        TextView qtv_calc = (QMUIAlphaTextView) findViewCached(R.id.qtv_calc);
        datas.remove(qtv_calc.getText().toString());

        final ArrayAdapter<String> adapter = new ArrayAdapter(this,
                R.layout.item_calc1, datas);
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                QMUIPopup popup = popupHolder.element;
                // The null check covers a click arriving before popupHolder.element has been set.
                if (popup != null) {
                    popup.dismiss();
                }

                TextView qtv_calc = (QMUIAlphaTextView) findViewCached(R.id.qtv_calc);
                // Writing the chosen item into qtv_calc is the whole selection; mode is not
                // updated until the next calculate.
                qtv_calc.setText(adapter.getItem(i));
            }
        };
        // The popup spans the full screen width and is 200 dp tall, opening below its anchor with
        // a shadow, no arrow and 5 dp corners.
        QMUIPopup popup = QMUIPopups.listPopup(this, QMUIDisplayHelper.getScreenWidth(this), QMUIDisplayHelper.dp2px(this, 200), adapter, listener);
        popup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        popup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        popup.offsetX(0);
        popup.offsetYIfBottom(0);
        popup.shadow(true);
        popup.arrow(false);
        popup.radius(QMUIDisplayHelper.dp2px(this, 5));
        popup.skinManager(QMUISkinManager.defaultInstance(this));
        // Dismissal by any route, including a pick, turns the arrow back to 0 degrees over 200 ms,
        // undoing the 180-degree turn made when the popup opens.
        popup.onDismiss(new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                ImageView iv_drop_down = (ImageView) findViewCached(R.id.iv_drop_down);
                iv_drop_down.animate().setDuration(200L).rotation(0F).start();
            }
        });
        // show returns the popup, which is stored so the item listener can dismiss it.
        popupHolder.element = popup.show((QMUIAlphaTextView) findViewCached(R.id.qtv_calc));
        ImageView iv_drop_down = (ImageView) findViewCached(R.id.iv_drop_down);
        iv_drop_down.animate().setDuration(200L).rotation(180F).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calc3;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topbar = (QMUITopBarLayout) findViewCached(R.id.topbar);
        topbar.setTitle("转速计算").setTextColor(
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
                // Any edit blanks the result, so it never shows a figure computed from older
                // input.
                TextView tv_calc_result = (TextView) findViewCached(R.id.tv_calc_result);
                tv_calc_result.setText("");
            }
        });
        QMUIAlphaTextView qtv_calc = (QMUIAlphaTextView) findViewCached(R.id.qtv_calc);
        // Tapping the selection text opens the drop-down.
        qtv_calc.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                showPopup();
            }
        });
        QMUIAlphaImageButton ib_calc =
                (QMUIAlphaImageButton) findViewCached(R.id.ib_calc);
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
        // Queues showResult on the UI thread's message queue instead of running it inside the ad
        // callback.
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
