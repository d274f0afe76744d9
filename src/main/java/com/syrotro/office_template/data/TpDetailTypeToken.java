/*
 * Captures NetResponse<TP> for Gson, so that TpRepository.queryTp can parse a template detail
 * response and then read the TP through getData().
 */
package com.syrotro.office_template.data;

import com.google.gson.reflect.TypeToken;
import com.syrotro.io.model.TP;
import com.syrotro.io.remote.bean.response.NetResponse;

class TpDetailTypeToken extends TypeToken<NetResponse<TP>> {
    final TpRepository repository;

    TpDetailTypeToken(TpRepository repository) {
        super();
        this.repository = repository;
    }
}
