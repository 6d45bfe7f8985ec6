package com.seldedex.ma2.banner.api

/**
 * バナーのリンク種別。typeValue is the link_type of the Web API.
 */
enum class LinkType(val typeValue: Int) {
    /** リンクなし */
    NONE(0),
    /** アプリ内ブラウザで開くWebリンク */
    INTERNAL(1),
    /** Chrome Custom Tabsで開くWebリンク */
    EXT(2),
    /** アプリ内リンク */
    FUNC(3);

    companion object {
        internal fun fromTypeValue(value: Int) = values().find { it.typeValue == value } ?: NONE
    }
}
