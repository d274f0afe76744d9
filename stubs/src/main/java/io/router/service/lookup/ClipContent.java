package io.router.service.lookup;

import com.syrotro.office_router.app.MainDeskRouter;
import com.syrotro.office_router.app.MainPhoneRouter;
import com.syrotro.office_router.office.OfficeDeskRouter;
import com.syrotro.office_router.office.OfficePadMiniRouter;
import com.syrotro.office_router.office.OfficePhoneRouter;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AppJoint library's service lookup, which no registry serves. AppJoint builds
 * its interface-to-implementation table at build time from annotations the sources no longer
 * carry; here the table is written out, by class name so that a module whose implementation is
 * not in the build does not keep the others from building. Each implementation is created once
 * and then shared.
 */
public final class ClipContent {

    private static final Map<Class<?>, String> IMPLEMENTATIONS = new HashMap<>();
    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    static {
        IMPLEMENTATIONS.put(MainPhoneRouter.class, "com.syrotro.office.router.MainPhoneRouterImpl");
        IMPLEMENTATIONS.put(MainDeskRouter.class, "com.syrotro.router.MainDeskRouterImpl");
        IMPLEMENTATIONS.put(OfficePhoneRouter.class, "com.syrotro.router.PhoneRouterImpl");
        IMPLEMENTATIONS.put(OfficeDeskRouter.class, "com.syrotro.router.DeskRouterImpl");
        IMPLEMENTATIONS.put(OfficePadMiniRouter.class, "com.syrotro.office.ui.pad_mini.router.PadMiniRouterImpl");
    }

    private ClipContent() {
    }

    /**
     * Returns the shared implementation of the service interface, or null when none is known or
     * its class is not in the build.
     */
    public static synchronized <T> T getInstance(Class<T> service) {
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
}
