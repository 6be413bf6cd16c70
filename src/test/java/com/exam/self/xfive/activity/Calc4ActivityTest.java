/*
 * Checks Calc4Activity's torque from power in kW and speed in r/min: a prompt for each missing
 * field, the format tip for a lone dot, then the result.
 */
package com.exam.self.xfive.activity;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.exam.self.xfive.activity.Calc1ActivityTest.*;
import static org.junit.Assert.*;

public class Calc4ActivityTest extends AppCase {
    @Test
    public void torqueFromPowerAndSpeed() {
        Calc4Activity a = Robolectric.buildActivity(Calc4Activity.class).setup().get();
        assertEquals("", calc(a, R.id.ib_calc, R.id.tv_calc_result));
        assertEquals("请输入功率（kW）", tip());
        type(a, R.id.et_num1, "29");
        assertEquals("", calc(a, R.id.ib_calc, R.id.tv_calc_result));
        assertEquals("请输入转速（r/min）", tip());
        type(a, R.id.et_num2, ".");
        assertEquals("", calc(a, R.id.ib_calc, R.id.tv_calc_result));
        assertEquals("请输入正确的数字", tip());
        type(a, R.id.et_num2, "1450");
        // The expected 191.0 equals 9550 × 29 / 1450.
        assertEquals("计算结果：191.0 N.m", calc(a, R.id.ib_calc, R.id.tv_calc_result));
    }
}
