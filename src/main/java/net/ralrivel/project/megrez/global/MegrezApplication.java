/*
 * Keeps the application Context in a static field at process start, so code without a Context can
 * reach it; getContext returns null until onCreate has run.
 */
package net.ralrivel.project.megrez.global;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存应用的Context
 */
public class MegrezApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
