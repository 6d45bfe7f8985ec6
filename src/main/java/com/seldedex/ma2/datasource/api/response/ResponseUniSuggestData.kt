/*
 * Gson model of a suggest body: the numFound count as total, plus keyword, category and
 * model-number sections, each null when absent.
 */
package com.seldedex.ma2.datasource.api.response

import com.google.gson.annotations.SerializedName

internal data class ResponseUniSuggestData(
    @SerializedName("numFound")
    val total: Int,
    @SerializedName("keyword")
    val keyword: ResponseUniKeywordSuggest?,
    @SerializedName("category")
    val category: ResponseUniCategorySuggest?,
    @SerializedName("modelnumber")
    val modelNumber: ResponseUniModelNumberSuggest?,
)
