/*
 * Mutable record with a browse count and three text fields; the text fields start as empty strings
 * and their setters throw on null through the Kotlin Intrinsics check, so the getters never return
 * null.
 */
package com.exam.self.xfive.entity;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class HomeModel {
    /**
     * Starts at 0 and the setter accepts any int, negatives included.
     */
    private int browseNum;

    @NotNull
    private String content = "";

    @NotNull
    private String cover = "";

    @NotNull
    private String title = "";

    public final int getBrowseNum() {
        return browseNum;
    }

    @NotNull
    public final String getContent() {
        return content;
    }

    @NotNull
    public final String getCover() {
        return cover;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    public final void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public final void setContent(@NotNull String content) {
        // The check runs before the assignment, so a null argument throws and leaves the previous
        // value in place.
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setCover(@NotNull String cover) {
        Intrinsics.checkNotNullParameter(cover, "<set-?>");
        this.cover = cover;
    }

    public final void setTitle(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
