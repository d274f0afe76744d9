/*
 * Application class for the template module: it runs AppBase's onCreate first, then writes a
 * message through Loger.
 */
package com.syrotro.office_template;

import com.syrotro.architecture.AppBase;
import com.syrotro.architecture.tools.Loger;

public class TemplateApp extends AppBase {

    @Override
    public void onCreate() {
        super.onCreate();
        Loger.d("Template Module configApplication is called");
    }
}
