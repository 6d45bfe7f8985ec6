package com.seldedex.ma2.banner.api

import com.seldedex.ma2.banner.Banner
import com.squareup.moshi.Json

/**
 * バナー一覧取得APIのリクエストボディ: the banners of any of the categories (all when null).
 */
data class BannerListRequest(
    @Json(name = "a_app_version") override val appVersion: String,
    @Json(name = "n_device_type") override val deviceType: Int = 2,
    @Json(name = "a_app_locale") override val appLocale: String,
    @Json(name = "a_os_version") override val osVersion: String,
    @Json(name = "n_shop_account_app_id") override val shopAccountAppId: Int,
    @Json(name = "a_cid") override val cId: String?,
    @Json(name = "a_pid") override val pId: String,
    @Json(name = "arn_category_id") val categoryIds: List<Int>?
) : BannerApiCommonRequest

/**
 * バナー一覧取得APIのレスポンスボディ
 */
data class BannerListResponse(
    @Json(name = "date") override val date: String,
    @Json(name = "pid") override val pId: String,
    @Json(name = "items") val items: List<Banner>?
) : BannerApiCommonNormalResponse
