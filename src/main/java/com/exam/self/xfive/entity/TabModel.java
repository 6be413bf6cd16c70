/*
 * Supplies the fixed list of tab labels.
 */
package com.exam.self.xfive.entity;

import java.util.ArrayList;
import java.util.List;

public class TabModel {

    /**
     * Builds a new ArrayList on each call, so callers may change it freely. It holds 26 labels in
     * this order, and some labels appear twice, so a tab is identified by its position rather than
     * its text.
     */
    public static List<String> getData() {
        List<String> list = new ArrayList<>();
        list.add("自考专业(汉语言文学)");
        list.add("自考专业(国贸)");
        list.add("自考专业(工商企业管理)");
        list.add("自考专业(营销)");
        list.add("自考专业(行政管理)");
        list.add("自考专业(法律)");
        list.add("自考专业(会计)");
        list.add("自考专业(行政管理)");
        list.add("自考公共课");
        list.add("自考专业(小学教育)");
        list.add("自考专业(教育管理)");
        list.add("自考专业(金融)");
        list.add("自考专业(电子商务)");
        list.add("自考专业(公共关系)");
        list.add("自考专业(人力资源管理)");
        list.add("自考专业(计算机信息管理)");
        list.add("自考专业(营销)");
        list.add("自考专业(社区护理)");
        list.add("自考专业(学前教育)");
        list.add("自考专业课");
        list.add("自考专业(英语)");
        list.add("自考专业(建筑工程)");
        list.add("自考专业(计算机应用)");
        list.add("自考专业(计算机网络)");
        list.add("自考专业(国贸)");
        list.add("自考专业(护理)");
        return list;
    }

}
