package com.seldedex.ma2.datasource.api.response

import com.google.gson.annotations.SerializedName

/*
 * 型番サジェストレスポンスModel
 */
data class ResponseUniModelNumberSuggest(
    @SerializedName("docs")
    val docs: ResponseUniModelNumberDocs
)
