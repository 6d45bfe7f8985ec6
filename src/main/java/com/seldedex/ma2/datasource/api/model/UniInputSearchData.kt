/*
 * Search-result entry carrying a typed query string, tagged with its adapter type.
 */
package com.seldedex.ma2.datasource.api.model

import com.seldedex.ma2.view.adapter.MultipleTypeSearchListAdapter

data class UniInputSearchData(
    override val type: MultipleTypeSearchListAdapter.Type,
    val query: String,
) : UniSearchResultData(type)
