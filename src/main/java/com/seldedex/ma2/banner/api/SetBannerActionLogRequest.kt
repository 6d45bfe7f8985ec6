package com.seldedex.ma2.banner.api

import com.squareup.moshi.Json

/**
 * バナー閲覧ログ送信のリクエストボディ
 */
data class SetBannerActionLogRequest(
    @Json(name = "a_app_version") override val appVersion: String,
    @Json(name = "n_device_type") override val deviceType: Int = 2,
    @Json(name = "a_app_locale") override val appLocale: String,
    @Json(name = "a_os_version") override val osVersion: String,
    @Json(name = "n_shop_account_app_id") override val shopAccountAppId: Int,
    @Json(name = "a_cid") override val cId: String?,
    @Json(name = "a_pid") override val pId: String,
    @Json(name = "banner_view_log_list") val bannerViewLogList: List<BannerActionLog>
) : BannerApiCommonRequest
