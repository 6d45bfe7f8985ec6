/*
 * Holds the reply to the favorite list request, with Moshi binding each property to its @Json key.
 */
package com.seldedex.ma2.content.api

import com.squareup.moshi.Json

data class FavoriteContentListResponse (
    @Json(name = "date")
    override val date: String,
    @Json(name = "pid")
    override val pId: String,
    @Json(name = "content_id_list")
    val contentIdList: List<FavoriteContentId>?
) : ContentApiCommonNormalResponse
