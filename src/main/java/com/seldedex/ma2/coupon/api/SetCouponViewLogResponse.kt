/*
 * Models the view-log upload reply, which holds only the common date and pId fields.
 */
package com.seldedex.ma2.coupon.api

import com.squareup.moshi.Json

internal data class SetCouponViewLogResponse(
    @Json(name = "date") override val date: String,
    @Json(name = "pid") override val pId: String
): CouponApiCommonNormalResponse
