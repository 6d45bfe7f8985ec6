package com.seldedex.ma2.shop

/**
 * A store of the shop platform.
 *
 * @property clientShopCode the store's own code, which the stock API takes
 * @property distance metres from the user, when the list was sorted by position
 */
data class Shop(
    val shopId: Int,
    val clientShopCode: String?,
    val shopName: String,
    val distance: Double?
)
