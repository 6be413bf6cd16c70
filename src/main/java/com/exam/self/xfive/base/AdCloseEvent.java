package com.exam.self.xfive.base;

//广告关闭事件(全屏广告)
public class AdCloseEvent {

}
