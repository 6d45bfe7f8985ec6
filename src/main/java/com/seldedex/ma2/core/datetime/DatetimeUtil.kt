/*
 * Reads and writes date-time texts that carry an offset. Every function that takes a text reads it
 * through parse, which turns a java.time read failure into NautilusDateTimeParseException. Results
 * are written with the fixed FORMAT_DATETIME pattern or with a pattern the caller gives. Only
 * getEpochMilli reads with a caller's pattern and locale; the others read ISO offset date-times.
 */
package com.seldedex.ma2.core.datetime

import java.time.DateTimeException
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Date-time texts of the SDK: ISO-8601 with an offset, e.g. "2026-12-18T10:15:30+09:00".
 * Texts that cannot be read throw NautilusDateTimeParseException.
 */
object DatetimeUtil {
    /**
     * uuuu is the proleptic year, and XXX writes the offset with a colon, e.g. +09:00, or Z for a
     * zero offset.
     */
    const val FORMAT_DATETIME = "uuuu-MM-dd'T'HH:mm:ssXXX"

    private val formatter = DateTimeFormatter.ofPattern(FORMAT_DATETIME)

    fun now(): String = OffsetDateTime.now().format(formatter)

    /** The date-time written in [format], e.g. "yyyy" gives "2026". */
    @Throws(NautilusDateTimeParseException::class)
    fun changeFormat(dateTimeString: String, format: String): String =
        parse(dateTimeString).format(DateTimeFormatter.ofPattern(format))

    /** The date-time with each given field replaced. */
    @Throws(NautilusDateTimeParseException::class)
    fun modifyDatetime(
        dateTimeString: String,
        year: Int? = null,
        month: Int? = null,
        day: Int? = null,
        hour: Int? = null,
        minute: Int? = null,
        second: Int? = null,
        millisecond: Int? = null
    ): String {
        // Fields are replaced in order from year to millisecond, and each step starts from the
        // previous result. For example, month=2 on 2026-01-31 clamps the day and gives 2026-02-28.
        // A value out of range, such as day=31 in February, throws java.time's DateTimeException
        // here, not the parse exception.
        var dateTime = parse(dateTimeString)
        year?.let { dateTime = dateTime.withYear(it) }
        month?.let { dateTime = dateTime.withMonth(it) }
        day?.let { dateTime = dateTime.withDayOfMonth(it) }
        hour?.let { dateTime = dateTime.withHour(it) }
        minute?.let { dateTime = dateTime.withMinute(it) }
        second?.let { dateTime = dateTime.withSecond(it) }
        // Milliseconds become nanoseconds, so 5 gives 5,000,000.
        millisecond?.let { dateTime = dateTime.withNano(it * 1_000_000) }
        return dateTime.format(formatter)
    }

    @Throws(NautilusDateTimeParseException::class)
    fun getEpochMilli(dateTimeString: String, format: String, locale: Locale): Long =
        parse(dateTimeString, DateTimeFormatter.ofPattern(format, locale)).toInstant().toEpochMilli()

    /** True when [dateTimeString] is later than [otherDateTimeString]. */
    @Throws(NautilusDateTimeParseException::class)
    fun isAfter(dateTimeString: String, otherDateTimeString: String): Boolean =
        parse(dateTimeString).isAfter(parse(otherDateTimeString))

    /**
     * The default reader is ISO_OFFSET_DATE_TIME, which also accepts fractional seconds. The catch
     * covers DateTimeParseException because it is a subclass of DateTimeException.
     */
    private fun parse(text: String, format: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME) = try {
        OffsetDateTime.parse(text, format)
    } catch (e: DateTimeException) {
        throw NautilusDateTimeParseException(e)
    }
}
