/*
 * Pairs a typed header with the response body kept as a raw JsonElement, so its shape is read
 * later.
 */
package com.seldedex.ma2.datasource.api.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class ResponseUniSuggest(
    @SerializedName("responseHeader")
    val responseHeader: ResponseSuggestHeader,
    @SerializedName("response")
    val response: JsonElement
)
