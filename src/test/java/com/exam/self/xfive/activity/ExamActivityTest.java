/*
 * Exercises ExamActivity against a fresh copy of the question bank, started with a Type extra and,
 * for some types, pos, sub or title. Helpers read a text by id, click then idle, reach a question
 * row through the recycler's holders, and read the adapter's loaded list. Others open the answer
 * sheet dialog from qtv_num and read the resource a cell's background came from. The checks cover
 * scoring, stored wrong answers and practice counts, favourites, moving and jumping, and how many
 * questions are loaded as the user goes deeper.
 */
package com.exam.self.xfive.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.R;
import com.exam.self.xfive.adapter.ExamAdapter;
import com.exam.self.xfive.data.ExamDao;
import com.exam.self.xfive.entity.ExamModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ExamActivityTest extends AppCase {
    private ExamActivity a;

    /**
     * Each call replaces the activity from any earlier start in the same test.
     */
    private void start(Intent intent) {
        a = Robolectric.buildActivity(ExamActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Idles first so the recycler has laid out the holder. findViewHolderForAdapterPosition gives
     * null for a row that is not laid out.
     */
    private View question(int position) {
        idle();
        return ((RecyclerView) a.findViewById(R.id.recycler_exam)).findViewHolderForAdapterPosition(position).itemView;
    }

    private List<ExamModel> shown() {
        return ((ExamAdapter) ((RecyclerView) a.findViewById(R.id.recycler_exam)).getAdapter()).getData();
    }

    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        for (ExamModel m : shown()) ids.add(m.getId());
        return ids;
    }

    /**
     * Each call opens a new sheet from the counter, so it reflects the answers given so far.
     */
    private RecyclerView sheet() {
        click(R.id.qtv_num);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(R.id.recycler_answer_sheet);
    }

    /**
     * Reads which drawable resource the cell's background was created from, so the test can
     * compare it with icon_yes or icon_no.
     */
    private int mark(RecyclerView sheet, int position) {
        View cell = sheet.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_item);
        return shadowOf(cell.getBackground()).getCreatedFromResId();
    }

    @Test
    public void answeringCountsStoresAndRevealsFavouritesMovesAndJumps() throws Exception {
        // Type 4 starts at the first of 100 questions.
        start(new Intent().putExtra("Type", 4));
        assertEquals("1/100", text(R.id.qtv_num));
        // Choice A of the first question is wrong: it adds a wrong count, reveals the answer panel
        // and disables the other choices.
        question(0).findViewById(R.id.tv_choice_a).performClick();
        assertEquals("1", text(R.id.tv_wrong));
        assertEquals(View.VISIBLE, question(0).findViewById(R.id.ll_answer).getVisibility());
        assertFalse(question(0).findViewById(R.id.tv_choice_c).isEnabled());
        click(R.id.rightButton);
        assertEquals("2/100", text(R.id.qtv_num));
        // C is the right choice for question 2, so the correct count becomes 1 and the wrong count
        // stays 1.
        question(1).findViewById(R.id.tv_choice_c).performClick();
        assertEquals("1", text(R.id.tv_correct));
        assertEquals("1", text(R.id.tv_wrong));
        // Only the wrongly answered question, id 1, is stored as wrong.
        assertEquals(1, ExamDao.queryWrongQuestions().size());
        assertEquals(1, ExamDao.queryWrongQuestions().get(0).getId());
        // Practice counts are keyed by today's yyyyMMdd as an int, and both answers count.
        int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()));
        assertEquals(2, ExamDao.countByPracticeTimes(today));

        // The collection button toggles the current question, id 2 here: the first click stores it
        // and the second removes it.
        click(R.id.qtv_collection);
        assertEquals(2, ExamDao.queryFavorites().get(0).getId());
        click(R.id.qtv_collection);
        assertEquals(0, ExamDao.countFavorites());

        click(R.id.prev_right);
        assertEquals("1/100", text(R.id.qtv_num));
        // At the first question, prev stays put and shows a tip instead of moving.
        click(R.id.prev_right);
        assertEquals("1/100", text(R.id.qtv_num));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已经是第一题"));

        RecyclerView sheet = sheet();
        // Cell 1 (question 2, answered right) carries icon_yes, and cell 2 (question 3, not yet
        // answered) carries icon_no.
        assertEquals(R.mipmap.icon_yes, mark(sheet, 1));
        assertEquals(R.mipmap.icon_no, mark(sheet, 2));
        // Jumping to a cell within the questions already loaded moves the counter at once.
        sheet.findViewHolderForAdapterPosition(5).itemView.performClick();
        idle();
        assertEquals("6/100", text(R.id.qtv_num));
        // Jumping to question 31 needs more questions loaded in the background, so the test waits;
        // 40 are loaded afterwards.
        sheet().findViewHolderForAdapterPosition(30).itemView.performClick();
        waitFor(() -> text(R.id.qtv_num).equals("31/100"));
        assertEquals(40, ids().size());
    }

    @Test
    public void pagingPastTwentyShowsEachQuestionOnceAndFollowsSwipes() throws Exception {
        start(new Intent().putExtra("Type", 4));
        // Twenty moves reach question 21, the first one past the first 20 rows.
        for (int i = 0; i < 20; i++) click(R.id.rightButton);
        assertEquals("21/100", text(R.id.qtv_num));
        // The 21st row's text pins down which question follows the first twenty.
        assertEquals("三相四线制中线电压是相电压的（ ）倍。", ((TextView) question(20).findViewById(R.id.tv_question)).getText().toString());
        question(20).findViewById(R.id.tv_choice_c).performClick();
        assertEquals("1", text(R.id.tv_correct));
        assertEquals(R.mipmap.icon_yes, mark(sheet(), 20));
        ShadowDialog.getLatestDialog().dismiss();

        RecyclerView recycler = a.findViewById(R.id.recycler_exam);
        // A scroll, not a button, also moves the counter to the scrolled position.
        recycler.smoothScrollToPosition(38);
        waitFor(() -> text(R.id.qtv_num).equals("39/100"));
        click(R.id.prev_right);
        assertEquals("38/100", text(R.id.qtv_num));
        // The loaded ids are 1 to 44 then 117 to 132, sixty in all with none repeated.
        List<Integer> expected = new ArrayList<>();
        for (int id = 1; id <= 44; id++) expected.add(id);
        for (int id = 117; id <= 132; id++) expected.add(id);
        assertEquals(expected, ids());
    }

    @Test
    public void chapterAndMockExamsShowTheirWholeTotalOnce() throws Exception {
        // Type 2 shows all 50 distinct questions, and stepping to the last one loads no more.
        start(new Intent().putExtra("Type", 2));
        assertEquals(50, new HashSet<>(ids()).size());
        for (int i = 0; i < 49; i++) click(R.id.rightButton);
        assertEquals("50/50", text(R.id.qtv_num));
        assertEquals(50, ids().size());

        start(new Intent().putExtra("Type", 5));
        assertEquals("1/100", text(R.id.qtv_num));
        // row() lays the sheet out on a tall screen so that cell 99 has a holder to click.
        row(sheet(), 99).performClick();
        idle();
        assertEquals("100/100", text(R.id.qtv_num));
        assertEquals(100, new HashSet<>(ids()).size());
    }

    @Test
    public void retryingOneWrongQuestionStillOpensTheSheet() throws Exception {
        // Stores the first four questions from queryExamsByLevelPage(1, 0) as wrong; type 7 with
        // pos 2 then opens them at the third.
        for (ExamModel m : ExamDao.queryExamsByLevelPage(1, 0).subList(0, 4)) ExamDao.insertWrongQuestion(m);
        start(new Intent().putExtra("Type", 7).putExtra("pos", 2));
        waitFor(() -> text(R.id.qtv_num).equals("3/4"));
        // sheet() asserts that the dialog shows even with only four questions.
        sheet();
    }

    @Test
    public void subjectSheetLoadsOnlyThatSubject() throws Exception {
        String subject = "自考专业(法律)";
        // Type 1 with a sub extra limits the set to that subject's 25 questions.
        start(new Intent().putExtra("Type", 1).putExtra("sub", subject));
        assertEquals("1/25", text(R.id.qtv_num));
        // Jumping to cell 23 loads the rest, and every loaded question must carry the subject.
        row(sheet(), 23).performClick();
        waitFor(() -> text(R.id.qtv_num).equals("24/25"));
        assertEquals(25, ids().size());
        for (ExamModel m : shown()) assertEquals(subject, m.getSub());
    }

    @Test
    public void searchResultsAnswerPageAndOpenTheirSheet() throws Exception {
        // Favouriting the first match before opening means the collection icon must show as
        // selected from the start.
        ExamDao.toggleFavorite(ExamDao.searchExamsByTitle("电压").get(0));
        start(new Intent().putExtra("Type", 9).putExtra("title", "电压"));
        // The expected total comes from the DAO, so it follows whatever the bank contains.
        int found = ExamDao.countExamsByTitle("电压");
        waitFor(() -> ids().size() == found);
        assertEquals("电压", text(R.id.tv_top));
        // Reads the left compound drawable of qtv_collection, which should be the selected
        // collection resource.
        assertEquals(R.mipmap.ic_collection_sel, shadowOf(((TextView) a.findViewById(R.id.qtv_collection)).getCompoundDrawables()[0]).getCreatedFromResId());
        question(0).findViewById(R.id.tv_choice_c).performClick();
        assertEquals("1", text(R.id.tv_correct));
        click(R.id.rightButton);
        assertEquals("2/" + found, text(R.id.qtv_num));
        sheet().findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        assertEquals("4/" + found, text(R.id.qtv_num));
    }
}
