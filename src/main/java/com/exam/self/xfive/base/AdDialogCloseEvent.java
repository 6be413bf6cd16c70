package com.exam.self.xfive.base;

//广告弹窗关闭事件
public class AdDialogCloseEvent {

}
