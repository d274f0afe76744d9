/*
 * Holds two routers fetched once from MutiDeviceRouterProvider when the class loads and shares
 * them as public static fields.
 */
package com.syrotro.office_template.router;

import com.syrotro.office_router.MutiDeviceRouterProvider;
import com.syrotro.office_router.app.MainRouter;
import com.syrotro.office_router.office.OfficeRouter;

public class Router {

    public static MainRouter rMainRouter = MutiDeviceRouterProvider.getMainRouter();

    public static OfficeRouter rOfficeRouter = MutiDeviceRouterProvider.getOfficeRouter();
}
