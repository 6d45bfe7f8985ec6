/*
 * Moshi model of one prize; when the image list is absent, the prize has no image.
 */
package com.seldedex.ma2.stamp.api

import com.squareup.moshi.Json

data class StampPrizeData(
    @Json(name = "prize_stamp_num") val prizeStampNum: Int,
    @Json(name = "prize_name") val prizeName: String,
    @Json(name = "prize_image_list") val prizeImageList: List<PrizeImageData>?
)
