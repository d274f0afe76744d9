/*
 * Captures TpListResponse<TP> for Gson, which TpRepository.queryDisplayTpList uses to parse one
 * display list response body into typed templates.
 */
package com.syrotro.office_template.data;

import com.google.gson.reflect.TypeToken;
import com.syrotro.io.model.TP;
import com.syrotro.office_template.data.model.TpListResponse;

class TpDisplayListTypeToken extends TypeToken<TpListResponse<TP>> {
    final TpRepository repository;

    TpDisplayListTypeToken(TpRepository repository) {
        super();
        this.repository = repository;
    }
}
