package com.exam.self.xfive.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One record of a plan, matched to its plan by planName.
 */
public class SomethingModel extends LitePalSupport {
    /**
     * Plain text, not a reference: a record belongs to a plan only through an equal planName.
     */
    private String planName;
    private String date;

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
