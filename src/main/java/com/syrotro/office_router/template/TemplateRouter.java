/*
 * Router interface for the template module; it declares no methods.
 */
package com.syrotro.office_router.template;

public interface TemplateRouter {
}
