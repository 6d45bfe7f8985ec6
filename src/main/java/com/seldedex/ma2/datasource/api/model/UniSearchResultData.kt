package com.seldedex.ma2.datasource.api.model

import com.seldedex.ma2.view.adapter.MultipleTypeSearchListAdapter

/**
 * One row of the input search list; type picks its row layout.
 */
abstract class UniSearchResultData(open val type: MultipleTypeSearchListAdapter.Type)
