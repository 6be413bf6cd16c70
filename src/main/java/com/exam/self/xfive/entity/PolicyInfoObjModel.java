/*
 * Carries the payload of a policy record: a numeric id, text content, a channel id, name and type,
 * a page URL and a creation date, all strings except id. Every string field starts as the empty
 * string and its setter throws on null. Code that fills the object through these setters therefore
 * leaves no field null.
 */
package com.exam.self.xfive.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyInfoObjModel {
    /**
     * id is an int here, unlike the long ids of the LitePal entities in this package.
     */
    private int id;
    private String privUid = "";
    private String privContent = "";
    private String channelId = "";
    private String channelName = "";
    private String channelType = "";
    private String pageUrl = "";
    /**
     * createDate is kept as plain text; no parsing or format check happens here.
     */
    private String createDate = "";

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getPrivUid() {
        return this.privUid;
    }

    public final void setPrivUid(String privUid) {
        Intrinsics.checkNotNullParameter(privUid, "<set-?>");
        this.privUid = privUid;
    }

    public final String getPrivContent() {
        return this.privContent;
    }

    public final void setPrivContent(String privContent) {
        Intrinsics.checkNotNullParameter(privContent, "<set-?>");
        this.privContent = privContent;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final void setChannelId(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "<set-?>");
        this.channelId = channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final void setChannelName(String channelName) {
        Intrinsics.checkNotNullParameter(channelName, "<set-?>");
        this.channelName = channelName;
    }

    public final String getChannelType() {
        return this.channelType;
    }

    public final void setChannelType(String channelType) {
        Intrinsics.checkNotNullParameter(channelType, "<set-?>");
        this.channelType = channelType;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final void setPageUrl(String pageUrl) {
        Intrinsics.checkNotNullParameter(pageUrl, "<set-?>");
        this.pageUrl = pageUrl;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final void setCreateDate(String createDate) {
        Intrinsics.checkNotNullParameter(createDate, "<set-?>");
        this.createDate = createDate;
    }

    @Override
    public String toString() {
        // Prints only pageUrl. Log lines for this object, or for a PolicyInfoModel holding it,
        // therefore omit the content and channel fields.
        return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
    }
}
