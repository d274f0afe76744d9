/*
 * Captures TpListResponse<TPCategory> at runtime, so that TpRepository.queryHomeTps can parse the
 * home category response with Gson before building its entities.
 */
package com.syrotro.office_template.data;

import com.google.gson.reflect.TypeToken;
import com.syrotro.office_template.data.model.TPCategory;
import com.syrotro.office_template.data.model.TpListResponse;

class TpHomeCategoryTypeToken extends TypeToken<TpListResponse<TPCategory>> {
    final TpRepository repository;

    TpHomeCategoryTypeToken(TpRepository repository) {
        super();
        this.repository = repository;
    }
}
