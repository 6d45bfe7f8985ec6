/*
 * Moshi maps the snake_case JSON keys of one content entry onto these fields. Only the id is
 * declared non-null at the top level, so every other field may be absent.
 */
package com.seldedex.ma2.content.api

import com.squareup.moshi.Json

/**
 * One content of a content list response.
 */
data class ContentApiCommonContentNormalResponse(
    @Json(name = "content_id") val contentId: Int,
    @Json(name = "content_title") val contentTitle: String?,
    @Json(name = "content_text") val contentText: String?,
    @Json(name = "content_images") val contentImages: List<Image>?,
    @Json(name = "category_ids") val categoryIds: List<Int>?,
    @Json(name = "publish_start_datetime") val publishStartDatetime: String?,
    @Json(name = "link_url") val linkUrl: String?
) {
    /**
     * One image entry. Unlike the content's own optional fields, all three of its fields are
     * declared non-null.
     */
    data class Image(
        @Json(name = "image_url") val imageUrl: String,
        @Json(name = "aspect_ratio") val aspectRatio: Double,
        @Json(name = "sort_no") val sortNo: Int
    )
}
