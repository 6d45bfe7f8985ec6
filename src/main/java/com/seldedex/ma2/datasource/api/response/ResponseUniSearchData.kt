package com.seldedex.ma2.datasource.api.response

import com.google.gson.annotations.SerializedName
import com.seldedex.ma2.datasource.api.model.UniSearchDocument

/*
 * 商品検索レスポンスData
 */
data class ResponseUniSearchData(
    @SerializedName("numFound")
    val total: Int,
    @SerializedName("docs")
    val docs: List<UniSearchDocument>,
    @SerializedName("page")
    val page: Int
)
