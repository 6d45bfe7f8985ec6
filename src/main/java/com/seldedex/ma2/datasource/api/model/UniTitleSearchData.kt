/*
 * A search result row that carries a title string, with its adapter Type passed to
 * UniSearchResultData.
 */
package com.seldedex.ma2.datasource.api.model

import com.seldedex.ma2.view.adapter.MultipleTypeSearchListAdapter

/**
 * Declaring type in the primary constructor puts it into the generated equals, hashCode and copy.
 */
data class UniTitleSearchData(
    override val type: MultipleTypeSearchListAdapter.Type,
    val title: String): UniSearchResultData(type)
