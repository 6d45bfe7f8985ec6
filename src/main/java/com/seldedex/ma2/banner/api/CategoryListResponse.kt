package com.seldedex.ma2.banner.api

import com.squareup.moshi.Json

/**
 * カテゴリ一覧取得APIのレスポンスボディ
 */
data class CategoryListResponse(
    @Json(name = "date") override val date: String,
    @Json(name = "pid") override val pId: String,
    @Json(name = "items") val items: List<Category>?
) : BannerApiCommonNormalResponse
