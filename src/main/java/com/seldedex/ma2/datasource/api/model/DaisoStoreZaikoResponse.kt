/*
 * Response wrapper whose result is nullable, so callers must handle a reply that lacks it.
 */
package com.seldedex.ma2.datasource.api.model

import com.google.gson.annotations.SerializedName

data class DaisoStoreZaikoResponse(
    @SerializedName("result")
    val result: DaisoStoreZaikoResult?
)
