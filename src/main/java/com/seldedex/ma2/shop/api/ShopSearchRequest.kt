package com.seldedex.ma2.shop.api

import com.squareup.moshi.Json

// 店舗検索API リクエスト用データモデル
internal data class ShopSearchRequest(
    @Json(name = "a_app_version") override val appVersion: String,
    @Json(name = "n_device_type") override val deviceType: Int = 2,
    @Json(name = "a_app_locale") override val appLocale: String,
    @Json(name = "a_os_version") override val osVersion: String,
    @Json(name = "n_shop_account_app_id") override val shopAccountAppId: Int,
    @Json(name = "a_cid") override val cId: String?,
    @Json(name = "a_pid") override val pId: String,
    @Json(name = "a_keyword") val keyword: String?,
    @Json(name = "arn_tag_id") val tagIdList: List<Int>?,
    @Json(name = "arn_prefecture_cd") val prefectureCodeList: List<Int>?,
    @Json(name = "a_lat") val latitude: String?,
    @Json(name = "a_lon") val longitude: String?,
    @Json(name = "ar_sort") val sortList: List<ShopSort>?
) : ShopApiCommonRequest
