/*
 * Holds one row of counts: a title, a total, how many are done, and an id.
 */
package com.exam.self.xfive.entity;

public class Tab3Model {
    private String title;
    private int count; //个数
    private int doneCount; //做过的
    private long id;

    /**
     * The constructor leaves id at 0, so setId must be called to give the row an identity.
     * doneCount is not checked against count.
     */
    public Tab3Model(String title,int count,int doneCount){
        this.title= title;
        this.count=count;
        this.doneCount=doneCount;
    }
    public int getCount() {
        return count;
    }


    public int getDoneCount() {
        return doneCount;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
