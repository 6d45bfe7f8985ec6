package com.seldedex.ma2.shop.api

import com.squareup.moshi.Json

/**
 * Request entity of the favorite shop list API.
 */
internal data class FavoriteShopListRequest(
    @Json(name = "a_app_version")
    override val appVersion: String,
    @Json(name = "n_device_type")
    override val deviceType: Int = 2,
    @Json(name = "a_app_locale")
    override val appLocale: String,
    @Json(name = "a_os_version")
    override val osVersion: String,
    @Json(name = "n_shop_account_app_id")
    override val shopAccountAppId: Int,
    @Json(name = "a_cid")
    override val cId: String?,
    /**
     * 端末のpidを指定します。
     */
    @Json(name = "a_pid")
    override val pId: String,
    /**
     * お気に入りリストの並び順を指定します。
     */
    @Json(name = "n_order_type")
    val orderType: Int?
) : ShopApiCommonRequest
