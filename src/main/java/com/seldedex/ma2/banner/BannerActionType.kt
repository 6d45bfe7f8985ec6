package com.seldedex.ma2.banner

/**
 * バナーアクション種別。typeValue is the n_type of the action log.
 */
enum class BannerActionType(val typeValue: Int) {
    /** タップ */
    TAP(1)
}
