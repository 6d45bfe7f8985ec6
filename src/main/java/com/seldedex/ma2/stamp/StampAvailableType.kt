package com.seldedex.ma2.stamp

/**
 * スタンプ利用可能タイプ: from when the available period of a stamp counts.
 */
enum class StampAvailableType(val typeValue: Int) {
    /** Each stamp from its own check-in. */
    FROM_CHECK_IN(1),
    /** Every stamp of the lap from the lap's first check-in. */
    FROM_FIRST_CHECK_IN(2)
}
