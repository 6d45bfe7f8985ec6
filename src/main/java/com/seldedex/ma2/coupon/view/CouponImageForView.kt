/*
 * Exposes a CouponImage's URL as a string, its aspect ratio as a Float and its sort number, all
 * fixed at construction.
 */
package com.seldedex.ma2.coupon.view

import com.seldedex.ma2.coupon.CouponImage

@Suppress("unused")
@Deprecated(message = "外部IF として定義されているCouponImage を利用してください")
data class CouponImageForView constructor(val original: CouponImage) {
  val imagePath: String = original.imageUrl.toString()
  val aspectRatio: Float = original.aspectRatio.toFloat()
  val sortNo: Int = original.sortNumber
}
