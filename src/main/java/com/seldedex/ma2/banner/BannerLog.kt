package com.seldedex.ma2.banner

import com.seldedex.ma2.banner.api.BannerActionLog
import com.seldedex.ma2.core.datetime.NautilusZonedDateTime

/**
 * バナーアクションログ。
 */
data class BannerLog(
    val banner: Banner,
    val logDateTime: NautilusZonedDateTime,
    val actionType: BannerActionType
) {
    /** Key under which the log is kept until it is sent; one action of a banner per second. */
    internal val combinedKey: String
        get() = "${banner.bannerId}_${actionType.typeValue}_${logDateTime.dateTimeString}"

    internal fun convertIntoWebApi() = BannerActionLog(banner.bannerId, logDateTime.dateTimeString, actionType.typeValue)
}
