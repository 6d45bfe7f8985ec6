/*
 * Moshi reads one shop search tag from its snake_case JSON keys, each bound through @Json; only
 * imagePath is nullable, so every other key must hold a value.
 */
package com.seldedex.ma2.shop.api

import com.squareup.moshi.Json

data class ShopSearchTag(
    @Json(name = "hierarchy")
    val hierarchy: Int,
    @Json(name = "parent_tag_id")
    val parentTagId: Int,
    @Json(name = "tag_id")
    val tagId: Int,
    @Json(name = "tag_name")
    val tagName: String,
    @Json(name = "sort_no")
    val sortNo: Int,
    @Json(name = "alias")
    val alias: String,
    @Json(name = "image_path")
    val imagePath: String?
)
