/*
 * Moshi model of one stamp image and its sort position.
 */
package com.seldedex.ma2.stamp.api

import com.squareup.moshi.Json

data class StampImageData(
    @Json(name = "stamp_image_path") val stampImagePath: String,
    @Json(name = "sort_no") val sortNo: Int
)
