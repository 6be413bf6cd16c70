/*
 * Drives the search screen through its three outcomes. A blank keyword brings up a prompt dialog,
 * and an unmatched keyword brings up a not-found dialog with no activity started. A matching
 * keyword opens ExamActivity with the results.
 */
package com.exam.self.xfive.activity;

import android.content.Intent;
import android.widget.EditText;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppCase {
    /**
     * Shared by the helpers below; the test assigns it before the first search.
     */
    private SearchActivity a;

    private void search(String keyword) {
        ((EditText) a.findViewById(R.id.input)).setText(keyword);
        a.findViewById(R.id.search).performClick();
    }

    /**
     * Matches the text anywhere in the decor view of the latest dialog. It is false when no dialog
     * has been shown.
     */
    private boolean tip(String text) {
        return ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    @Test
    public void searchTipsOrOpensResults() throws Exception {
        a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search("  ");
        assertTrue(tip("请输入想要查找的题目"));
        // Settles the first dialog before the next search.
        idle();
        search("不存在的题");
        // The not-found tip appears only after the lookup finishes, hence the wait.
        waitFor(() -> tip("没有找到要查询的内容"));
        assertNull(next(a));
        search(" 电压 ");
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent results = next(a);
        assertEquals(ExamActivity.class.getName(), results.getComponent().getClassName());
        // The surrounding spaces are trimmed before the keyword is sent as the title, and the
        // results open with Type 9.
        assertEquals(9, results.getIntExtra("Type", 0));
        assertEquals("电压", results.getStringExtra("title"));
    }
}
