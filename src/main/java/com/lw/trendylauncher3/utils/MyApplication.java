/*
 * Keeps the Application object in a static field once the process starts, so code without a
 * Context can reach one.
 */
package com.lw.trendylauncher3.utils;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
    /** Set before anything opens the database. */
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity is created, so it is null only for code that runs before
        // Application.onCreate.
        appContext = this;
    }
}
