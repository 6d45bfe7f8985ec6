package com.seldedex.ma2.format.ktx

/**
 * A latitude or longitude as the Web API takes it: plain decimal notation, null stays null.
 */
fun Double?.toLocationString(): String? = this?.toBigDecimal()?.toPlainString()
