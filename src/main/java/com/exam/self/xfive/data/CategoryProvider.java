/*
 * Keeps a lazily filled, shared list of category names, and a helper that reads a text asset
 * through the App instance's assets. getCategories returns the static list itself rather than a
 * copy, so changes made by a caller are seen by later calls. The list is filled again only if it
 * is empty.
 */
package com.exam.self.xfive.data;

import com.exam.self.xfive.App;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CategoryProvider {
    private static final List<String> CATEGORIES = new ArrayList<String>();

    public static List<String> getCategories() {
        if (CATEGORIES.isEmpty()) {
            CATEGORIES.add("低压电工作业");
            CATEGORIES.add("高压电工作业");
            CATEGORIES.add("电力电缆作业");
            CATEGORIES.add("继电保护作业");
            CATEGORIES.add("电气试验作业");
            CATEGORIES.add("防爆电气作业");
            CATEGORIES.add("技师");
            CATEGORIES.add("高级电工证");
            CATEGORIES.add("中级电工证");
            CATEGORIES.add("初级电工证");
        }
        return CATEGORIES;
    }

    public static String readAssetText(String filename) {

        StringBuffer sb = new StringBuffer();
        /**得到资源中的asset数据流*/
        try (InputStreamReader inputStreamReader = new InputStreamReader(App.getInstance().getAssets().open(filename));
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            String read;
            while ((read = bufferedReader.readLine()) != null) {
                // readLine strips line breaks and none are added back, so lines are joined end to
                // end. On any error the text read so far is returned.
                sb.append(read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
