/*
 * Describes one named setting as read from JSON through Moshi field names, with one nullable slot
 * for each supported scalar or list type, and reports whether the entry holds anything usable. The
 * slots are independent, so nothing here stops several of them from being set at once.
 */
package com.seldedex.ma2.config.internal

import com.squareup.moshi.Json

internal data class LocalConfigFileValue_Version01(
        @Json(name = "config_value_name")
        override val configValueName: String,

        @Json(name = "boolean_value")
        override val booleanValue: Boolean?,

        @Json(name = "integer_value")
        override val integerValue: Int?,

        @Json(name = "double_value")
        override val doubleValue: Double?,

        @Json(name = "string_value")
        override val stringValue: String?,

        @Json(name = "boolean_array_value")
        override val booleanArrayValue: List<Boolean>?,

        @Json(name = "integer_array_value")
        override val integerArrayValue: List<Int>?,

        @Json(name = "double_array_value")
        override val doubleArrayValue: List<Double>?,

        @Json(name = "string_array_value")
        override val stringArrayValue: List<String>?
) : LocalConfigFileValue {

    /**
     * True only when the name is non-blank and at least one of the eight typed slots is non-null.
     */
    override val isValidValue: Boolean
        get() {
            // A name of only whitespace, such as "  ", counts as blank.
            if (!configValueName.isBlank()) {
                // Only null is tested, so an empty list still counts as a value.
                return booleanValue != null ||
                        integerValue != null ||
                        doubleValue != null ||
                        stringValue != null ||
                        booleanArrayValue != null ||
                        integerArrayValue != null ||
                        doubleArrayValue != null ||
                        stringArrayValue != null
            } else {
                // A blank name makes the entry invalid even when values are present.
                return false
            }
        }
}
