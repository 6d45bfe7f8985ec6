/*
 * Gson model of a search fallback: a type string plus a nullable category and keyword.
 */
package com.seldedex.ma2.datasource.api.response

import com.google.gson.annotations.SerializedName

data class UniSearchFallback(
    @SerializedName("type")
    val type: String,
    @SerializedName("category")
    val category: String?,
    @SerializedName("keyword")
    val keyword: String?,
)
