/*
 * One store's inventory row from JSON; coordinates arrive as strings, so parse them before any
 * numeric use.
 */
package com.seldedex.ma2.datasource.api.model

import com.google.gson.annotations.SerializedName

data class DaisoNearbyStoreInventory(
        @SerializedName("str_cd") val storeCode: String,
        @SerializedName("str_name") val storeName: String,
        @SerializedName("lati") val latitude: String,
        @SerializedName("longi") val longitude: String,
        @SerializedName("zaiko") val status: String)
