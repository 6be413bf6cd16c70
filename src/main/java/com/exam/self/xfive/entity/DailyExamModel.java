/*
 * Mutable holder for a day string, a level that starts at 1 and a question id; both strings stay
 * null until set and no setter checks its input.
 */
package com.exam.self.xfive.entity;

public final class DailyExamModel {

    private String currentDay;

    private int level = 1;

    private String questionId;

    public final String getCurrentDay() {
        return currentDay;
    }

    public final int getLevel() {
        return level;
    }

    public final String getQuestionId() {
        return questionId;
    }

    public final void setCurrentDay(String currentDay) {
        this.currentDay = currentDay;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
