/*
 * Callback through which a list of BenefitsModel entries is delivered to a listener.
 */
package com.syrotro.office.phone.ui.page.benefits.Interface;

import com.syrotro.io.model.benefits.BenefitsModel;

import java.util.List;

public interface GetBenefitsMessageListener {
    void getMessage(List<BenefitsModel> benefitsModels);
}
