package com.seldedex.ma2.stamp

import android.net.Uri

/**
 * スタンプカード景品: reached when the lap holds [numberOfStamps] stamps.
 */
data class StampPrizeInfo(
    val numberOfStamps: Int,
    val prizeName: String,
    /** 景品画像URL (the first by sort number) */
    val prizeImageUrl: Uri?
)
