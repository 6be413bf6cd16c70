/*
 * Checks the level-one figures on MainActivity's home page and the intents its start buttons send.
 * Practice is recorded through ExamDao before the activity is built, so the figures are in place
 * when the page first loads.
 */
package com.exam.self.xfive.fragment;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.MainActivity;
import com.exam.self.xfive.R;
import com.exam.self.xfive.activity.ExamActivity;
import com.exam.self.xfive.data.ExamDao;
import com.exam.self.xfive.entity.ExamModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;

public class Main1FragmentTest extends AppCase {
    @Test
    public void homeShowsLevelOneStatsAndStartsPractice() {
        // Eleven level-one questions are practised, plus one level-two update and a raw
        // PRACTICE_TIMES write to the row with id 30. The page then shows 12 of 100, one more than
        // the eleven. subList needs at least eleven questions on the first page.
        for (ExamModel m : ExamDao.queryExamsByLevelPage(1, 0).subList(0, 11)) ExamDao.updatePracticeTimes(m);
        ExamDao.updatePracticeTimes(ExamDao.queryExamsByLevelPage(2, 0).get(0));
        SQLiteDatabase db = new ExamDao().openDatabase();
        db.execSQL("update ELECTRICAL_EXAM set PRACTICE_TIMES=? where id=?", new Object[]{20000101, 30});
        db.close();

        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals("12题", ((TextView) a.findViewById(R.id.tv_now)).getText().toString());
        assertEquals("12/100", ((TextView) a.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals("12%", ((TextView) a.findViewById(R.id.tv_accuracy)).getText().toString());
        SeekBar bar = a.findViewById(R.id.seek_bar);
        assertEquals(100, bar.getMax());
        assertEquals(12, bar.getProgress());

        // The main start button asks ExamActivity for Type 4. A subject row's button, below, sends
        // Type 1 and that subject's name.
        a.findViewById(R.id.start).performClick();
        idle();
        Intent start = next(a);
        assertEquals(ExamActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(4, start.getIntExtra("Type", 0));

        RecyclerView subjects = a.findViewById(R.id.tabList);
        subjects.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.start).performClick();
        idle();
        Intent subject = next(a);
        assertEquals(1, subject.getIntExtra("Type", 0));
        assertEquals("自考专业(国贸)", subject.getStringExtra("sub"));
    }
}
