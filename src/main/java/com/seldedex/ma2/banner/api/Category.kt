package com.seldedex.ma2.banner.api

import com.squareup.moshi.Json

/**
 * カテゴリを表すデータモデル
 */
data class Category(
    @Json(name = "hierarchy") val hierarchy: Int,
    @Json(name = "parent_category_id") val parentCategoryId: Int,
    @Json(name = "category_id") val categoryId: Int,
    @Json(name = "category_name") val categoryName: String,
    @Json(name = "sort_no") val sortNo: Int,
    @Json(name = "alias") val alias: String
)
