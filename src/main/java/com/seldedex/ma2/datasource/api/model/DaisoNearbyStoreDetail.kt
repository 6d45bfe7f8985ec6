/*
 * Gson model pairing an item code with a nullable inventory list.
 */
package com.seldedex.ma2.datasource.api.model

import com.google.gson.annotations.SerializedName

data class DaisoNearbyStoreDetail(
        @SerializedName("sku_cd") val skuCode: String,
        @SerializedName("inventory") val inventories: List<DaisoNearbyStoreInventory>?)
