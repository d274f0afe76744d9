package io.clip.content.core;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import com.syrotro.office.desk.DeskApplication;
import com.syrotro.office.phone.MobileApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the AppJoint library's application part, which no registry serves: the real
 * application passes its life cycle on, and this hands it to the application class of every
 * module (desk and phone), which therefore run inside the one real application. AppJoint finds
 * the module applications from annotations the sources no longer carry; here they are listed.
 */
public final class ClipContent {

    private static ClipContent sInstance;

    private List<Application> moduleApplications = Arrays.asList();

    private ClipContent() {
    }

    public static synchronized ClipContent getInstance() {
        if (sInstance == null) {
            sInstance = new ClipContent();
        }
        return sInstance;
    }

    /**
     * Creates the module applications of a starting application and gives each the real
     * application's base context.
     */
    public void attachBaseContext(Context base) {
        moduleApplications = Arrays.asList(new DeskApplication(), new MobileApplication());
        try {
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            for (Application app : moduleApplications) {
                attach.invoke(app, base);
            }
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
    }

    public void onCreate() {
        for (Application app : moduleApplications) {
            app.onCreate();
        }
    }

    public void onTerminate() {
        for (Application app : moduleApplications) {
            app.onTerminate();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (Application app : moduleApplications) {
            app.onConfigurationChanged(newConfig);
        }
    }

    public void onLowMemory() {
        for (Application app : moduleApplications) {
            app.onLowMemory();
        }
    }

    public void onTrimMemory(int level) {
        for (Application app : moduleApplications) {
            app.onTrimMemory(level);
        }
    }
}
