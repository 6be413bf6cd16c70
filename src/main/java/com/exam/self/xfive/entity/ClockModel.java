package com.exam.self.xfive.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One check-in; date is the day it was made.
 */
public class ClockModel extends LitePalSupport {
    /**
     * LitePal stores this private field as a column with the same name.
     */
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
