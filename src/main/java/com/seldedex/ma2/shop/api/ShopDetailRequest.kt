package com.seldedex.ma2.shop.api

import com.squareup.moshi.Json

// 店舗詳細取得API リクエスト用データモデル（指定順に返る）
internal data class ShopDetailRequest(
    @Json(name = "a_app_version") override val appVersion: String,
    @Json(name = "n_device_type") override val deviceType: Int = 2,
    @Json(name = "a_app_locale") override val appLocale: String,
    @Json(name = "a_os_version") override val osVersion: String,
    @Json(name = "n_shop_account_app_id") override val shopAccountAppId: Int,
    @Json(name = "a_cid") override val cId: String?,
    @Json(name = "a_pid") override val pId: String,
    @Json(name = "arn_shop_id") val shopIdList: List<Int>,
    @Json(name = "a_lat") val latitude: String? = null,
    @Json(name = "a_lon") val longitude: String? = null
) : ShopApiCommonRequest
