package com.seldedex.ma2.config

import android.graphics.drawable.Drawable

/**
 * 設定値
 */
internal class NautilusConfigValue(
    /**
     *  キー
     */
    val keyName: String,
    /**
     *  Bool型の値
     */
    @get:JvmName("getBoolean")
    val booleanValue: Boolean? = null,
    /**
     *  Int型の値
     */
    val intValue: Int? = null,
    /**
     *  Long型の値
     */
    val longValue: Long? = null,
    /**
     *  Double型の値
     */
    val doubleValue: Double? = null,
    /**
     *  String型の値
     */
    val stringValue: String? = null,
    /**
     *  Bool配列型の値
     */
    val booleanArrayValue: List<Boolean>? = null,
    /**
     *  Int配列型の値
     */
    val intArrayValue: List<Int>? = null,
    /**
     *  Long配列型の値
     */
    val longArrayValue: List<Long>? = null,
    /**
     *  Double配列型の値
     */
    val doubleArrayValue: List<Double>? = null,
    /**
     *  String配列型の値
     */
    val stringArrayValue: List<String>? = null,
    /**
     *  Drawable型の値
     */
    val drawableValue: Drawable? = null
)
