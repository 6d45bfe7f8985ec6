/*
 * Search-result entry carrying a category suggestion; its type is overridden here and also passed
 * to the UniSearchResultData constructor.
 */
package com.seldedex.ma2.datasource.api.model

import com.seldedex.ma2.datasource.api.response.ResponseUniCategoryItemSuggest
import com.seldedex.ma2.view.adapter.MultipleTypeSearchListAdapter

data class UniCategorySearchData(
    override val type: MultipleTypeSearchListAdapter.Type,
    val category: ResponseUniCategoryItemSuggest,
) : UniSearchResultData(type)
