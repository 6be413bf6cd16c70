/*
 * Describes a review plan: a name, a review period kept as text, a question count, and the list of
 * SomethingModel questions, stored through LitePal because it extends LitePalSupport.
 */
package com.exam.self.xfive.entity;

import java.util.List;

import org.litepal.crud.LitePalSupport;

public class PlanModel extends LitePalSupport {
    //多少题
    private int count;
    //复习周期
    private String date;
    //编号
    private long id;
    //问题集合
    private List<SomethingModel> models;
    //计划名称
    private String planName;

    public int getCount() {
        return count;
    }

    public String getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    public List<SomethingModel> getModels() {
        return models;
    }

    public String getPlanName() {
        return planName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * count is set separately from models, and nothing here keeps it equal to models.size().
     */
    public void setModels(List<SomethingModel> models) {
        this.models = models;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }
}
