/*
 * One inventory row: a single SKU code and its zaiko value, both read as strings.
 */
package com.seldedex.ma2.datasource.api.model

import com.google.gson.annotations.SerializedName

data class DaisoStoreZaikoInventory(
    @SerializedName("sku_cd")
    val skuCode: String,
    @SerializedName("zaiko")
    val zaiko: String,
)
