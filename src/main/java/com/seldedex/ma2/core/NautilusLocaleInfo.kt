package com.seldedex.ma2.core

interface NautilusLocaleInfo {
    /** Language and country, e.g. ja_JP. */
    val appLocale: String
}
