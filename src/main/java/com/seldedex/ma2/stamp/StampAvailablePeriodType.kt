package com.seldedex.ma2.stamp

/**
 * スタンプ利用期間タイプ: the unit of the available period.
 */
enum class StampAvailablePeriodType(val typeValue: Int) {
    DAY(1),
    MONTH(2),
    YEAR(3)
}
