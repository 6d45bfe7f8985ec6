/*
 * Search-result entry pairing a word with a barcode, tagged with its adapter type.
 */
package com.seldedex.ma2.datasource.api.model

import com.seldedex.ma2.view.adapter.MultipleTypeSearchListAdapter

data class UniSearchBarCode(
    override val type: MultipleTypeSearchListAdapter.Type,
    val word: String,
    val barcode: String
): UniSearchResultData(type)
