/*
 * Holds one search result item as Gson parses it from JSON, with SerializedName mapping snake_case
 * keys such as sku_cd onto camelCase properties. Only skuCode and skuName are declared non-null,
 * and category codes, category names and image URLs arrive as string lists.
 */
package com.seldedex.ma2.datasource.api.model

import com.google.gson.annotations.SerializedName

/**
 * status has no SerializedName, so Gson matches it by its own name. It is the only var, so it can
 * be set after parsing.
 */
data class UniSearchDocument(
    @SerializedName("sku_cd") val skuCode: String,
    @SerializedName("sku_name") val skuName: String,
    @SerializedName("sku_name_kn_hira") val skuHiraganaName: String?,
    @SerializedName("spec_name") val specName: String?,
    @SerializedName("spec") val spec: String?,
    @SerializedName("web_pr") val webPR: String?,
    @SerializedName("demerit") val demerit: String?,
    @SerializedName("piece_size") val pieceSize: String?,
    @SerializedName("store_in_num") val storeInNum: String?,
    @SerializedName("sales_unit") val saleUnit: String?,
    @SerializedName("assort_content") val assortContent: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("price_wi_tax") val priceWithTax: String?,
    @SerializedName("country_of_origin_name") val originalCountryName: String?,
    @SerializedName("category_code") val categoryCode: List<String>?,
    @SerializedName("category_name") val categoryName: List<String>?,
    @SerializedName("image_url") val imageUrl: List<String>?,
    var status: String?
)
