/*
 * Holds a banner category's id and name; parse copies them from the API's Category.
 */
package com.seldedex.ma2.banner

import com.seldedex.ma2.banner.api.Category

/**
 * バナーカテゴリ。
 */
data class BannerCategory(
    val categoryId: Int,
    val categoryName: String?
) {
    companion object {
        internal fun parse(from: Category) = BannerCategory(from.categoryId, from.categoryName)
    }
}
