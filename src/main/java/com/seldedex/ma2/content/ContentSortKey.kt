/*
 * Describes one sort key for content list requests as a column plus a direction, each parsable
 * from its configuration string, and maps the pair to the web API ContentSort. fromConfig turns
 * settings text into enum values, and convertIntoWebApi then translates them one to one.
 */
package com.seldedex.ma2.content

import com.seldedex.ma2.content.api.ContentSort
import com.seldedex.ma2.content.api.SortKeyName
import com.seldedex.ma2.content.api.SortType

/**
 * コンテンツ取得リストのソートキー指定用クラス。
 * @property keyName ソートキーのカラム名。
 * @property order 並び順。
 */
data class ContentSortKey(
    val keyName : KeyName,
    val order : Order
) {
    /**
     * ソートキーのカラム名指定
     */
    enum class KeyName(val configValue : String) {
        /**
         * 公開開始日時カラム
         */
        PUBLISH_START_DATE_TIME("publish_start_datetime"),
        /**
         * 公開終了日時カラム
         */
        PUBLISH_END_DATE_TIME("publish_end_datetime"),
        /**
         * 並び順カラム
         */
        SORT_NUMBER("sort_no");

        companion object {
            /**
             * Compares the text exactly, case included, so "sort_no" gives SORT_NUMBER, while
             * "SORT_NO" or an unknown name gives null.
             */
            fun fromConfig(config : String) : KeyName? {
                KeyName.values().forEach { candidate ->
                    if (config == candidate.configValue) {
                        return candidate
                    }
                }
                return null
            }
        }
    }

    /**
     * ソートキーでの並び順
     */
    enum class Order(val configValue : String) {
        /**
         * 昇順
         */
        ASCENDING("ascending"),
        /**
         * 降順
         */
        DESCENDING("descending");

        companion object {
            /**
             * Uses the same exact matching as KeyName.fromConfig: "descending" gives DESCENDING,
             * and any text not listed returns null.
             */
            fun fromConfig(config : String) : Order? {
                Order.values().forEach { candidate ->
                    if (config == candidate.configValue) {
                        return candidate
                    }
                }
                return null
            }
        }
    }

    internal fun convertIntoWebApi() : ContentSort {
        // Both when expressions cover every enum value, so adding a KeyName or Order value fails
        // to compile until it is mapped here.
        val key = when(keyName) {
            KeyName.PUBLISH_START_DATE_TIME -> SortKeyName.RELEASE_DATETIME
            KeyName.PUBLISH_END_DATE_TIME -> SortKeyName.CLOSE_DATETIME
            KeyName.SORT_NUMBER -> SortKeyName.SORT_NO
        }
        val type = when(order) {
            Order.ASCENDING -> SortType.ASC
            Order.DESCENDING -> SortType.DESC
        }
        return ContentSort.createContentSort(key, type)
    }
}
