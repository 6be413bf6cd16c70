/*
 * Runs a two-input electrical calculator for a kind (voltage, current or power) passed as the
 * "Type" extra and a phase (direct current, single-phase or three-phase AC) chosen from a popup.
 * initView checks the type, labels the inputs and wires the buttons; pressing calculate parses
 * both inputs into fields and shows an ad dialog, and the result is drawn only later, when
 * onAdFinished posts showCalcResult. formulaType and phaseMode are the shared state, and their
 * product picks one of nine formulas. Editing either input clears the shown result, and
 * CalcLauncher starts the screen with the type extra.
 */
package com.exam.self.xfive.activity;

import android.annotation.SuppressLint;
import android.content.Context;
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

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import org.jetbrains.anko.internals.AnkoInternals;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("all")
public final class Calc1Activity extends BaseAdActivity {
    /**
     * Parsed inputs, written by readInputsAndCalc and read later by showCalcResult.
     */
    private double num1Value;
    private double num2Value;
    /**
     * 3, 4 or 5 for voltage, current or power, set by setupInputLabels; it stays 3 when the type
     * matches none of them.
     */
    private int formulaType = 3;

    /**
     * 1, 2 or 3 for direct, single-phase or three-phase, set from the popup; it starts at direct
     * current.
     */
    private int phaseMode = 1;

    /**
     * These static helpers let the listeners in initView, the popup and onAdFinished reach the
     * private methods and fields.
     */
    public static final void onCalculateClicked(Calc1Activity activity) {
        activity.readInputsAndCalc();
    }

    public static final void calculateDeferred(Calc1Activity activity) {
        activity.showCalcResult();
    }

    public static final void onPhaseClicked(Calc1Activity activity) {
        activity.showPhasePopup();
    }

    public static final void setPhase(Calc1Activity activity, int phase) {
        activity.phaseMode = phase;
    }

    public static final CalcLauncher Companion = new CalcLauncher(null);

    private void showCalcResult() {
        // The product of calculation kind and phase selects the formula.
        int value = formulaType * phaseMode;

        TextView tvResult = (TextView) findCachedViewById(R.id.tv_calc_result);
        // The kinds are 3, 4, 5 and the phases 1, 2, 3, so all nine products differ: current with
        // single-phase gives 4 × 2 = 8, and inputs 220 and 10 give 220 × 0.9 / 10 = 19.8 A. Any
        // other product leaves the text unchanged.
        switch (value) {
            case 3: // 电压计算-直流
                // Double division never throws here, so a second input of 0 shows Infinity, or NaN
                // when both are 0.
                tvResult.setText("计算结果：" + (num1Value / num2Value) + " V");
                break;
            case 6: // 电压计算-单相
                tvResult.setText("计算结果：" + (num1Value / (num2Value * 0.9)) + " V");
                break;
            case 9: // 电压计算-三相
                tvResult.setText("计算结果：" + (num1Value / (num2Value * 1.732 * 0.8)) + " V");
                break;
            case 4: // 电流计算-直流
                tvResult.setText("计算结果：" + (num1Value / num2Value) + " A");
                break;
            case 8: // 电流计算-单相
                tvResult.setText("计算结果：" + (num1Value * 0.9 / num2Value) + " A");
                break;
            case 12: // 电流计算-三相
                tvResult.setText("计算结果：" + (num1Value * 0.8 / num2Value) + " A");
                break;
            case 5: // 功率计算-直流
                tvResult.setText("计算结果：" + (num1Value * num2Value) + " W");
                break;
            case 10: // 功率计算-单相
                tvResult.setText("计算结果：" + (num1Value * num2Value * 0.9) + " W");
                break;
            case 15: // 功率计算-三相
                tvResult.setText("计算结果：" + (num1Value * num2Value * 1.732 * 0.8) + " W");
                break;
        }
    }

    private void readInputsAndCalc() {
        EditText etNum1 = (EditText) findCachedViewById(R.id.et_num1);
        String str1 = etNum1.getText().toString();
        // An empty field stops here with a tip naming it by its current label, which
        // setupInputLabels chose.
        if (str1.length() == 0) {
            QMUITopBarLayout topbar = (QMUITopBarLayout) findCachedViewById(R.id.topbar);
            TextView tvNum1 = (TextView) findCachedViewById(R.id.tv_num1);
            showTip(topbar, "请输入" + tvNum1.getText());
            return;
        }
        EditText etNum2 = (EditText) findCachedViewById(R.id.et_num2);
        String str2 = etNum2.getText().toString();
        if (str2.length() == 0) {
            QMUITopBarLayout topbar = (QMUITopBarLayout) findCachedViewById(R.id.topbar);
            TextView tvNum2 = (TextView) findCachedViewById(R.id.tv_num2);
            showTip(topbar, "请输入" + tvNum2.getText());
            return;
        }
        // Input such as "." or "-" that parseDouble rejects gets a tip instead of a result.
        try {
            // If only the second parse fails, num1Value has already been overwritten, but no
            // result is drawn.
            num1Value = Double.parseDouble(str1);
            num2Value = Double.parseDouble(str2);
        } catch (NumberFormatException e) {
            showTip((QMUITopBarLayout) findCachedViewById(R.id.topbar), "请输入正确的数字");
            return;
        }

        // Nothing is computed here; showCalcResult later runs from onAdFinished and reads the
        // values just stored.
        showAdWithDialog();

        QMUIKeyboardHelper.hideKeyboard((EditText) findCachedViewById(R.id.et_num2));
    }

