/*
 * Turns one content entry of the content API into a Content. parse copies the id, title, text,
 * category ids and link as they are sent. It takes the content type from its caller, because the
 * response entry does not carry it. Image URLs become Uri objects, and the publish start string
 * becomes a NautilusZonedDateTime; that field stays null when it is null.
 */
package com.seldedex.ma2.content

import android.net.Uri
import com.seldedex.ma2.content.api.ContentApiCommonContentNormalResponse
import com.seldedex.ma2.core.datetime.NautilusZonedDateTime

/**
 * コンテンツ。
 * @property contentImages 画像、並び順の昇順。
 * @property linkUrl 「詳しく見る」で開くURL。
 */
data class Content(
    val contentId: Int,
    val contentType: ContentType,
    val contentTitle: String?,
    val contentText: String?,
    val contentImages: List<ContentImage>?,
    val categoryIds: List<Int>?,
    val publishStartDateTime: NautilusZonedDateTime?,
    val linkUrl: String?
) {
    companion object {
        internal fun parse(from: ContentApiCommonContentNormalResponse, type: ContentType): Content {
            // Images are sorted by sortNo ascending, so sort numbers 3, 1, 2 come out as 1, 2, 3.
            // A null image list stays null and is not turned into an empty list.
            return Content(
                from.contentId,
                type,
                from.contentTitle,
                from.contentText,
                from.contentImages?.map { ContentImage(Uri.parse(it.imageUrl), it.aspectRatio, it.sortNo) }
                    ?.sortedBy { it.sortNumber },
                from.categoryIds,
                from.publishStartDatetime?.let { NautilusZonedDateTime(it) },
                from.linkUrl
            )
        }
    }
}
