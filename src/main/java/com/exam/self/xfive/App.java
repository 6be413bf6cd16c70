/*
 * Keeps the running Application in a static field for getInstance and, at process start, passes
 * itself to HttpConfig.init and LitePal.initialize.
 */
package com.exam.self.xfive;

import android.app.Application;

import com.exam.self.xfive.data.HttpConfig;

import org.litepal.LitePal;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        HttpConfig.init(this);
        LitePal.initialize(this);
    }
}
