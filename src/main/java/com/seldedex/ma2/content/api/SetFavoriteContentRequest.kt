/*
 * Defines the body and answer of the set_favorite_content call. The request carries the common app
 * and device fields plus the ids to add and to remove, and deviceType is 2 when the caller gives
 * none. Either list may stay null, so one request can only add, only remove, or do both.
 */
package com.seldedex.ma2.content.api

import com.squareup.moshi.Json

/**
 * Adds contents to and removes them from the favorites of this pid; both lists are null by default.
 */
data class SetFavoriteContentRequest(
    @Json(name = "a_app_version") override val appVersion: String,
    @Json(name = "n_device_type") override val deviceType: Int = 2,
    @Json(name = "a_app_locale") override val appLocale: String,
    @Json(name = "a_os_version") override val osVersion: String,
    @Json(name = "n_shop_account_app_id") override val shopAccountAppId: Int,
    @Json(name = "a_cid") override val cId: String?,
    @Json(name = "a_pid") override val pId: String,
    @Json(name = "ara_add_content_list") val addContentList: List<FavoriteContentId>? = null,
    @Json(name = "ara_del_content_list") val deleteContentList: List<FavoriteContentId>? = null
) : ContentApiCommonRequest

/**
 * The success answer only echoes the server date and the pid.
 */
data class SetFavoriteContentResponse(
    @Json(name = "date") override val date: String,
    @Json(name = "pid") override val pId: String
) : ContentApiCommonNormalResponse
