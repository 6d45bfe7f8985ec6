/*
 * Gson model holding the list of suggested words under "item".
 */
package com.seldedex.ma2.datasource.api.response

import com.google.gson.annotations.SerializedName

data class ResponseUniWordSuggestDocs(
    @SerializedName("item")
    val item: List<ResponseUniWordItemSuggest>,
)
