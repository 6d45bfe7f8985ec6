/*
 * Top-level reply with a status code; a result may sit at the top or inside body, both nullable.
 */
package com.seldedex.ma2.datasource.api.model

import com.google.gson.annotations.SerializedName

data class DaisoNearbyStoreResponse(
        @SerializedName("statusCode") val statusCode: Int,
        @SerializedName("body") val body: DaisoNearbyStoreBody?,
        @SerializedName("result") val result: DaisoNearbyStoreResult?)