    private void setupInputLabels() {
        // The switch needs a non-null mType, since switching on a null String throws; initView
        // replaces a missing extra with "" and stops on empty before calling this.
        switch (mType) {
            case "电压计算":
                ((TextView) findCachedViewById(R.id.tv_num1)).setText("功率（W）");
                ((TextView) findCachedViewById(R.id.tv_num2)).setText("电流（A）");
                formulaType = 3;
                break;
            case "电流计算":
                ((TextView) findCachedViewById(R.id.tv_num1)).setText("电压（V）");
                ((TextView) findCachedViewById(R.id.tv_num2)).setText("电阻（Ω）");
                formulaType = 4;
                break;
            case "功率计算":
                ((TextView) findCachedViewById(R.id.tv_num1)).setText("电压（V）");
                ((TextView) findCachedViewById(R.id.tv_num2)).setText("电流（A）");
                formulaType = 5;
                break;
        }

        EditText etNum1 = (EditText) findCachedViewById(R.id.et_num1);
        // Any edit to either input clears the last result, so an old value does not stay beside
        // changed inputs.
        etNum1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                TextView tvResult = (TextView) findCachedViewById(R.id.tv_calc_result);
                tvResult.setText("");
            }
        });

        EditText etNum2 = (EditText) findCachedViewById(R.id.et_num2);
        etNum2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                TextView tvResult = (TextView) findCachedViewById(R.id.tv_calc_result);
                tvResult.setText("");
            }
        });
    }

    private void showPhasePopup() {
        // The holder lets the item listener reach the popup that show returns later; until then it
        // is null, hence the check before dismissing.
        Ref.ObjectRef<QMUIPopup> popupRef = new Ref.ObjectRef();
        popupRef.element = null;

        String currentText = ((QMUIAlphaTextView) findCachedViewById(R.id.qtv_calc)).getText().toString();
        ArrayList<String> list = CollectionsKt.arrayListOf(new String[]{"　直流　", "单相交流", "三相交流"});

        // Removes the option equal to the label's current text, padding included, so only the
        // other phases are offered; if no option matches, all three stay.
        list.remove(currentText);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_calc1, list);

        QMUIPopup popup = QMUIPopups.listPopup(this, QMUIDisplayHelper.getScreenWidth(this), QMUIDisplayHelper.dp2px(this, 100), adapter, new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QMUIPopup shownPopup = popupRef.element;
                if (shownPopup != null) {
                    shownPopup.dismiss();
                }

                String selected = adapter.getItem(position);
                Intrinsics.checkNotNull(selected);
                TextView tvCalc = (QMUIAlphaTextView) findCachedViewById(R.id.qtv_calc);
                tvCalc.setText(selected);

                // The phase comes from a character in the chosen text, not from the position,
                // because the list's order shifts once the current option is removed.
                if (StringsKt.contains(selected, "直", false)) {
                    setPhase(Calc1Activity.this, 1);
                } else if (StringsKt.contains(selected, "单", false)) {
                    setPhase(Calc1Activity.this, 2);
                } else if (StringsKt.contains(selected, "三", false)) {
                    setPhase(Calc1Activity.this, 3);
                }
            }
        }).preferredDirection(QMUIPopup.DIRECTION_BOTTOM).animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER).offsetX(0).offsetYIfBottom(0).shadow(true).arrow(false).skinManager(QMUISkinManager.defaultInstance(this));

        // Showing turns the arrow to 180 degrees, and any dismissal, by item click or otherwise,
        // turns it back to 0.
        popup.onDismiss(new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                ((ImageView) findCachedViewById(R.id.iv_arrow)).animate().setDuration(200L).rotation(0.0F).start();
            }
        });

        popupRef.element = popup.show((QMUIAlphaTextView) findCachedViewById(R.id.qtv_calc));
        ((ImageView) findCachedViewById(R.id.iv_arrow)).animate().setDuration(200L).rotation(180.0F).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calc1;
    }

    @Override
    protected void initView() {
        // The extra comes from CalcLauncher.launch; when it is missing or empty the screen closes
        // before any view setup.
        mType = getIntent().getStringExtra("Type");
        if (mType == null) {
            mType = "";
        }
        if (mType.length() == 0) {
            finish();
            return;
        }

        ((QMUITopBarLayout) findCachedViewById(R.id.topbar)).setTitle(mType).setTextColor(Color.parseColor("#284290"));
        ((QMUITopBarLayout) findCachedViewById(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                finish();
            }
        });

        TextView tvTitle = (TextView) findCachedViewById(R.id.tv_title);
        tvTitle.setText(mType);

        // Must come after mType is set, since the labels and formulaType are chosen from it.
        setupInputLabels();

        ((QMUIAlphaTextView) findCachedViewById(R.id.qtv_calc)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onPhaseClicked(Calc1Activity.this);
            }
        });

        ((QMUIAlphaImageButton) findCachedViewById(R.id.qib_calc)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onCalculateClicked(Calc1Activity.this);
            }
        });

        showAds((FrameLayout) findCachedViewById(R.id.bannerView), (FrameLayout) findCachedViewById(R.id.bannerView2));
    }

    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        ((QMUITopBarLayout) findCachedViewById(R.id.topbar)).post(new Runnable() {
            @Override
            public final void run() {
                calculateDeferred(Calc1Activity.this);
            }
        });
    }

    /**
     * Views keyed by boxed int id, filled lazily by findCachedViewById.
     */
    private HashMap viewCache;
    private String mType;

    // Looks each view up once and caches it by id.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        // A null lookup result is stored as well, but get returns null again, so that id is looked
        // up anew on the next call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static final class CalcLauncher {
        private CalcLauncher() {
        }

        public CalcLauncher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null context does nothing; otherwise the activity starts with type under "Type", which
         * initView requires to be non-empty.
         */
        public final void launch(Context context, String type) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, Calc1Activity.class, new Pair[]{TuplesKt.to("Type", type)});
            }
        }
    }
}
