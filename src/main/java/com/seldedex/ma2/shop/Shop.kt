package com.seldedex.ma2.shop

/**
 * A shop as the shop screens show it.
 *
 * @property clientShopCode Store code of the shop that the stock API takes.
 * @property distance Metres from the position of the request; null when it sent none.
 */
data class Shop(
    val shopId: Int,
    val shopName: String,
    val clientShopCode: String?,
    val address: String?,
    val prefectureCode: Int?,
    val tel: String?,
    val businessHours: String?,
    val latitude: Double?,
    val longitude: Double?,
    val distance: Double?,
    val isFavorite: Boolean,
    val shopImages: List<ShopImage>,
    val shopLinks: List<ShopLink>,
    val tags: List<ShopSearchTag>
)
