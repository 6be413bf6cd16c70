/*
 * Response shape with public fields: a status code matched against the constants below, a message,
 * and an Obj holding policy text.
 */
package com.exam.self.xfive.entity;

public class PolicyModel {

    public int code;
    public String msg;
    public Obj obj;

    public static final int SUCCESSCODE = 200;//成功
    public static final int ERRORCODE = 0;//失败
    public static final int USEREXISTCODE = 1;//账号已存在

    public static class Obj {
        public String privContent;
    }
}
