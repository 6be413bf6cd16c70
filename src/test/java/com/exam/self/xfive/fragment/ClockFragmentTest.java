/*
 * Drives the check-in page that MainActivity shows for tab 3 and checks both what the page
 * displays and what LitePal stores. Each test clicks a view, calls idle() so the posted work runs,
 * and then reads TextViews, the plan adapter's count or the database. The database is the shared
 * state: setCount and direct saves change rows behind the page, and a test calls tab(main, 3)
 * again to make the page show those changes.
 */
package com.exam.self.xfive.fragment;

import android.app.Dialog;
import android.content.ContentValues;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.MainActivity;
import com.exam.self.xfive.R;
import com.exam.self.xfive.data.DateUtils;
import com.exam.self.xfive.entity.ClockModel;
import com.exam.self.xfive.entity.PlanModel;
import com.exam.self.xfive.entity.SomethingModel;

import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

public class ClockFragmentTest extends AppCase {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own
     * MainActivity taken through setup().
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private static void press(Dialog d, String action) {
        // Buttons are found by their exact label, so changing a dialog's button text breaks press.
        // idle() lets the click's effects run before the caller asserts.
        find(d.getWindow().getDecorView(), v -> v instanceof TextView && action.equals(((TextView) v).getText().toString())).performClick();
        idle();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static int plans(View page) {
        // This counts the adapter's items rather than laid-out children, so rows that are off
        // screen still count.
        return ((RecyclerView) page.findViewById(R.id.list1)).getAdapter().getItemCount();
    }

    @Test
    public void checksInOnceADay() {
        View page = tab(main, 3);
        assertEquals("0", text(page, R.id.count));
        page.findViewById(R.id.card).performClick();
        idle();
        // The card's label changes and the count goes from 0 to 1 on the page already shown,
        // without reopening the tab.
        assertEquals("已打卡", text(page, R.id.card));
        assertEquals("1", text(page, R.id.count));
        page.findViewById(R.id.card).performClick();
        idle();
        // A second click on the same day opens a dialog saying today is already done. The next
        // line checks that no second ClockModel row was stored for today.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("今天已打卡"));
        assertEquals(1, LitePal.where("date=?", DateUtils.getToday()).find(ClockModel.class).size());
        // Reopening the tab rebuilds the page from stored data, so this proves the checked state
        // was saved and not only drawn.
        page = tab(main, 3);
        assertEquals("已打卡", text(page, R.id.card));
        assertEquals("1", text(page, R.id.count));
    }

    @Test
    public void addsAPlanButRefusesBlank() {
        View page = tab(main, 3);
        // Three plans exist before the test adds any, and the blank-input check below finds all
        // three stored in LitePal.
        assertEquals(3, plans(page));
        page.findViewById(R.id.add).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText input = find(d.getWindow().getDecorView(), v -> v instanceof EditText);
        // Two spaces count as blank input: the dialog stays open, shows a toast and stores
        // nothing.
        input.setText("  ");
        press(d, "确定");
        assertTrue(d.isShowing());
        assertEquals("输入内容未空", ShadowToast.getTextOfLatestToast());
        assertEquals(3, LitePal.findAll(PlanModel.class).size());
        input.setText("背单词");
        press(d, "确定");
        assertFalse(d.isShowing());
        // The new plan appears as row 3, after the three existing ones, on the page already shown.
        assertTrue(texts(row(page.findViewById(R.id.list1), 3)).contains("背单词"));
        assertEquals(4, plans(tab(main, 3)));
        // With every plan deleted, reopening the tab shows three plans again.
        LitePal.deleteAll(PlanModel.class);
        assertEquals(3, plans(tab(main, 3)));
    }

    /**
     * This writes the count column by id straight through LitePal. The page shows the new value
     * only after the tab is opened again.
     */
    private static void setCount(PlanModel plan, int count) {
        ContentValues values = new ContentValues();
        values.put("count", count);
        LitePal.update(PlanModel.class, values, plan.getId());
    }

    @Test
    public void markingDoneCountsTheStreakAndDeletingDropsTheRecords() {
        tab(main, 3);
        List<PlanModel> seeded = LitePal.findAll(PlanModel.class);
        // Plan 0 gets count 2 but no SomethingModel row, so marking it done restarts the streak:
        // it shows 1连, not 3连.
        setCount(seeded.get(0), 2);
        View page = tab(main, 3);
        row(page.findViewById(R.id.list1), 0).findViewById(R.id.check).performClick();
        idle();
        View first = row(page.findViewById(R.id.list1), 0);
        assertTrue(texts(first).contains("1连"));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.check).getVisibility());
        assertEquals(View.VISIBLE, row(page.findViewById(R.id.list1), 1).findViewById(R.id.check).getVisibility());

        // Plan 1 gets a SomethingModel row dated DateUtils.getDate() and count 4, so marking it
        // done continues the streak and shows 5连. Plan 2 below, with count 5 and no such row,
        // shows 1连.
        PlanModel plan = seeded.get(1);
        SomethingModel done = new SomethingModel();
        done.setPlanName(plan.getPlanName());
        done.setDate(DateUtils.getDate());
        done.save();
        setCount(plan, 4);
        page = tab(main, 3);
        row(page.findViewById(R.id.list1), 1).findViewById(R.id.check).performClick();
        idle();
        assertTrue(texts(row(page.findViewById(R.id.list1), 1)).contains("5连"));
        setCount(seeded.get(2), 5);
        page = tab(main, 3);
        row(page.findViewById(R.id.list1), 2).findViewById(R.id.check).performClick();
        idle();
        assertTrue(texts(row(page.findViewById(R.id.list1), 2)).contains("1连"));

        // Long-pressing a row opens a dialog whose 删除 button removes the plan and every
        // SomethingModel row with its name. Other plans' rows stay, and two remain.
        row(page.findViewById(R.id.list1), 1).performLongClick();
        idle();
        press(ShadowDialog.getLatestDialog(), "删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, plans(page));
        assertEquals(2, LitePal.findAll(PlanModel.class).size());
        assertTrue(LitePal.where("planName=?", plan.getPlanName()).find(SomethingModel.class).isEmpty());
        assertEquals(2, LitePal.findAll(SomethingModel.class).size());
    }
}
