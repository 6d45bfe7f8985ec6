package com.seldedex.ma2.banner.api

import com.squareup.moshi.Json

/**
 * Webリンク用のパラメータを表すデータモデル
 */
data class WebParam(
    @Json(name = "link_url") val linkUrl: String?,
    @Json(name = "app_browser_title") val appBrowserTitle: String?,
    @Json(name = "flg_use_cid") val flgUseCid: Boolean?
)
