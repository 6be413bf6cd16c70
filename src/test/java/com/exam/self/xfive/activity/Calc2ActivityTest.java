/*
 * Checks Calc2Activity's two independent resistance calculations, each with its own fields, button
 * and result. The first uses voltage and power, the second voltage and current, and the check
 * order is the same as in the other calculator tests.
 */
package com.exam.self.xfive.activity;

import android.widget.TextView;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.exam.self.xfive.activity.Calc1ActivityTest.*;
import static org.junit.Assert.*;

public class Calc2ActivityTest extends AppCase {
    @Test
    public void resistanceFromPowerAndFromCurrent() {
        Calc2Activity a = Robolectric.buildActivity(Calc2Activity.class).setup().get();
        assertEquals("", calc(a, R.id.ib_switch1, R.id.tv_calc_result1));
        assertEquals("请输入电压（V）", tip());
        type(a, R.id.et_num1, "100");
        assertEquals("", calc(a, R.id.ib_switch1, R.id.tv_calc_result1));
        assertEquals("请输入功率（W）", tip());
        type(a, R.id.et_num2, ".");
        assertEquals("", calc(a, R.id.ib_switch1, R.id.tv_calc_result1));
        assertEquals("请输入正确的数字", tip());
        type(a, R.id.et_num2, "50");
        // 100 V and 50 W give 100 × 100 / 50 = 200.0 Ω.
        assertEquals("计算结果：200.0 Ω", calc(a, R.id.ib_switch1, R.id.tv_calc_result1));

        // Only et_num3 is filled, so the tip asks for the current.
        type(a, R.id.et_num3, "100");
        assertEquals("", calc(a, R.id.ib_switch2, R.id.tv_calc_result2));
        assertEquals("请输入电流（A）", tip());
        type(a, R.id.et_num4, "50");
        // 100 V over 50 A gives 2.0 Ω.
        assertEquals("计算结果：2.0 Ω", calc(a, R.id.ib_switch2, R.id.tv_calc_result2));
        // Running the second calculation leaves the first result untouched.
        assertEquals("计算结果：200.0 Ω", ((TextView) a.findViewById(R.id.tv_calc_result1)).getText().toString());
    }
}
