/*
 * Checks that the home screen's category list numbers its rows in Chinese numerals. Row i carries
 * the numeral for i + 1, so the sampled rows cover one, ten, eleven, twenty and twenty-six.
 */
package com.exam.self.xfive.data;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.MainActivity;
import com.exam.self.xfive.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;

public class NumberUtilsTest extends AppCase {
    @Test
    public void homeCategoryRowsAreNumberedInChinese() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the list fill before its rows are read.
        idle();
        RecyclerView list = main.findViewById(R.id.tabList);
        int[] rows = {0, 9, 10, 19, 25};
        String[] titles = {"专业类别一  汉语言文学", "专业类别十  小学教育", "专业类别十一  教育管理",
                "专业类别二十  自考专业课", "专业类别二十六  护理"};
        for (int i = 0; i < rows.length; i++) {
            TextView title = row(list, rows[i]).findViewById(R.id.title);
            assertEquals(titles[i], title.getText().toString());
        }
    }
}
