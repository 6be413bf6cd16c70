/*
 * Wraps one response made of a numeric code, a message and a PolicyInfoObjModel payload. msg and
 * obj start as an empty string and an empty payload, and their setters throw on null.
 */
package com.exam.self.xfive.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyInfoModel {
    private int code;
    private String msg = "";
    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        Intrinsics.checkNotNullParameter(obj, "<set-?>");
        this.obj = obj;
    }

    @Override
    public String toString() {
        // Includes obj through its own toString, which prints only its pageUrl.
        return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ")";
    }
}
