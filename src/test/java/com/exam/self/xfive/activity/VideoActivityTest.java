/*
 * Checks that each course kind, picked by the "type" extra 0 to 3, shows its own slice of one
 * shared video list. Tapping a row passes its title and URL to SimplePlayer. An unknown kind gives
 * an empty list.
 */
package com.exam.self.xfive.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

public class VideoActivityTest extends AppCase {
    private static VideoActivity open(int type) {
        return Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("type", type)).setup().get();
    }

    @Test
    public void eachKindShowsItsSliceAndATapPlays() {
        String[] names = {"精选课程", "热门课程", "最新课程", "基本课程"};
        String[][] ends = {{"成考语文：字音字形", "成考政治：唯物辩证法"}, {"成考政治：认识论", "成考民法：物权"},
                {"成考民法：合同", "成考政治真题解析（2）"}, {"成考高数真题解析（2）", "成考民法真题解析（2）"}};
        // The slices hold 20, 20, 20 and 4 items, so the last URL numbers accumulate to 20, 40, 60
        // and 64. For example, type 2's last row, index 19, is video 60.
        int[] sizes = {20, 20, 20, 4}, lastUrls = {20, 40, 60, 64};
        for (int t = 0; t < 4; t++) {
            VideoActivity activity = open(t);
            RecyclerView list = activity.findViewById(R.id.list1);
            assertEquals(names[t], ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTitleView().getText().toString());
            assertEquals(sizes[t], list.getAdapter().getItemCount());
            assertTrue(texts(row(list, 0)).contains(ends[t][0]));
            // Clicking the last row, index size minus one, checks the slice's end rather than its
            // start.
            row(list, sizes[t] - 1).performClick();
            Intent intent = next(activity);
            assertEquals(SimplePlayer.class.getName(), intent.getComponent().getClassName());
            assertEquals(ends[t][1], intent.getStringExtra("title"));
            // The video URL travels in the extra named rawId.
            assertEquals("https://video.example.com/ck/" + lastUrls[t] + ".mp4", intent.getStringExtra("rawId"));
        }
        // Type 4 lies past the four kinds and yields no rows.
        assertEquals(0, ((RecyclerView) open(4).findViewById(R.id.list1)).getAdapter().getItemCount());
    }
}
