package io.router.service.lookup;

import com.syrotro.office.router.MainPhoneRouterImpl;
import com.syrotro.office.ui.pad_mini.router.PadMiniRouterImpl;
import com.syrotro.office_router.app.MainDeskRouter;
import com.syrotro.office_router.app.MainPhoneRouter;
import com.syrotro.office_router.office.OfficeDeskRouter;
import com.syrotro.office_router.office.OfficePadMiniRouter;
import com.syrotro.office_router.office.OfficePhoneRouter;
import com.syrotro.router.DeskRouterImpl;
import com.syrotro.router.MainDeskRouterImpl;
import com.syrotro.router.PhoneRouterImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in for the AppJoint library's service lookup, which no registry serves. AppJoint builds
 * its interface-to-implementation table at build time from annotations the sources no longer
 * carry; here the table is written out. Each implementation is created once and then shared.
 */
public final class ClipContent {

    private static final Map<Class<?>, Supplier<?>> IMPLEMENTATIONS = new HashMap<>();
    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    static {
        IMPLEMENTATIONS.put(MainPhoneRouter.class, MainPhoneRouterImpl::new);
        IMPLEMENTATIONS.put(MainDeskRouter.class, MainDeskRouterImpl::new);
        IMPLEMENTATIONS.put(OfficePhoneRouter.class, PhoneRouterImpl::new);
        IMPLEMENTATIONS.put(OfficeDeskRouter.class, DeskRouterImpl::new);
        IMPLEMENTATIONS.put(OfficePadMiniRouter.class, PadMiniRouterImpl::new);
    }

    private ClipContent() {
    }

    /**
     * Returns the shared implementation of the service interface, or null when none is known.
     */
    public static synchronized <T> T getInstance(Class<T> service) {
        Object instance = INSTANCES.get(service);
        if (instance == null) {
            Supplier<?> factory = IMPLEMENTATIONS.get(service);
            if (factory == null) {
                return null;
            }
            instance = factory.get();
            INSTANCES.put(service, instance);
        }
        return service.cast(instance);
    }
}
