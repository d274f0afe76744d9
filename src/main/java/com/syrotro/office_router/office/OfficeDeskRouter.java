/*
 * Default OfficeRouter variant, chosen when the device type is neither 2 nor 3; it adds no
 * methods.
 */
package com.syrotro.office_router.office;

public interface OfficeDeskRouter extends OfficeRouter {

}
