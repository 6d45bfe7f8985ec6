package com.seldedex.ma2.content

import android.net.Uri

/**
 * コンテンツ画像情報。
 * @property imageUrl 画像URL。
 * @property aspectRatio 画像比率。
 * @property sortNumber 画像並び順。
 */
data class ContentImage(
    /**
     * 画像URL。
     */
    val imageUrl: Uri,
    /**
     * 画像比率。
     */
    val aspectRatio: Double,
    /**
     * 画像並び順。
     */
    val sortNumber: Int
)
