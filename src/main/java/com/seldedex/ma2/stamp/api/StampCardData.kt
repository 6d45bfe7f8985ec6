/*
 * Describes one stamp card as Moshi decodes it from JSON. Each @Json annotation binds a snake_case
 * key to a camelCase property. StampCardListResponse holds a list of these under its items key, so
 * a card is read through that response. Prizes and images are nested lists decoded by their own
 * types.
 */
package com.seldedex.ma2.stamp.api

import com.squareup.moshi.Json

/**
 * Date-times are kept as raw strings, so any parsing or comparison happens where they are read.
 * Nullable properties allow the key to be null or missing, which covers the limit, repeat-limit,
 * completion-image and progress fields.
 */
data class StampCardData(
    @Json(name = "stamp_id") val stampId: Int,
    @Json(name = "stamp_title") val stampTitle: String,
    @Json(name = "publish_start_datetime") val publishStartDateTime: String,
    @Json(name = "publish_end_datetime") val publishEndDateTime: String?,
    @Json(name = "prize_exchange_limit_datetime") val prizeExchangeLimitDateTime: String?,
    @Json(name = "stamp_text") val stampText: String,
    @Json(name = "stamp_num") val stampNum: Int,
    @Json(name = "stamp_header_image_path") val stampHeaderImagePath: String,
    @Json(name = "stamp_header_image_aspect_ratio") val stampHeaderImageAspectRatio: Double,
    @Json(name = "alias") val alias: String?,
    @Json(name = "flg_stamp_limit") val flgStampLimit: Boolean?,
    @Json(name = "stamp_limit_type") val stampLimitType: Int?,
    @Json(name = "stamp_limit_num") val stampLimitNum: Int?,
    @Json(name = "stamp_limit_num_type") val stampLimitNumType: Int?,
    @Json(name = "stamp_prize_list") val stampPrizeList: List<StampPrizeData>?,
    @Json(name = "current_stamp_num") val currentStampNum: Int?,
    @Json(name = "expired_stamp_num") val expiredStampNum: Int?,
    @Json(name = "flg_repeat") val flagRepeat: Boolean,
    @Json(name = "repeat_limit_num") val repeatLimitNum: Int?,
    @Json(name = "flg_repeat_limit") val flagRepeatLimit: Boolean,
    @Json(name = "stamp_complete_image_path") val stampCompleteImagePath: String?,
    @Json(name = "stamp_complete_image_aspect_ratio") val stampCompleteImageAspectRatio: Double?,
    @Json(name = "current_lap") val currentLap: Int?,
    @Json(name = "stamp_image_list") val stampImageList: List<StampImageData>?
)
