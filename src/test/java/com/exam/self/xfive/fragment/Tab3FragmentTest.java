/*
 * Checks the per-level statistics page behind the second tab button and its link into practice.
 * Data is seeded through ExamDao before the activity is built. Clicking a level row starts
 * ExamActivity for a result, and the test feeds results back through Robolectric's shadow to show
 * that only RESULT_OK reloads the figures.
 */
package com.exam.self.xfive.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.MainActivity;
import com.exam.self.xfive.R;
import com.exam.self.xfive.data.ExamDao;
import com.exam.self.xfive.entity.ExamModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class Tab3FragmentTest extends AppCase {
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void levelStatsOpenTheirLevelAndRefreshOnlyOnOk() {
        List<ExamModel> level2 = ExamDao.queryExamsByLevelPage(2, 0);
        // Three level-two questions are practised and one of them is also marked wrong. One
        // level-one question is practised as well.
        for (int i = 0; i < 3; i++) ExamDao.updatePracticeTimes(level2.get(i));
        ExamDao.insertWrongQuestion(level2.get(0));
        ExamDao.updatePracticeTimes(ExamDao.queryExamsByLevelPage(1, 0).get(0));

        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) a.findViewById(R.id.tabs)).getChildAt(1).performClick();
        idle();
        View page = a.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        RecyclerView list = page.findViewById(R.id.list);
        // There are nine level rows, and row 0 shows level two's three practised questions. The
        // list therefore starts at level two, and the level-one question is left out of the totals
        // below.
        assertEquals(9, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(List.of("高压电工作业", "3", "8题"), List.of(text(row, R.id.title), text(row, R.id.tv_done), text(row, R.id.tv_total)));
        assertEquals("72", text(page, R.id.tv_total));
        assertEquals("3", text(page, R.id.tv_count));
        // Correct is practised minus wrong, 3 − 1 = 2, and 2 / 3 shows as 66.7%.
        assertEquals("2", text(page, R.id.tv_true));
        assertEquals("66.7%", text(page, R.id.tv_true_percent));

        // Row 1 opens level 3, so a row's level is its position plus two.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent exam = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(4, exam.getIntExtra("Type", 0));
        assertEquals(3, exam.getIntExtra("level", 0));
        assertEquals("电力电缆作业", exam.getStringExtra("title"));

        ExamDao.updatePracticeTimes(ExamDao.queryExamsByLevelPage(3, 0).get(0));
        // A level-three question is practised first, so a reload would show 4. After CANCELED the
        // count stays 3; after OK it becomes 4 and row 1 shows 1 done.
        shadowOf(a).receiveResult(exam, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("3", text(page, R.id.tv_count));
        shadowOf(a).receiveResult(exam, Activity.RESULT_OK, null);
        idle();
        assertEquals("4", text(page, R.id.tv_count));
        assertEquals("1", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_done));
    }
}
