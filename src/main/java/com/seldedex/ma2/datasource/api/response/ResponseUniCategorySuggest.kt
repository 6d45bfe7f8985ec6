package com.seldedex.ma2.datasource.api.response

import com.google.gson.annotations.SerializedName

/*
 * URカテゴリサジェストレスポンスModel
 */
data class ResponseUniCategorySuggest(
    @SerializedName("docs")
    val docs: ResponseUniCategorySuggestDocs
)
