/*
 * Models the reply to a prize-coupon publish call, read by Moshi.
 */
package com.seldedex.ma2.coupon.api

import com.squareup.moshi.Json

/**
 * items is nullable, so callers must handle a missing list.
 */
internal data class PublishPrizeCouponResponse (
    @Json(name = "date") override val date: String,
    @Json(name = "pid") override val pId: String,
    @Json(name = "items") val items: List<PublishPrizeCouponItem>?
): CouponApiCommonNormalResponse
