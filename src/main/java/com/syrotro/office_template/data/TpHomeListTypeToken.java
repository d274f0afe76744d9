/*
 * Captures TpListResponse<TP> for Gson, which TpRepository.queryHomeTps uses to parse the
 * catalog-0 display list shown on the home page.
 */
package com.syrotro.office_template.data;

import com.google.gson.reflect.TypeToken;
import com.syrotro.io.model.TP;
import com.syrotro.office_template.data.model.TpListResponse;

class TpHomeListTypeToken extends TypeToken<TpListResponse<TP>> {
    final TpRepository repository;

    TpHomeListTypeToken(TpRepository repository) {
        super();
        this.repository = repository;
    }
}
