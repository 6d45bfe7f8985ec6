package com.seldedex.ma2.content

/**
 * コンテンツログ種別。typeValue is the n_type of the view log.
 */
enum class ContentLogType(val typeValue: Int) {
    /** 詳細表示 */
    VIEW(1)
}
