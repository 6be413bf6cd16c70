/*
 * Checks that the feedback screen refuses a whitespace-only entry with a toast and stays open,
 * then accepts text typed into either of its two content fields, toasting success and finishing.
 */
package com.exam.self.xfive.activity;

import android.widget.EditText;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

public class FeedbackActivityTest extends AppCase {
    @Test
    public void blankFeedbackIsRefusedAndEitherFilledFieldSubmits() {
        // Each pass builds a fresh activity. On the second pass etContent still holds only spaces,
        // so the success there shows that etContent1 alone is enough to submit.
        for (int field : new int[]{R.id.etContent, R.id.etContent1}) {
            FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
            ((EditText) a.findViewById(R.id.etContent)).setText("  ");
            a.findViewById(R.id.btnSubmit).performClick();
            assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
            idle();
            ((EditText) a.findViewById(field)).setText("题目答案有误");
            a.findViewById(R.id.btnSubmit).performClick();
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
            assertTrue(a.isFinishing());
        }
    }
}
