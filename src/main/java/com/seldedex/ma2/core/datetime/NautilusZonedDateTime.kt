package com.seldedex.ma2.core.datetime

/**
 * 日時情報
 */
data class NautilusZonedDateTime(
    /**
     *  タイムゾーンが付加された日時情報文字列
     */
    val dateTimeString : String
)
