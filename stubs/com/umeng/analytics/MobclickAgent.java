// Stand-in for Umeng analytics: a plain stand-in for an analytics service; it records nothing.
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    /**
     * Empty here; Umeng's call sets how pages are recorded.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }
}
