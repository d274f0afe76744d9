/*
 * OfficeRouter variant requested when the device type is 2; it adds no methods.
 */
package com.syrotro.office_router.office;

public interface OfficePhoneRouter extends OfficeRouter {
}
