/*
 * Captures the generic type TpListResponse<TPCategory> at runtime, so that
 * TpRepository.queryTpCategories can pass getType() to Gson.fromJson when parsing a category list.
 */
package com.syrotro.office_template.data;

import com.google.gson.reflect.TypeToken;
import com.syrotro.office_template.data.model.TPCategory;
import com.syrotro.office_template.data.model.TpListResponse;

class TpCategoryListTypeToken extends TypeToken<TpListResponse<TPCategory>> {
    final TpRepository repository;

    TpCategoryListTypeToken(TpRepository repository) {
        super();
        this.repository = repository;
    }
}
