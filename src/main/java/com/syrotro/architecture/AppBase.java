package com.syrotro.architecture;

import android.app.Application;
import android.content.Context;

/**
 * Base application of the modules. INSTANCE is the running application, set as soon as its
 * base context is attached, so it can serve as a context before onCreate runs.
 */
public class AppBase extends Application {

    public static AppBase INSTANCE;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        INSTANCE = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArchCore.init(this);
    }
}
