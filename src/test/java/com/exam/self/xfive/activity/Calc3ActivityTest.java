/*
 * Checks Calc3Activity's speed from frequency: prompts for an empty field, the format tip for a
 * lone dot, and the result for one to five pole pairs picked in the qtv_calc popup.
 */
package com.exam.self.xfive.activity;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.exam.self.xfive.activity.Calc1ActivityTest.*;
import static org.junit.Assert.*;

public class Calc3ActivityTest extends AppCase {
    @Test
    public void speedForEachPolePairCount() {
        Calc3Activity a = Robolectric.buildActivity(Calc3Activity.class).setup().get();
        assertEquals("", calc(a, R.id.ib_calc, R.id.tv_calc_result));
        assertEquals("请输入频率（Hz）", tip());
        type(a, R.id.et_num1, ".");
        assertEquals("", calc(a, R.id.ib_calc, R.id.tv_calc_result));
        assertEquals("请输入正确的数字", tip());
        type(a, R.id.et_num1, "50");
        String[] rpm = {"3000.0", "1500.0", "1000.0", "750.0", "600.0"};
        // At 50 Hz the expected speed is 3000 divided by the pair count, e.g. 1500.0 for two and
        // 600.0 for five. Each pick after the first also checks that the popup no longer offers
        // the previous choice.
        for (int pairs = 1; pairs <= 5; pairs++) {
            if (pairs > 1) assertFalse(pick(a, "" + pairs).contains("" + (pairs - 1)));
            assertEquals("计算结果：" + rpm[pairs - 1] + " 转/分", calc(a, R.id.ib_calc, R.id.tv_calc_result));
        }
    }
}
