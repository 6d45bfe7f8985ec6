package com.seldedex.ma2.stamp

import android.net.Uri

/**
 * スタンプ画像: the face of the stamp at position [sortNo] (1 = first stamp).
 */
data class StampImage(
    val imageUrl: Uri,
    val sortNo: Int
)
