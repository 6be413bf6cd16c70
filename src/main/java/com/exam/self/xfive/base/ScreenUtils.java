/*
 * Reads screen size from the context's display metrics, either as raw pixels or as dp found by
 * dividing pixels by density. For example, 1080 px at density 3.0 gives 360.
 */
package com.exam.self.xfive.base;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressWidth(Context context) {
        return getScreenWidth(context) / context.getResources().getDisplayMetrics().density;
    }

    public static float getExpressHeight(Context context, int heightPx) {
        return heightPx / context.getResources().getDisplayMetrics().density;
    }
}
