/*
 * Gson fills this from the "item" array of category suggestions.
 */
package com.seldedex.ma2.datasource.api.response

import com.google.gson.annotations.SerializedName

data class ResponseUniCategorySuggestDocs(
    @SerializedName("item")
    val item: List<ResponseUniCategoryItemSuggest>
)
