/*
 * Checks the wrong-question page behind the third tab button: its count and rows, the intents its
 * start buttons send, and that a wrong answer given in a separate ExamActivity shows up on the
 * page already open.
 */
package com.exam.self.xfive.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.List;

import static org.junit.Assert.*;

public class WrongFragmentTest extends AppCase {
    @Test
    public void wrongListRetriesAndReloadsOnRefresh() {
        List<ExamModel> page = ExamDao.queryExamsByLevelPage(1, 0);
        // Questions 2 and 4 of level one's first page become wrong. The row label below numbers
        // them by list order, so the first row reads 第一题.
        ExamDao.insertWrongQuestion(page.get(2));
        ExamDao.insertWrongQuestion(page.get(4));

        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) a.findViewById(R.id.tabs)).getChildAt(2).performClick();
        idle();
        View root = a.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        TextView count = root.findViewById(R.id.tv_now);
        RecyclerView list = root.findViewById(R.id.tabList);
        assertEquals("2题", count.getText().toString());
        assertEquals(List.of("第一题  触电时电流途径最危险的是（ ）。", "练习"), texts(list.findViewHolderForAdapterPosition(0).itemView));

        root.findViewById(R.id.start).performClick();
        idle();
        Intent all = next(a);
        assertEquals(ExamActivity.class.getName(), all.getComponent().getClassName());
        // Start-all sends Type 7 without a pos extra, so the default -1 comes back. A row's start
        // button sends that row's position.
        assertEquals(7, all.getIntExtra("Type", 0));
        assertEquals(-1, all.getIntExtra("pos", -1));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.start).performClick();
        idle();
        Intent one = next(a);
        assertEquals(7, one.getIntExtra("Type", 0));
        assertEquals(1, one.getIntExtra("pos", -1));

        // A Type 4 ExamActivity has its first question answered with choice A, which is expected
        // to be wrong, and is then left with the back button.
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, new Intent().putExtra("Type", 4)).setup().get();
        idle();
        ((RecyclerView) exam.findViewById(R.id.recycler_exam)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_choice_a).performClick();
        exam.findViewById(R.id.back_btn).performClick();
        idle();
        // count and list still point to the page shown before, so the page must update itself to
        // reach 3 without being reopened.
        assertEquals("3题", count.getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
