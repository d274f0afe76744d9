package com.syrotro.office_template.widget;

/**
 * A fragment of CreateTemplateActivity that takes the hardware back key itself.
 */
public interface KeyDownListener {
    void onMaterialKeyDown();
}
