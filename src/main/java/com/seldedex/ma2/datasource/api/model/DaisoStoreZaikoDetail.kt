/*
 * Gson-mapped result entry that pairs a store code with that store's inventory rows.
 */
package com.seldedex.ma2.datasource.api.model

import com.google.gson.annotations.SerializedName

data class DaisoStoreZaikoDetail(
    @SerializedName("str_cd")
    val storeCode: String,
    @SerializedName("inventory")
    val inventories: List<DaisoStoreZaikoInventory>
)
