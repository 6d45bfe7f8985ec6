/*
 * Gson-serialized store code and item code pair for a request's detail list.
 */
package com.seldedex.ma2.datasource.api.model

import com.google.gson.annotations.SerializedName

data class DaisoNearbyStoreDetailParams(
        @SerializedName("str_cd") val storeCode: String,
        @SerializedName("sku_cd") val skuCode: String)
