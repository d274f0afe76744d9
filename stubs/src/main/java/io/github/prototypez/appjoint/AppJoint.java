package io.github.prototypez.appjoint;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import com.syrotro.office.desk.DeskApplication;
import com.syrotro.office.phone.MobileApplication;
import com.syrotro.office_router.app.MainDeskRouter;
import com.syrotro.office_router.app.MainPhoneRouter;
import com.syrotro.office_router.office.OfficeDeskRouter;
import com.syrotro.office_router.office.OfficePadMiniRouter;
import com.syrotro.office_router.office.OfficePhoneRouter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the AppJoint library, which no registry serves. Its application part: the real
 * application passes its life cycle on, and this hands it to the application class of every
 * module (desk and phone), which therefore run inside the one real application. Its service
 * lookup: the implementation of a router interface. AppJoint finds the module applications and
 * builds its interface-to-implementation table at build time from annotations the sources no
 * longer carry; here both are written out, the table by class name so that a module whose
 * implementation is not in the build does not keep the others from building. Each
 * implementation is created once and then shared.
 */
public final class AppJoint {

    private static final Map<Class<?>, String> IMPLEMENTATIONS = new HashMap<>();
    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    static {
        IMPLEMENTATIONS.put(MainPhoneRouter.class, "com.syrotro.office.router.MainPhoneRouterImpl");
        IMPLEMENTATIONS.put(MainDeskRouter.class, "com.syrotro.router.MainDeskRouterImpl");
        IMPLEMENTATIONS.put(OfficePhoneRouter.class, "com.syrotro.router.PhoneRouterImpl");
        IMPLEMENTATIONS.put(OfficeDeskRouter.class, "com.syrotro.router.DeskRouterImpl");
        IMPLEMENTATIONS.put(OfficePadMiniRouter.class, "com.syrotro.office.ui.pad_mini.router.PadMiniRouterImpl");
    }

    private static AppJoint sInstance;

    private List<Application> moduleApplications = Arrays.asList();

    private AppJoint() {
    }

    public static synchronized AppJoint get() {
        if (sInstance == null) {
            sInstance = new AppJoint();
        }
        return sInstance;
    }

    /**
     * Returns the shared implementation of the service interface, or null when none is known or
     * its class is not in the build.
     */
    public static synchronized <T> T service(Class<T> service) {
        Object instance = INSTANCES.get(service);
        if (instance == null) {
            String name = IMPLEMENTATIONS.get(service);
            if (name == null) {
                return null;
            }
            try {
                instance = Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            INSTANCES.put(service, instance);
        }
        return service.cast(instance);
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
