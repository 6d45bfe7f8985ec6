package com.seldedex.ma2.banner.api

import com.squareup.moshi.Json

/**
 * バナー閲覧ログ送信のレスポンスボディ
 */
data class SetBannerActionLogResponse(
    @Json(name = "date") override val date: String,
    @Json(name = "pid") override val pId: String
) : BannerApiCommonNormalResponse
