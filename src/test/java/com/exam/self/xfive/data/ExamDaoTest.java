/*
 * Reads and writes the bundled exam database through ExamDao's static queries. The tests cover
 * paging, subject and title lookups, the per-day question set, wrong-answer, practice and
 * favourite records, and random sets. Expected id lists are built with range, which includes both
 * ends. The queries themselves return ExamModel lists reduced to ids for comparison.
 */
package com.exam.self.xfive.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.entity.ExamModel;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.*;

public class ExamDaoTest extends AppCase {
    private static List<Integer> ids(List<ExamModel> list) {
        List<Integer> ids = new ArrayList<>();
        for (ExamModel m : list) ids.add(m.getId());
        return ids;
    }

    /**
     * Inclusive at both ends, so range(41, 44) gives four ids.
     */
    private static List<Integer> range(int from, int to) {
        List<Integer> ids = new ArrayList<>();
        for (int id = from; id <= to; id++) ids.add(id);
        return ids;
    }

    @Test
    public void pagesSubjectsAndSearchReadTheirSlice() {
        assertEquals(range(1, 20), ids(ExamDao.queryExamsByLevelPage(1, 0)));
        assertEquals(range(21, 40), ids(ExamDao.queryExamsByLevelPage(1, 1)));
        List<Integer> page2 = range(41, 44);
        page2.addAll(range(117, 132));
        // Level 1 ids are not contiguous. The third page of 20 holds ids 41 to 44 and then 117 to
        // 132, that is, 4 plus 16.
        assertEquals(page2, ids(ExamDao.queryExamsByLevelPage(1, 2)));
        assertTrue(ExamDao.queryExamsByLevelPage(1, 5).isEmpty());
        // Ten rows starting after offset 24 give ids 25 to 34.
        assertEquals(range(25, 34), ids(ExamDao.queryExamsPage(1, 10, 24)));
        assertEquals(range(151, 160), ids(ExamDao.queryExamsByTypePage(1, 1, 20, 60)));
        // Asking for 20 level-2 questions returns only 8, ids 45 to 52.
        assertEquals(range(45, 52), ids(ExamDao.queryExamsPage(2, 20, 0)));
        assertEquals(2, ExamDao.countBySubjectAndType(1, 1, "自考专业(国贸)"));
        assertEquals(List.of(2, 25), ids(ExamDao.queryExamsBySubject(1, 1, 0, "自考专业(国贸)")));
        // The subject has only 2 matches, so its second page is empty.
        assertTrue(ExamDao.queryExamsBySubject(1, 1, 1, "自考专业(国贸)").isEmpty());
        assertEquals(List.of(1, 2, 12, 19, 21, 23), ids(ExamDao.searchExamsByTitle("电压")));
        assertEquals(6, ExamDao.countExamsByTitle("电压"));
        assertEquals(0, ExamDao.countExamsByTitle("不存在的题"));
    }

    @Test
    public void dailySetStaysForTheDayAndIsRedrawnOnAnother() {
        List<Integer> daily = ids(ExamDao.queryDailyExams(1));
        assertEquals(20, new HashSet<>(daily).size());
        // A second call on the same day returns the same 20 ids in the same order.
        assertEquals(daily, ids(ExamDao.queryDailyExams(1)));

        SQLiteDatabase db = new ExamDao().openDatabase();
        // Backdating every stored day for level 1 makes the next query treat the set as stale.
        db.execSQL("update DAILY_EXAM set CURRENT_DAY=? where LEVEL=?", new Object[]{"20000101", 1});
        db.close();
        assertEquals(20, ExamDao.queryDailyExams(1).size());
        // The stored day uses the yyyyMMdd format.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        db = new ExamDao().openDatabase();
        // After the redraw, all 20 level-1 rows carry today's date, so min and max both equal
        // today.
        Cursor c = db.rawQuery("select count(*), min(CURRENT_DAY), max(CURRENT_DAY) from DAILY_EXAM where LEVEL=?", new String[]{"1"});
        c.moveToFirst();
        assertEquals(20, c.getInt(0));
        assertEquals(today, c.getString(1));
        assertEquals(today, c.getString(2));
        c.close();
        db.close();
    }

    @Test
    public void wrongQuestionsPracticeAndFavouritesAreStoredOnce() {
        ExamModel q = ExamDao.queryExamsByLevelPage(2, 0).get(0);
        ExamDao.insertWrongQuestion(q);
        // Inserting the same question twice still counts as one wrong question.
        ExamDao.insertWrongQuestion(q);
        assertEquals(1, ExamDao.countWrongQuestions());
        assertEquals(1, ExamDao.countWrongNonPrimary());
        assertEquals(List.of(45), ids(ExamDao.queryWrongQuestions()));

        ExamDao.updatePracticeTimes(q);
        // Practising the level-2 question counts only for level 2.
        assertEquals(1, ExamDao.countPracticedByLevel(2));
        assertEquals(0, ExamDao.countPracticedByLevel(1));
        assertEquals(1, ExamDao.countPracticedNonPrimary());
        // There are 72 questions outside the primary level in total.
        assertEquals(72, ExamDao.countNonPrimaryExams());

        // Each toggle flips the favourite flag and returns the updated model: first to 1, then
        // back to 0.
        assertEquals(1, ExamDao.toggleFavorite(q).getFavorite());
        assertEquals(List.of(45), ids(ExamDao.queryFavorites()));
        assertEquals(0, ExamDao.toggleFavorite(q).getFavorite());
        assertEquals(0, ExamDao.countFavorites());
    }

    @Test
    public void randomSetsAreBoundedAndPutTrueFalseFirst() {
        List<ExamModel> random = ExamDao.queryRandomExams(1);
        assertEquals(20, new HashSet<>(ids(random)).size());
        // Level 2 has only 8 questions, so its random set is capped at 8 rather than 20.
        assertEquals(8, ExamDao.queryRandomExams(2).size());
        for (ExamModel m : random) assertEquals(1, m.getLevel());

        List<ExamModel> set = ExamDao.queryRandomExamSet(1);
        assertEquals(30 + 20, new HashSet<>(ids(set)).size());
        List<ExamModel> mock = ExamDao.queryRandomMockExam(1);
        assertEquals(30 + 70, new HashSet<>(ids(mock)).size());
        for (List<ExamModel> l : List.of(set, mock)) {
            // In both sets the first 30 questions have type 0 and the rest type 1. The set adds 20
            // to the 30 and the mock exam adds 70.
            for (int i = 0; i < l.size(); i++) assertEquals(i < 30 ? 0 : 1, l.get(i).getType());
        }
    }
}
