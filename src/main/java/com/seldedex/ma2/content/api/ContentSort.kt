package com.seldedex.ma2.content.api

import com.squareup.moshi.Json

/**
 * One sort key of a content list request; the first key in the list sorts first.
 */
data class ContentSort(
    @Json(name = "a_sort_key") val sortKeyName: SortKeyName,
    @Json(name = "a_sort_type") val sortType: SortType
) {
    companion object {
        fun createContentSort(sortKeyName: SortKeyName, sortType: SortType) = ContentSort(sortKeyName, sortType)
    }
}

enum class SortKeyName {
    @Json(name = "release_datetime") RELEASE_DATETIME,
    @Json(name = "close_datetime") CLOSE_DATETIME,
    @Json(name = "sort_no") SORT_NO
}

enum class SortType {
    @Json(name = "asc") ASC,
    @Json(name = "desc") DESC
}
