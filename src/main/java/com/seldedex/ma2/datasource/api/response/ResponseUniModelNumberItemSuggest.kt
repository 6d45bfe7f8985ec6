package com.seldedex.ma2.datasource.api.response

import com.google.gson.annotations.SerializedName

/*
 * 型番サジェストModel: name is the model number shown, code the product code searched.
 */
data class ResponseUniModelNumberItemSuggest(
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String
)
