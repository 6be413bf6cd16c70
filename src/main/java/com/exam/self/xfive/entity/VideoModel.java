/*
 * Holds one video listing (image, title, time and url strings) in public fields, all set by the
 * constructor with no null checks.
 */
package com.exam.self.xfive.entity;

public class VideoModel{
    public String img;
    public String title;
    public String time;
    public String url;

    public VideoModel(String img, String title, String time, String url) {
        this.img = img;
        this.title = title;
        this.time = time;
        this.url = url;
    }
}
