/*
 * Holds one content view record, and Moshi reads and writes each property under its @Json key.
 */
package com.seldedex.ma2.content.api

import com.squareup.moshi.Json

data class ContentViewLog (
    @Json(name = "n_content_id")
    val contentId: Int,

    @Json(name = "a_view_datetime")
    val viewDatetime: String,

    @Json(name = "n_type")
    val viewType: Int,

    @Json(name = "a_lat")
    val latitude: String? = null,

    @Json(name = "a_lon")
    val longitude: String? = null
)
