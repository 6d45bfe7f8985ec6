package com.seldedex.ma2.datasource.api.response

import com.google.gson.annotations.SerializedName

/*
 * 型番サジェストModel
 */
data class ResponseUniModelNumberItemSuggest(
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String
)
