/*
 * Carries the content update count reply with the shared date and pid fields.
 */
package com.seldedex.ma2.content.api

import com.squareup.moshi.Json

/**
 * count is a non-null Int with no default.
 */
data class CommonContentCountResponse(
    @Json(name = "date")
    override val date: String,
    @Json(name = "pid")
    override val pId: String,
    /** コンテンツ更新件数 */
    @Json(name = "count")
    val count: Int,
) : ContentApiCommonNormalResponse
