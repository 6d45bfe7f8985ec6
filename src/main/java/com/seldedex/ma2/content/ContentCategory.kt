/*
 * Holds one content category copied from the API Category model; parse copies each field across,
 * renaming sortNo to sortNumber, and hierarchy is visible only inside the module.
 */
package com.seldedex.ma2.content

import com.seldedex.ma2.content.api.Category

data class ContentCategory(
    val categoryId: Int,
    val parentCategoryId: Int,
    internal val hierarchy: Int,
    val categoryName: String,
    val sortNumber: Int,
    val alias: String
) {
    companion object {
        internal fun parse(from: Category): ContentCategory {
            return ContentCategory(
                from.categoryId,
                from.parentCategoryId,
                from.hierarchy,
                from.categoryName,
                from.sortNo,
                from.alias
            )
        }
    }
}
