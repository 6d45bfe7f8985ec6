/*
 * Pairs a viewed content with its log time and type, and converts the record into the
 * ContentViewLog web API model.
 */
package com.seldedex.ma2.content

import android.location.Location
import com.seldedex.ma2.content.api.ContentViewLog
import com.seldedex.ma2.core.datetime.NautilusZonedDateTime
import com.seldedex.ma2.format.ktx.toLocationString

/**
 * コンテンツログクラス。
 * @property content 対象コンテンツ。
 * @property logDateTime ログ日時。
 * @property logType ログ種別。
 */
data class ContentLog(
    val content: Content,
    /**
     * ログ日時。
     */
    val logDateTime: NautilusZonedDateTime,
    /**
     * ログ種別。
     */
    val logType: ContentLogType
) {
    /**
     * A null location still yields a log: the safe calls pass null to toLocationString for both
     * coordinates.
     */
    internal fun convertIntoWebApi(latestLocation: Location?): ContentViewLog {
        return ContentViewLog(
            contentId = content.contentId,
            viewDatetime = logDateTime.dateTimeString,
            viewType = logType.typeValue,
            latitude = latestLocation?.latitude.toLocationString(),
            longitude = latestLocation?.longitude.toLocationString()
        )
    }
}
