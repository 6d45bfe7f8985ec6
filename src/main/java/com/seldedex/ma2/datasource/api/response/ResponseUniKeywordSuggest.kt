package com.seldedex.ma2.datasource.api.response

import com.google.gson.annotations.SerializedName

/*
 * 単語サジェストレスポンスModel
 */
data class ResponseUniKeywordSuggest(
    @SerializedName("docs")
    val docs: ResponseUniWordSuggestDocs
)
