/*
 * Defines the JSON body for a prize-coupon publish request. It combines the shared client fields
 * required by CouponApiCommonRequest with publishing details, and Moshi's @Json binds each
 * property to a fixed wire key.
 */
package com.seldedex.ma2.coupon.api

import com.squareup.moshi.Json

internal data class PublishPrizeCouponRequest(
    @Json(name = "a_app_version") override val appVersion: String,
    @Json(name = "n_device_type") override val deviceType: Int = 2,
    @Json(name = "a_app_locale") override val appLocale: String,
    @Json(name = "a_os_version") override val osVersion: String,
    @Json(name = "n_shop_account_app_id") override val shopAccountAppId: Int,
    @Json(name = "a_cid") override val cId: String?,
    @Json(name = "a_pid") override val pId: String,
    @Json(name = "n_publish_timing_type") val publishTimingType: Int,
    @Json(name = "a_publish_code") val publishCode: String?,
    @Json(name = "a_card_no") val cardNo: String?,
    @Json(name = "n_card_type") val cardType: Int?,
    @Json(name = "arn_coupon_id_list") val couponIdList: List<Int>?
): CouponApiCommonRequest
