/*
 * Callback reporting a tapped BenefitsModel together with its list position.
 */
package com.syrotro.office.phone.ui.page.benefits.Interface;

import com.syrotro.io.model.benefits.BenefitsModel;

public interface OnBenfitsItemClickLitener {
    void onItemClick(BenefitsModel benefitsModel, int position);
}
