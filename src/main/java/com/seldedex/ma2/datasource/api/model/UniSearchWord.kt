/*
 * A search result row that carries a plain word and passes its adapter Type up to
 * UniSearchResultData.
 */
package com.seldedex.ma2.datasource.api.model

import com.seldedex.ma2.view.adapter.MultipleTypeSearchListAdapter

data class UniSearchWord(
    override val type: MultipleTypeSearchListAdapter.Type,
    val word: String): UniSearchResultData(type)
