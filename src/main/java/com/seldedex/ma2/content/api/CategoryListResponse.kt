/*
 * Carries the category list reply: the shared date and pid fields plus the Category entries.
 */
package com.seldedex.ma2.content.api

import com.squareup.moshi.Json

/**
 * items is nullable, so callers must handle a missing list.
 */
data class CategoryListResponse(
    @Json(name = "date")
    override val date: String,
    @Json(name = "pid")
    override val pId: String,
    /**カテゴリーリスト */
    @Json(name = "items")
    val items: List<Category>?
) : ContentApiCommonNormalResponse
