package com.seldedex.ma2.datasource.api.response

import com.google.gson.annotations.SerializedName

/*
 * URカテゴリサジェストModel
 */
data class ResponseUniCategoryItemSuggest(
    @SerializedName("direct_category_code")
    val categoryCode: String,
    @SerializedName("direct_category_name")
    val categoryName: String
)
