package com.seldedex.ma2.banner.api

import com.squareup.moshi.Json

/**
 * アプリ内リンク用のパラメータ: transParam is the in-app route the link opens.
 */
data class AppParam(
    @Json(name = "trans_param") val transParam: String?
)
