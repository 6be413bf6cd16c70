/*
 * Records a wrongly answered question: a numeric id, the question's id as text, and a level.
 */
package com.exam.self.xfive.entity;

public final class WrongQuestionModel {
    private int id;
    private String questionId;
    /**
     * level starts at 1, and the setter accepts any int, so no range is enforced here.
     */
    private int level = 1;

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getQuestionId() {
        return this.questionId;
    }

    public final void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }
}
