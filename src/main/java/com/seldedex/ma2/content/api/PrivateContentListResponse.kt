/*
 * Moshi response body for the private content list; items is nullable, so callers must handle no
 * list.
 */
package com.seldedex.ma2.content.api

import com.squareup.moshi.Json

data class PrivateContentListResponse(
    @Json(name = "date") override val date: String,
    @Json(name = "pid") override val pId: String,
    @Json(name = "items") val items: List<ContentApiCommonContentNormalResponse>?
) : ContentApiCommonNormalResponse
