/*
 * Converts between strings and Calendar objects using SimpleDateFormat patterns, with calendars in
 * the device's default time zone.
 */
package com.seldedex.ma2.app

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {
    /**
     * 日付フォーマット
     */
    const val FORMAT_yyyy = "yyyy"
    const val FORMAT_MM = "MM"
    const val FORMAT_dd = "dd"
    /**
     * Composite patterns are built from the single-field constants: a four-digit year, then a
     * slash or hyphen, then a two-digit month and, for the second pattern, a two-digit day.
     */
    const val FORMAT_yyyyMM = "${FORMAT_yyyy}/${FORMAT_MM}"
    const val FORMAT_yyyyMMdd = "${FORMAT_yyyy}-${FORMAT_MM}-${FORMAT_dd}"

    /**
     * 現在日時Calendar取得
     */
    fun getCalendarCurrent(time: Long = System.currentTimeMillis()): Calendar =
        Calendar.getInstance(
            TimeZone.getDefault()
        ).apply {
            timeInMillis = time
        }

    /**
     * StringからCalendar
     */
    fun stringToCalendar(
        time: String,
        format: String
    ): Calendar {
        // Starts from a current-time Calendar and overwrites its time with the parsed date. Fields
        // absent from the format take SimpleDateFormat defaults: with "yyyy/MM", the day becomes 1
        // and the time midnight. Text that does not match the format throws ParseException.
        return getCalendarCurrent().apply {
            this.time =
                SimpleDateFormat(
                    format,
                    Locale.ENGLISH
                ).parse(time)
        }
    }

    /**
     * CalendarからString
     */
    fun calendarToString(
        calendar: Calendar,
        format: String
    ): String {
        // Locale.ENGLISH keeps digits and month names the same whatever the device locale is.
        return SimpleDateFormat(
            format,
            Locale.ENGLISH
        ).format(calendar.time)
    }
}
