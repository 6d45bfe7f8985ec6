/*
 * Moshi models of one shop inside a shop list answer, together with its images and links.
 * Coordinates arrive as strings and the favourite state as an integer flag. NautilusShop parses
 * both while turning these into Shop, ShopImage and ShopLink.
 */
package com.seldedex.ma2.shop.api

import com.squareup.moshi.Json

/**
 * One shop of a shop list answer; distance (metres) is null when the request sent no position.
 */
data class ShopApiCommonShopNormalResponse(
    @Json(name = "shop_id") val shopId: Int,
    @Json(name = "shop_name") val shopName: String,
    // 在庫APIの店舗コード
    @Json(name = "client_shop_cd") val clientShopCode: String?,
    @Json(name = "address") val address: String?,
    @Json(name = "prefecture_cd") val prefectureCode: Int?,
    @Json(name = "tel") val tel: String?,
    @Json(name = "business_hours") val businessHours: String?,
    @Json(name = "lat") val latitude: String?,
    @Json(name = "lon") val longitude: String?,
    @Json(name = "distance") val distance: Double?,
    @Json(name = "favorite_flg") val favoriteFlag: Int?,
    @Json(name = "images") val images: List<ShopImageResponse>?,
    @Json(name = "links") val links: List<ShopLinkResponse>?,
    @Json(name = "tags") val tags: List<ShopSearchTag>?
)

/**
 * An image of a shop. The detail screen shows images in ascending sortNo.
 */
data class ShopImageResponse(
    @Json(name = "image_path") val imagePath: String,
    @Json(name = "sort_no") val sortNo: Int
)

/**
 * A link of a shop. The detail screen orders links by ascending sortNumber and shows linkText, or
 * the URL itself when linkText is null.
 */
data class ShopLinkResponse(
    @Json(name = "url") val url: String,
    @Json(name = "link_text") val linkText: String?,
    @Json(name = "sort_no") val sortNumber: Int
)
