package com.seldedex.ma2.datasource.api.response

import com.google.gson.annotations.SerializedName
import com.seldedex.ma2.datasource.api.model.UniSearchCategory

/*
 * URレスポンスFacetModel
 */
data class ResponseUniSearchFacet(
    @SerializedName("category")
    val categories: List<UniSearchCategory>
)
