package com.seldedex.ma2.content

/**
 * コンテンツ種別。typeValue is the content_type of the Web API.
 */
enum class ContentType(val typeValue: Int) {
    /** 共通コンテンツ(content:) */
    COMMON(1),
    /** 個別コンテンツ(private_content:) */
    PRIVATE(2),
    /** お気に入り店舗コンテンツ(favorite_shop_content:) */
    FAVORITE_SHOP(3);

    companion object {
        internal fun fromTypeValue(value: Int): ContentType? = values().find { it.typeValue == value }
    }
}
