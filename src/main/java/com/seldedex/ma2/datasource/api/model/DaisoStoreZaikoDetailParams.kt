/*
 * Gson request entry that asks for the listed SKU codes at one store, sent as a JSON array.
 */
package com.seldedex.ma2.datasource.api.model

import com.google.gson.annotations.SerializedName

data class DaisoStoreZaikoDetailParams(
    @SerializedName("str_cd")
    val storeCode: String,
    @SerializedName("sku_cd")
    val skus: List<String>
)
