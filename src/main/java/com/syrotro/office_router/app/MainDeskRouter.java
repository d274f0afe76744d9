/*
 * MainRouter variant that adds no methods; getMainRouter requests it for any device type other
 * than 2.
 */
package com.syrotro.office_router.app;

public interface MainDeskRouter extends MainRouter {
}
