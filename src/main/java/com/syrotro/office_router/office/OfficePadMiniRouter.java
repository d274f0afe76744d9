/*
 * OfficeRouter variant requested when the device type is 3; it adds no methods.
 */
package com.syrotro.office_router.office;

public interface OfficePadMiniRouter extends OfficeRouter {
}
