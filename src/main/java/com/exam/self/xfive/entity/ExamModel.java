/*
 * Mutable record for one exam item: a title, sub, four selection texts, the answer and analysis,
 * plus myAnswer, done and correct flags, an int favorite and a practice counter. Every setter
 * stores its argument unchanged, with no null, range or consistency check, so nothing ties
 * isCorrect to whether myAnswer equals answer. Strings start null, level and type start at 1, and
 * the other numbers and flags start at 0 or false.
 */
package com.exam.self.xfive.entity;

public final class ExamModel {
    private String analysis;
    private String answer;

    /**
     * Both flags start false; setCorrect and setDone write them, the setter names dropping the is
     * prefix.
     */
    private boolean isCorrect;
    private boolean isDone;
    private int favorite;

    private int id;

    /**
     * Defaults to 1 rather than 0, as does type, so an object built without setters already
     * reports level 1 and type 1.
     */
    private int level = 1;

    private String myAnswer;
    /**
     * Starts at 0 and only setPracticeTimes changes it; there is no increment method, so a caller
     * must read, add and write back.
     */
    private int practiceTimes;
    private String selectiona;
    private String selectionb;
    private String selectionc;
    private String selectiond;
    private String sub;
    private String title;
    private int type = 1;

    public final String getAnalysis() {
        return analysis;
    }

    public final String getAnswer() {
        return answer;
    }

    public final int getFavorite() {
        return favorite;
    }

    public final int getId() {
        return id;
    }

    public final int getLevel() {
        return level;
    }

    public final String getMyAnswer() {
        return myAnswer;
    }

    public final int getPracticeTimes() {
        return practiceTimes;
    }

    public final String getSelectiona() {
        return selectiona;
    }

    public final String getSelectionb() {
        return selectionb;
    }

    public final String getSelectionc() {
        return selectionc;
    }

    public final String getSelectiond() {
        return selectiond;
    }

    public final String getSub() {
        return sub;
    }

    public final String getTitle() {
        return title;
    }

    public final int getType() {
        return type;
    }

    public final boolean isCorrect() {
        return isCorrect;
    }

    public final boolean isDone() {
        return isDone;
    }

    public final void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public final void setAnswer(String answer) {
        this.answer = answer;
    }

    public final void setCorrect(boolean isCorrect) {
        this.isCorrect = isCorrect;
    }

    public final void setDone(boolean done) {
        this.isDone = done;
    }

    public final void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public final void setPracticeTimes(int practiceTimes) {
        this.practiceTimes = practiceTimes;
    }

    public final void setSelectiona(String selectiona) {
        this.selectiona = selectiona;
    }

    public final void setSelectionb(String selectionb) {
        this.selectionb = selectionb;
    }

    public final void setSelectionc(String selectionc) {
        this.selectionc = selectionc;
    }

    public final void setSelectiond(String selectiond) {
        this.selectiond = selectiond;
    }

    public final void setSub(String sub) {
        this.sub = sub;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
