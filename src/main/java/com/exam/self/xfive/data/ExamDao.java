/*
 * Gives static, one-shot access to the exam question database. Each public static method opens its
 * own connection through openDatabase, reads or writes, and closes the connection before
 * returning. On first use, openDatabase copies the bundled database asset into the app's databases
 * directory; after that it opens the copy, so all writes go to the copy. Rows from ELECTRICAL_EXAM
 * become ExamModel objects through readExamModel. WRONG_QUESTION and DAILY_EXAM store only IDs and
 * levels, and follow-up queries join them back to ELECTRICAL_EXAM.
 */
package com.exam.self.xfive.data;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.exam.self.xfive.App;
import com.exam.self.xfive.entity.DailyExamModel;
import com.exam.self.xfive.entity.ExamModel;
import com.exam.self.xfive.entity.WrongQuestionModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ExamDao {
    private static final String TAG = "e";
    /**
     * The yyyyMMdd pattern turns a day into an eight-digit key. Both updatePracticeTimes and
     * queryDailyExams use this formatter, so they share the same day format.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

    /**
     * Stores the current day as a yyyyMMdd integer, not a count. It writes the value both to the
     * model and to the row matching the model's id and level. Queries elsewhere use
     * PRACTICE_TIMES!=0 to mean "practiced at least once". Passing such a day value to
     * countByPracticeTimes counts the rows last practiced on that day.
     */
    public static void updatePracticeTimes(ExamModel model) {
        model.setPracticeTimes(Integer.parseInt(DATE_FORMAT.format(Calendar.getInstance().getTime())));

        SQLiteDatabase mExamDb = new ExamDao().openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("PRACTICE_TIMES", model.getPracticeTimes());
        // The filter uses both id and LEVEL, so only the row of this model's level changes, even
        // if another level has a row with the same id.
        mExamDb.update("ELECTRICAL_EXAM",
                cv,
                "id =? and LEVEL=?",
                new String[]{model.getId() + "", model.getLevel() + ""});
        mExamDb.close();
    }

    private static void log(String message) {
        Log.i(TAG, message);
    }

    /**
     * Keeps at most one WRONG_QUESTION row per (LEVEL, ID) pair. It counts the existing matches
     * first and inserts only when there are none, so answering the same question wrongly again
     * adds no duplicate.
     */
    public static void insertWrongQuestion(ExamModel model) {

        SQLiteDatabase mExamDb = new ExamDao().openDatabase();
        Cursor mExamCursor = mExamDb.rawQuery(
                "select count(*) from WRONG_QUESTION where LEVEL=? and ID=?",
                new String[]{model.getLevel() + "", model.getId() + ""});
        mExamCursor.moveToFirst();
        int cc = mExamCursor.getInt(0);
        mExamCursor.close();

        if (cc == 0) {
            ContentValues cv = new ContentValues();
            cv.put("ID", model.getId() + "");
            cv.put("LEVEL", model.getLevel());
            mExamDb.insert("WRONG_QUESTION", null, cv);
        }

        mExamDb.close();

    }

    /**
     * Pages are zero-based and always hold 20 rows ordered by ID. Page 0 covers rows 1-20; page 2
     * binds offset 40 and covers rows 41-60. A page past the end yields an empty list.
     */
    public static ArrayList<ExamModel> queryExamsByLevelPage(int level, int page) {

        ArrayList<ExamModel> examList = new ArrayList<ExamModel>();
        SQLiteDatabase mExamDb = new ExamDao().openDatabase();
        Cursor mExamCursor = mExamDb.rawQuery("select * from ELECTRICAL_EXAM where LEVEL=? order by ID limit 20 offset ?",
                new String[]{level + "", (page * 20) + ""});

        // moveToFirst returns false for an empty result, which skips the do-while loop. Without
        // this guard the loop would read from a cursor with no current row.
        if (mExamCursor.moveToFirst()) {
            do {
                ExamModel exam = readExamModel(mExamCursor);
                // Sets the level to the requested one. It equals the row's own level, because the
                // query filters on LEVEL.
                exam.setLevel(level);
                examList.add(exam);
            }
            while (mExamCursor.moveToNext());
        }
        mExamCursor.close();
        mExamDb.close();

        return examList;
    }

    /**
     * Like queryExamsByLevelPage, but it also filters on TYPE and takes a raw limit and offset
     * instead of a page number. For example, limit 20 with offset 40 selects the same rows as page
     * 2 does there.
     */
    public static ArrayList<ExamModel> queryExamsByTypePage(int level, int type, int limit, int offset) {

        ArrayList<ExamModel> examList = new ArrayList<ExamModel>();
        SQLiteDatabase mExamDb = new ExamDao().openDatabase();
        Cursor mExamCursor = mExamDb.rawQuery("select * from ELECTRICAL_EXAM where LEVEL=? and TYPE=? order by ID limit ? offset ?",
                new String[]{level + "", type + "", limit + "", offset + ""});

        if (mExamCursor.moveToFirst()) {
            do {
                ExamModel exam = readExamModel(mExamCursor);
                exam.setLevel(level);
                examList.add(exam);
            }
            while (mExamCursor.moveToNext());
        }
        mExamCursor.close();
        mExamDb.close();

        return examList;
    }

    /**
     * Filters on the subject text in total_type plus level and type, with the same zero-based
     * 20-row paging as queryExamsByLevelPage. countBySubjectAndType uses the same filter without
     * paging, so it gives the total across all pages.
     */
    public static ArrayList<ExamModel> queryExamsBySubject(int level, int type, int page, String sub) {
        ArrayList<ExamModel> examList = new ArrayList<ExamModel>();
        SQLiteDatabase mExamDb = new ExamDao().openDatabase();
        Cursor mExamCursor = mExamDb.rawQuery("select * from ELECTRICAL_EXAM where total_type=(?) and LEVEL=? and TYPE=? order by ID limit 20 offset ?",
                new String[]{String.valueOf(sub), level + "", type + "", (page * 20) + ""});
        if (mExamCursor.moveToFirst()) {
            do {
                ExamModel exam = readExamModel(mExamCursor);
                exam.setLevel(level);
                examList.add(exam);
            }
            while (mExamCursor.moveToNext());
        }
        mExamCursor.close();
        mExamDb.close();

        return examList;
    }

    /**
     * Returns every row flagged as a favorite, across all levels, ordered by ID. No level is
     * passed in, so each model keeps the level read from its own row.
     */
    public static ArrayList<ExamModel> queryFavorites() {
        ArrayList<ExamModel> examList = new ArrayList<ExamModel>();
        SQLiteDatabase mExamDb = new ExamDao().openDatabase();
        Cursor mExamCursor = mExamDb.rawQuery("select * from ELECTRICAL_EXAM where FAVORITE=? order by ID",
                new String[]{1 + ""});

        if (mExamCursor.moveToFirst()) {
            do {
                ExamModel exam = readExamModel(mExamCursor);
                examList.add(exam);
            }
            while (mExamCursor.moveToNext());
        }
        mExamCursor.close();
        mExamDb.close();

        return examList;
    }

    /**
     * Uses the same FAVORITE=1 filter as queryFavorites, so the count equals the size of that
     * list.
     */
    public static int countFavorites() {
        SQLiteDatabase mExamDb = new ExamDao().openDatabase();
        Cursor mExamCursor = mExamDb.rawQuery(
                "select count(*) from ELECTRICAL_EXAM where  FAVORITE=?",
                new String[]{1 + ""});
        mExamCursor.moveToFirst();
        int cc = mExamCursor.getInt(0);
        mExamCursor.close();
        mExamDb.close();

        return cc;
    }

    /**
     * Counts all rows for a level. With 20-row pages, 45 rows means pages 0 to 2, and page 2 holds
     * 5 rows.
     */
    public static int countByLevel(int level) {

        SQLiteDatabase mExamDb = new ExamDao().openDatabase();
        Cursor mExamCursor = mExamDb.rawQuery(
                "select count(*) from ELECTRICAL_EXAM where LEVEL=?",
                new String[]{level + ""});
        mExamCursor.moveToFirst();
        int cc = mExamCursor.getInt(0);
        mExamCursor.close();
        mExamDb.close();

        return cc;
    }

    /**
     * Same filter as queryExamsBySubject, without limit or offset.
     */
    public static int countBySubjectAndType(int level, int type, String sub) {
        SQLiteDatabase mExamDb = new ExamDao().openDatabase();
        Cursor mExamCursor = mExamDb.rawQuery(
                "select count(*) from ELECTRICAL_EXAM where  total_type=(?) and LEVEL=? and TYPE=?",
                new String[]{String.valueOf(sub), level + "", type + ""});
        mExamCursor.moveToFirst();
        int cc = mExamCursor.getInt(0);
        mExamCursor.close();
        mExamDb.close();

        return cc;
    }

    /**
     * Returns the same set of up to 20 random questions for a level throughout one day. If
     * DAILY_EXAM has no rows for this level and today's key, a fresh random set is drawn and
     * stored under that key. Otherwise each stored ID is looked up again, so later calls on the
     * same day return the same questions.
     */
    public static ArrayList<ExamModel> queryDailyExams(int level) {

        ArrayList<ExamModel> examList = new ArrayList<ExamModel>();
        SQLiteDatabase mExamDb = new ExamDao().openDatabase();

        String curDay = DATE_FORMAT.format(Calendar.getInstance().getTime());//当地格式化当前日期
        ArrayList<DailyExamModel> dailyList = new ArrayList<DailyExamModel>();

        Cursor mExamCursor = mExamDb.rawQuery("select * from DAILY_EXAM where LEVEL=? and CURRENT_DAY=?", new String[]{level + "", curDay});
        if (mExamCursor.moveToFirst()) {
            do {
                DailyExamModel dailyExamModel = new DailyExamModel();
                dailyExamModel.setCurrentDay(mExamCursor.getString(mExamCursor.getColumnIndex("CURRENT_DAY")));
                dailyExamModel.setQuestionId(mExamCursor.getString(mExamCursor.getColumnIndex("ID")));
                dailyList.add(dailyExamModel);
            }
            while (mExamCursor.moveToNext());
        }
        mExamCursor.close();

        if (dailyList.isEmpty()) {
            // Deletes by level only, not by day, which clears earlier days' picks, so at most one
            // day's set per level remains.
            mExamDb.delete("DAILY_EXAM", "LEVEL=?", new String[]{level + ""});
            examList.addAll(queryRandomExams(level));

            for (ExamModel exam : examList) {
                ContentValues cv = new ContentValues();
                cv.put("CURRENT_DAY", curDay);
                cv.put("ID", exam.getId() + "");
                cv.put("LEVEL", level);
                mExamDb.insert("DAILY_EXAM", null, cv);
            }

        } else {
            // Runs one query per stored ID. An ID with no matching ELECTRICAL_EXAM row is skipped,
            // so the result can be shorter than the stored set.
            for (DailyExamModel dailyExamModel : dailyList) {
                Cursor examCursor = mExamDb.rawQuery("select * from ELECTRICAL_EXAM where LEVEL=? and ID=?",
                        new String[]{level + "", dailyExamModel.getQuestionId()});
                if (examCursor.moveToFirst()) {
                    ExamModel exam = readExamModel(examCursor);
                    exam.setLevel(level);
                    examList.add(exam);
                }
                examCursor.close();
            }

        }

        mExamDb.close();
        return examList;
    }

    /**
     * Counts rows of a level with a nonzero PRACTICE_TIMES, treating 0 as never practiced;
     * updatePracticeTimes writes a nonzero day value.
     */
    public static int countPracticedByLevel(int level) {
        SQLiteDatabase db = new ExamDao().openDatabase();
        Cursor cursor = db.rawQuery("select count(*) from ELECTRICAL_EXAM where LEVEL=? and PRACTICE_TIMES!=0", new String[]{level + ""});
        cursor.moveToFirst();
        int cc = cursor.getInt(0);
        cursor.close();
        db.close();
        return cc;
    }

    /**
     * Same as queryExamsByLevelPage, but the caller supplies limit and offset instead of a page
     * number.
     */
    public static ArrayList<ExamModel> queryExamsPage(int level, int limit, int offset) {

        ArrayList<ExamModel> examList = new ArrayList<ExamModel>();
        SQLiteDatabase mExamDb = new ExamDao().openDatabase();
        Cursor mExamCursor = mExamDb.rawQuery("select * from ELECTRICAL_EXAM where LEVEL=? order by ID limit ? offset ?",
                new String[]{level + "", limit + "", offset + ""});

        if (mExamCursor.moveToFirst()) {
            do {
                ExamModel exam = readExamModel(mExamCursor);
                exam.setLevel(level);
                examList.add(exam);
            }
            while (mExamCursor.moveToNext());
        }
        mExamCursor.close();
        mExamDb.close();

        return examList;
    }

    /**
     * order by random() shuffles again on every call, so two calls usually return different sets.
     * It returns up to 20 rows, or fewer if the level has fewer.
     */
    public static ArrayList<ExamModel> queryRandomExams(int level) {
        ArrayList<ExamModel> examList = new ArrayList<ExamModel>();
        SQLiteDatabase db = new ExamDao().openDatabase();
        Cursor cursor = db.rawQuery("select * from ELECTRICAL_EXAM where LEVEL=? order by random() limit 20", new String[]{"" + level});
        if (cursor.moveToFirst()) {
            do {
                ExamModel exam = readExamModel(cursor);
                exam.setLevel(level);
                examList.add(exam);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return examList;
    }

    /**
     * Substring match on TITLE, limited to LEVEL 1 and TYPE 1. The text is bound as a parameter,
     * but any % or _ inside it still acts as a LIKE wildcard, and an empty string matches every
     * row that fits the other filters.
     */
    public static ArrayList<ExamModel> searchExamsByTitle(String str) {

        ArrayList<ExamModel> examList = new ArrayList<ExamModel>();
        SQLiteDatabase mExamDb = new ExamDao().openDatabase();
        Cursor mExamCursor = mExamDb.rawQuery("select * from ELECTRICAL_EXAM where TITLE like ? and TYPE=1 and LEVEL=1 order by ID",
                new String[]{"%" + str + "%"});

        if (mExamCursor.moveToFirst()) {
            do {
                ExamModel exam = readExamModel(mExamCursor);
                examList.add(exam);
            }
            while (mExamCursor.moveToNext());
        }
        mExamCursor.close();
        mExamDb.close();

        return examList;
    }

    /**
     * Same filter as searchExamsByTitle, so the count equals the size of that list.
     */
    public static int countExamsByTitle(String str) {

        SQLiteDatabase mExamDb = new ExamDao().openDatabase();
        Cursor mExamCursor = mExamDb.rawQuery(
                "select count(*) from ELECTRICAL_EXAM where TITLE like ? and LEVEL=1 and TYPE=1",
                new String[]{"%" + str + "%"});
        mExamCursor.moveToFirst();
        int cc = mExamCursor.getInt(0);
        mExamCursor.close();
        mExamDb.close();

        return cc;
    }

    /**
     * Builds a mock exam of up to 100 questions: up to 30 random type-0 rows followed by up to 70
     * random type-1 rows. All type-0 questions therefore come first. If the level has fewer rows
     * of a type, that part is shorter.
     */
    public static ArrayList<ExamModel> queryRandomMockExam(int level) {

        ArrayList<ExamModel> examList = new ArrayList<ExamModel>();
        SQLiteDatabase mExamDb = new ExamDao().openDatabase();
        Cursor mExamCursor = mExamDb.rawQuery("select * from ELECTRICAL_EXAM where LEVEL=? and type=? order by random() limit 30", new String[]{level + "", "0"});
        if (mExamCursor.moveToFirst()) {
            do {
                ExamModel exam = readExamModel(mExamCursor);
                exam.setLevel(level);
                examList.add(exam);
            }
            while (mExamCursor.moveToNext());
        }
        mExamCursor.close();

        // The first cursor is closed above before the variable is reused, so it is not left open.
        mExamCursor = mExamDb.rawQuery("select * from ELECTRICAL_EXAM where LEVEL=? and type=? order by random() limit 70", new String[]{level + "", "1"});
        if (mExamCursor.moveToFirst()) {
            do {
                ExamModel exam = readExamModel(mExamCursor);
                exam.setLevel(level);
                examList.add(exam);
            }
            while (mExamCursor.moveToNext());
        }
        mExamCursor.close();

        mExamDb.close();

        return examList;
    }

    /**
     * Same as queryRandomMockExam, but with 30 type-0 and 20 type-1 rows, for up to 50 questions.
     */
    public static ArrayList<ExamModel> queryRandomExamSet(int level) {

        ArrayList<ExamModel> examList = new ArrayList<ExamModel>();
        SQLiteDatabase mExamDb = new ExamDao().openDatabase();

        Cursor mExamCursor = mExamDb.rawQuery("select * from ELECTRICAL_EXAM where LEVEL=? and type=? order by random() limit 30", new String[]{level + "", "0"});
        if (mExamCursor.moveToFirst()) {
            do {
                ExamModel exam = readExamModel(mExamCursor);
                exam.setLevel(level);
                examList.add(exam);
            }
            while (mExamCursor.moveToNext());
        }
        mExamCursor.close();

        mExamCursor = mExamDb.rawQuery("select * from ELECTRICAL_EXAM where LEVEL=? and type=? order by random() limit 20", new String[]{level + "", "1"});

        if (mExamCursor.moveToFirst()) {
            do {
                ExamModel exam = readExamModel(mExamCursor);
                exam.setLevel(level);
                examList.add(exam);
            }
            while (mExamCursor.moveToNext());
        }
        mExamCursor.close();

        mExamDb.close();

        return examList;
    }

    /**
     * Counts rows of every level except level 1, together. No parameters are bound, so null is
     * passed as the argument array.
     */
    public static int countNonPrimaryExams() {

        SQLiteDatabase mExamDb = new ExamDao().openDatabase();
        Cursor mExamCursor = mExamDb.rawQuery(
                "select count(*) from ELECTRICAL_EXAM where LEVEL!=1 ",
                null);
        mExamCursor.moveToFirst();
        int cc = mExamCursor.getInt(0);
        mExamCursor.close();
        mExamDb.close();

        return cc;
    }

    /**
     * Same level filter as countNonPrimaryExams, plus a nonzero PRACTICE_TIMES. Dividing the two
     * gives the practiced share, e.g. 150 of 600 is 25%.
     */
    public static int countPracticedNonPrimary() {
        SQLiteDatabase db = new ExamDao().openDatabase();
        Cursor cursor = db.rawQuery("select count(*) from ELECTRICAL_EXAM where LEVEL!=1 and PRACTICE_TIMES!=0", null);
        cursor.moveToFirst();
        int cc = cursor.getInt(0);
        cursor.close();
        db.close();

        return cc;
    }

    /**
     * insertWrongQuestion keeps one row per (LEVEL, ID), so this counts distinct wrong questions
     * outside level 1.
     */
    public static int countWrongNonPrimary() {
        SQLiteDatabase db = new ExamDao().openDatabase();
        Cursor cursor = db.rawQuery("select count(*) from WRONG_QUESTION where LEVEL!=1", null);
        cursor.moveToFirst();
        int cc = cursor.getInt(0);
        cursor.close();
        db.close();

        return cc;
    }


    /**
     * Matches PRACTICE_TIMES exactly, across all levels. Because updatePracticeTimes stores a
     * yyyyMMdd day, a day value counts the questions last practiced on that day, and 0 counts
     * those never practiced.
     */
    public static int countByPracticeTimes(int practiceTime) {

        SQLiteDatabase mExamDb = new ExamDao().openDatabase();
        Cursor mExamCursor = mExamDb.rawQuery(
                "select count(*) from ELECTRICAL_EXAM where PRACTICE_TIMES=? ",
                new String[]{practiceTime + ""});
        mExamCursor.moveToFirst();
        int cc = mExamCursor.getInt(0);
        mExamCursor.close();
        mExamDb.close();

        return cc;
    }

    /**
     * First collects every ID from WRONG_QUESTION, then looks each one up in ELECTRICAL_EXAM by ID
     * alone, not by level. Only the first row each lookup returns is used. IDs with no row are
     * dropped, so the list can be shorter than countWrongQuestions.
     */
    public static ArrayList<ExamModel> queryWrongQuestions() {
        ArrayList<ExamModel> examList = new ArrayList<ExamModel>();
        SQLiteDatabase mExamDb = new ExamDao().openDatabase();

        ArrayList<WrongQuestionModel> wrongList = new ArrayList<WrongQuestionModel>();

        Cursor mExamCursor = mExamDb.rawQuery("select * from WRONG_QUESTION", null);
        if (mExamCursor.moveToFirst()) {
            do {
                WrongQuestionModel wrongQuestionModel = new WrongQuestionModel();
                wrongQuestionModel.setQuestionId(mExamCursor.getString(mExamCursor.getColumnIndex("ID")));
                wrongList.add(wrongQuestionModel);
            }
            while (mExamCursor.moveToNext());
        }
        mExamCursor.close();


        for (WrongQuestionModel wrongQuestionModel : wrongList) {
            Cursor examCursor = mExamDb.rawQuery("select * from ELECTRICAL_EXAM where ID=?",
                    new String[]{wrongQuestionModel.getQuestionId() + ""});
            if (examCursor.moveToFirst()) {
                ExamModel exam = readExamModel(examCursor);
                examList.add(exam);
            }
            examCursor.close();
        }

        mExamDb.close();
        return examList;
    }

    /**
     * Counts every WRONG_QUESTION row across all levels; there is one row per (LEVEL, ID) pair.
     */
    public static int countWrongQuestions() {

        SQLiteDatabase mExamDb = new ExamDao().openDatabase();
        Cursor mExamCursor = mExamDb.rawQuery(
                "select count(*) from WRONG_QUESTION ", null);
        mExamCursor.moveToFirst();
        int cc = mExamCursor.getInt(0);
        mExamCursor.close();
        mExamDb.close();

        return cc;
    }

    /**
     * Maps the cursor's current row to an ExamModel by column name. The caller must have moved the
     * cursor onto a row first.
     */
    private static ExamModel readExamModel(Cursor mExamCursor) {
        ExamModel exam = new ExamModel();
        exam.setTitle(mExamCursor.getString(mExamCursor.getColumnIndex("question")));
        exam.setSelectiona(mExamCursor.getString(mExamCursor.getColumnIndex("ansA")));
        exam.setSelectionb(mExamCursor.getString(mExamCursor.getColumnIndex("ansB")));
        exam.setSelectionc(mExamCursor.getString(mExamCursor.getColumnIndex("ansC")));
        exam.setSelectiond(mExamCursor.getString(mExamCursor.getColumnIndex("ansD")));
        // Leading and trailing whitespace is removed from the stored answer text before it goes
        // into the model.
        exam.setAnswer(mExamCursor.getString(mExamCursor.getColumnIndex("answer")).trim());
        exam.setLevel(mExamCursor.getInt(mExamCursor.getColumnIndex("level")));
        exam.setType(mExamCursor.getInt(mExamCursor.getColumnIndex("TYPE")));
        exam.setId(mExamCursor.getInt(mExamCursor.getColumnIndex("id")));
        exam.setSub(mExamCursor.getString(mExamCursor.getColumnIndex("total_type")));
        exam.setPracticeTimes(mExamCursor.getInt(mExamCursor.getColumnIndex("PRACTICE_TIMES")));
        exam.setFavorite(mExamCursor.getInt(mExamCursor.getColumnIndex("favorite")));
        return exam;
    }

    /**
     * Flips the flag in the model before writing, then returns the same instance; the update
     * matches both ID and LEVEL.
     */
    public static ExamModel toggleFavorite(ExamModel model) {
        model.setFavorite(model.getFavorite() == 0 ? 1 : 0);
        SQLiteDatabase db = new ExamDao().openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("FAVORITE", model.getFavorite());
        db.update("ELECTRICAL_EXAM", cv, "ID =? and LEVEL=?", new String[]{model.getId() + "", model.getLevel() + ""});
        db.close();
        return model;
    }


    @SuppressLint("SdCardPath")
    public SQLiteDatabase openDatabase() {
        // The path is built from the package name under /data/data; the annotation above
        // suppresses the lint warning about this hard-coded path.
        String pathStr = "/data/data/" + App.getInstance().getPackageName() + "/databases";
        String databaseFilename = pathStr + "/QueXin.db";

        File file = new File(databaseFilename);
        if (file.exists()) {
            log("存在数据库");
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(
                    file, null);
            return database;
        }
        File pathFile = new File(pathStr);
        log("pathStr=" + pathFile);
        // mkdir returns false both when it fails and when the directory already exists, and the
        // copy runs either way. A real failure shows up when the output stream is opened.
        boolean tag = pathFile.mkdir();
        if (tag) {
            log("创建成功");
        } else
            log("创建失败");

        // 打开QueXin.db的输入流
        try (InputStream is = App.getInstance().getAssets().open("QueXin.db");
             FileOutputStream fos = new FileOutputStream(file)) {
            log("" + is);
            byte[] buffer = new byte[1024];
            int count = 0;
            // read returns -1 at the end of the asset, which ends the loop; each pass writes only
            // the count bytes actually read.
            while ((count = is.read(buffer)) > 0) {

                fos.write(buffer, 0, count);
            }
            fos.flush();

        } catch (Exception e) {
            e.printStackTrace();
            // A partly written copy is removed, so the next call copies it again.
            file.delete();
            return null;
        }
        // The file now exists, so this call takes the first branch and the recursion stops after
        // one level.
        return openDatabase();
    }
}
