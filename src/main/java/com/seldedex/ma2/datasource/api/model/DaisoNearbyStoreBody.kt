/*
 * Gson model wrapping an optional result object, null when omitted.
 */
package com.seldedex.ma2.datasource.api.model

import com.google.gson.annotations.SerializedName

data class DaisoNearbyStoreBody(
        @SerializedName("result")
        val result: DaisoNearbyStoreResult?)
