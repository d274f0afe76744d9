/*
 * Picks which router interface to request from AppJoint, based on the current device type, and
 * returns the implementation AppJoint supplies. Both methods read the device type again on every
 * call and keep no state of their own, so a changed type is seen on the next call.
 */
package com.syrotro.office_router;

import com.syrotro.architecture.DeviceInfo;
import com.syrotro.office_router.app.MainDeskRouter;
import com.syrotro.office_router.app.MainPhoneRouter;
import com.syrotro.office_router.app.MainRouter;
import com.syrotro.office_router.office.OfficeDeskRouter;
import com.syrotro.office_router.office.OfficePadMiniRouter;
import com.syrotro.office_router.office.OfficePhoneRouter;
import com.syrotro.office_router.office.OfficeRouter;

import io.github.prototypez.appjoint.AppJoint;

public class MutiDeviceRouterProvider {
    public static MainRouter getMainRouter() {
        Class<? extends MainRouter> clazz;

        // Type 2 selects the phone interface; every other value, including 3, falls to the desk
        // interface.
        switch (DeviceInfo.getCurrentDeviceType()) {
            // phone
            case 2:
                clazz = MainPhoneRouter.class;
                break;

            default:
                clazz = MainDeskRouter.class;
                break;

        }
        // The cast assumes service returns an object of the requested interface; anything else
        // throws ClassCastException here.
        return (MainRouter) AppJoint.service(clazz);
    }

    public static OfficeRouter getOfficeRouter() {
        Class<? extends OfficeRouter> clazz;

        // Type 2 picks the phone router, 3 the pad mini router, and any other value the desk
        // router; the cast below makes the same assumption about the service's return type.
        switch (DeviceInfo.getCurrentDeviceType()) {
            // phone
            case 2:
                clazz = OfficePhoneRouter.class;
                break;

            // pad mini
            case 3:
                clazz = OfficePadMiniRouter.class;
                break;
            default:
                clazz = OfficeDeskRouter.class;
                break;

        }
        return (OfficeRouter) AppJoint.service(clazz);
    }
}
