package com.seldedex.ma2.config.internal

/**
 * One named value of a configuration file; one of its typed values is set.
 */
internal interface LocalConfigFileValue {
    val configValueName: String
    val booleanValue: Boolean?
    val integerValue: Int?
    val doubleValue: Double?
    val stringValue: String?
    val booleanArrayValue: List<Boolean>?
    val integerArrayValue: List<Int>?
    val doubleArrayValue: List<Double>?
    val stringArrayValue: List<String>?
    val isValidValue: Boolean
}
