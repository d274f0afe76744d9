/*
 * Captures TpListResponse<TP> as a runtime Type, which TpRepository hands to Gson when it parses
 * the server's collected-template list response.
 */
package com.syrotro.office_template.data;

import com.google.gson.reflect.TypeToken;
import com.syrotro.io.model.TP;
import com.syrotro.office_template.data.model.TpListResponse;

class TpCollectedListTypeToken extends TypeToken<TpListResponse<TP>> {
    final TpRepository repository;

    TpCollectedListTypeToken(TpRepository repository) {
        super();
        this.repository = repository;
    }
}
