/*
 * Gson model of one suggested word, read from the "word" field.
 */
package com.seldedex.ma2.datasource.api.response

import com.google.gson.annotations.SerializedName

data class ResponseUniWordItemSuggest(
    @SerializedName("word")
    val word: String,
)
