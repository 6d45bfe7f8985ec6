/*
 * Holds a Moshi-parsed content list response, where date and pId fulfil
 * ContentApiCommonNormalResponse and items may be null.
 */
package com.seldedex.ma2.content.api

import com.squareup.moshi.Json

internal data class CommonContentListResponse(
    @Json(name = "date") override val date: String,
    @Json(name = "pid") override val pId: String,
    @Json(name = "items") val items: List<ContentApiCommonContentNormalResponse>?
) : ContentApiCommonNormalResponse
