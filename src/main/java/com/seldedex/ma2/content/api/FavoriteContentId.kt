/*
 * Pairs a content id with its content type, each read by Moshi from its @Json key.
 */
package com.seldedex.ma2.content.api

import com.squareup.moshi.Json

data class FavoriteContentId (
    @Json(name = "content_id")
    val contentId: Int,
    @Json(name = "content_type")
    val contentType: Int
)
