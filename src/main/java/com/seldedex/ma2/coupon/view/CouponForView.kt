/*
 * Flattens a Coupon into view fields, mostly nullable strings and ints, which are computed once
 * when the object is built. The view type and the valid end date are derived at construction. The
 * coupon state is recomputed from the wrapped coupon on every read. Only the favorite flag can
 * change, and original writes it into a copy.
 */
package com.seldedex.ma2.coupon.view

import com.seldedex.ma2.coupon.Coupon
import com.seldedex.ma2.coupon.CouponType
import com.seldedex.ma2.coupon.NautilusCoupon

@Suppress("unused")
@Deprecated(message = "外部IF として定義されているCoupon を利用してください")
data class CouponForView constructor(private val _original: Coupon) {
  val barcode: String? = _original.barcodeText
  val barcodeImagePath: String? = _original.barcodeImageUrl?.toString()
  val categoryIds: List<Int>? = _original.categoryIds
  val closeDatetime: String? = _original.publishEndDateTime?.dateTimeString
  val couponCode: String? = _original.couponCode
  val couponId: Int = _original.couponId
  val couponImageList: List<CouponImageForView>? = _original.couponImages?.map { CouponImageForView(it) }
  val couponImageText: String? = _original.couponTitle
  val couponText: String? = _original.couponText
  val couponType: CouponType? = _original.couponType
  /**
   * Decided once at construction from the barcode, sheet limit, use type and use time; the rule
   * itself is in CouponViewType.
   */
  val couponViewType: CouponViewType = CouponViewType.decideCouponViewType(
      label = _original.barcodeText,
      barcodeImagePath = _original.barcodeImageUrl?.toString(),
      maxSheet = _original.maxSheet,
      useType = _original.useType?.typeValue,
      couponUseDateTime = _original.couponUseDateTime?.dateTimeString)
  val exchangeId: Int? = _original.exchangeId
  /**
   * The only var. Setting it leaves the wrapped coupon untouched and shows up only in the copy
   * returned by original.
   */
  var flagFavorite: Boolean? = _original.isFavorited
  val maxSheet: Int? = _original.maxSheet
  val noticeText: String? = _original.noticeText
  val releaseDatetime: String? = _original.publishStartDateTime.dateTimeString
  val searchWord: String? = _original.searchWord
  val sortNo: Int? = _original.sortNumber
  val useDatetime: String? = _original.couponUseDateTime?.dateTimeString
  val useEndDatetime: String? = _original.useEndDateTime?.dateTimeString
  /**
   * Holds the same value as useEndDatetime, since both read useEndDateTime.
   */
  val useEndDatetimeText: String? = _original.useEndDateTime?.dateTimeString
  val useLimit: Int? = _original.useLimit
  val useStartDatetime: String? = _original.useStartDateTime?.dateTimeString
  val useType: Int? = _original.useType?.typeValue
  val validEndDatetime: String? = NautilusCoupon.calculateUsedCouponValidEndDate(_original)?.dateTimeString

  /**
   * A getter, so it is decided again on each read and calls calculateUsedCouponValidEndDate anew
   * rather than reusing validEndDatetime.
   */
  val couponState: CouponStateForView get() = CouponStateForView.decideCouponState(
      useStartTime = _original.useStartDateTime?.dateTimeString,
      useEndTime = _original.useEndDateTime?.dateTimeString,
      couponUseDateTime = _original.couponUseDateTime?.dateTimeString,
      usedCouponValidEndDate = NautilusCoupon.calculateUsedCouponValidEndDate(_original)?.dateTimeString,
      maxSheet = _original.maxSheet,
      useCount = _original.useCount)
  /**
   * Builds a new copy on each read with isFavorited taken from flagFavorite, so setting the flag
   * to null yields a copy with isFavorited null.
   */
  val original: Coupon get() = _original.copy(isFavorited = this.flagFavorite)
}
