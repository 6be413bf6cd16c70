/*
 * Tests Calc1Activity, which is opened with a Type extra naming the quantity to compute. Its
 * static helpers (open, type, calc, tip, pick) are reused by the other calculator tests. The tests
 * fill the two number fields, tap the calc button, switch phase through the qtv_calc popup, and
 * read both the result text and the latest dialog.
 */
package com.exam.self.xfive.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class Calc1ActivityTest extends AppCase {
    /**
     * The Type extra, such as 电流计算, selects which formula and prompts the screen uses.
     */
    static Calc1Activity open(String type) {
        return Robolectric.buildActivity(Calc1Activity.class, new Intent().putExtra("Type", type)).setup().get();
    }

    static void type(Activity a, int field, String text) {
        ((EditText) a.findViewById(field)).setText(text);
    }

    /** Clicks the calc button and returns the result text. */
    static String calc(Activity a, int button, int result) {
        a.findViewById(button).performClick();
        // Runs the posted work so that the result text and any tip dialog are in place before they
        // are read.
        idle();
        return ((TextView) a.findViewById(result)).getText().toString();
    }

    /**
     * Joins every visible text of the most recent dialog, so an assertion can compare the whole
     * message.
     */
    static String tip() {
        return String.join("", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    /** Opens the qtv_calc popup, picks the label and returns the labels it offered. */
    static List<String> pick(Activity a, String label) {
        a.findViewById(R.id.qtv_calc).performClick();
        // The phase list lives in a popup window, reached through the application shadow and
        // searched for its ListView.
        ListView list = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                v -> v instanceof ListView);
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) offered.add((String) list.getAdapter().getItem(i));
        // The popup lists only the phases other than the current one (see the second test), so the
        // label asked for must be one of those.
        list.performItemClick(null, offered.indexOf(label), 0);
        idle();
        assertEquals(label, ((TextView) a.findViewById(R.id.qtv_calc)).getText().toString());
        return offered;
    }

    @Test
    public void eachFormulaInEachPhase() {
        // Each row holds the Type, field 1, field 2, then the expected results for direct,
        // single-phase and three-phase. For current, 19.8 and 17.6 are 0.9 and 0.8 of the direct
        // 22.0.
        String[][] cases = {
                {"电压计算", "360", "2", "180.0 V", "200.0 V", "129.90762124711316 V"},
                {"电流计算", "220", "10", "22.0 A", "19.8 A", "17.6 A"},
                {"功率计算", "220", "10", "2200.0 W", "1980.0 W", "3048.32 W"}};
        for (String[] c : cases) {
            Calc1Activity a = open(c[0]);
            type(a, R.id.et_num1, c[1]);
            type(a, R.id.et_num2, c[2]);
            // A fresh screen starts on direct current, the phase that the first pick moves away
            // from.
            assertEquals("计算结果：" + c[3], calc(a, R.id.qib_calc, R.id.tv_calc_result));
            pick(a, "单相交流");
            assertEquals("计算结果：" + c[4], calc(a, R.id.qib_calc, R.id.tv_calc_result));
            pick(a, "三相交流");
            assertEquals("计算结果：" + c[5], calc(a, R.id.qib_calc, R.id.tv_calc_result));
        }
    }

    @Test
    public void emptyFieldsTipAndThePopupOffersTheOtherPhases() {
        Calc1Activity a = open("电流计算");
        // With both fields empty the result stays blank and the tip names the first missing field.
        assertEquals("", calc(a, R.id.qib_calc, R.id.tv_calc_result));
        assertEquals("请输入电压（V）", tip());
        type(a, R.id.et_num1, "220");
        assertEquals("", calc(a, R.id.qib_calc, R.id.tv_calc_result));
        assertEquals("请输入电阻（Ω）", tip());
        // A lone dot is not empty but does not parse, so it gets the format tip instead of a
        // prompt.
        type(a, R.id.et_num2, ".");
        assertEquals("", calc(a, R.id.qib_calc, R.id.tv_calc_result));
        assertEquals("请输入正确的数字", tip());
        type(a, R.id.et_num2, "10");
        assertEquals(asList("单相交流", "三相交流"), pick(a, "三相交流"));
        // The direct-current label is padded with full-width spaces, so the string must keep them
        // to match.
        assertEquals(asList("　直流　", "单相交流"), pick(a, "　直流　"));
        assertEquals("计算结果：22.0 A", calc(a, R.id.qib_calc, R.id.tv_calc_result));
        type(a, R.id.et_num1, "380");
        // Editing an input clears the previous result.
        assertEquals("", ((TextView) a.findViewById(R.id.tv_calc_result)).getText().toString());
        // Opened with no Type extra, the screen finishes at once.
        assertTrue(Robolectric.buildActivity(Calc1Activity.class).setup().get().isFinishing());
    }
}
