/*
 * Pairs two UniSearchCategory values as a filter's title and content.
 */
package com.seldedex.ma2.view.adapter

import com.seldedex.ma2.datasource.api.model.UniSearchCategory

data class UniFilterCategory(
    val title: UniSearchCategory,
    val content: UniSearchCategory
)
