/*
 * Wraps a Coupon in one of four sealed variants, so callers can use an exhaustive when to branch
 * on how the coupon is used.
 */
package com.seldedex.ma2.coupon

sealed class CouponUseInfo {

    abstract val coupon: Coupon
    /**
     * Null in every variant except PrizeShopCouponUseInfo, which requires a non-null Int.
     */
    abstract val exchangeId: Int?

    data class CommonCouponUseInfo(
        override val coupon: Coupon
    ) : CouponUseInfo() {
        override val exchangeId: Int? = null
    }

    data class FavoriteShopCouponUseInfo(
        override val coupon: Coupon
    ) : CouponUseInfo() {
        override val exchangeId: Int? = null
    }

    data class PrizeShopCouponUseInfo(
        override val coupon: Coupon,
        override val exchangeId: Int
    ) : CouponUseInfo()

    data class PrivateCouponUseInfo(
        override val coupon: Coupon
    ) : CouponUseInfo() {
        override val exchangeId: Int? = null
    }
}
