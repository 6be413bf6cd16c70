/*
 * Describes one video entry, with title, image, duration and url as strings, and parses a JSON
 * array of them with Gson. The class extends LitePalSupport so entries can be stored through
 * LitePal.
 */
package com.exam.self.xfive.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class TiktokBean extends LitePalSupport {
    public String title;
    public String img;
    public String duration;
    public String url;

    public static List<TiktokBean> arrayTiktokBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // letting Gson build TiktokBean objects instead of maps.
        Type listType = new TypeToken<ArrayList<TiktokBean>>() {}.getType();

        // Gson returns null for null or empty input and throws JsonSyntaxException on malformed
        // JSON.
        return new Gson().fromJson(str, listType);
    }
}
