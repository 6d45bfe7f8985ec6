/*
 * Moshi request body for listing private content; each @Json name maps a Kotlin property to its
 * wire key, and the class fills the ContentApiCommonContentListRequest contract so shared list
 * code can build it.
 */
package com.seldedex.ma2.content.api

import com.squareup.moshi.Json

/**
 * Only deviceType, flagUseCache and contentSortList have defaults (2, null, null), so callers may
 * leave them out, while every other nullable filter, such as keyword, limit or offset, must still
 * be passed, even as null.
 */
data class PrivateContentListRequest(
    @Json(name = "a_app_version") override val appVersion: String,
    @Json(name = "n_device_type") override val deviceType: Int = 2,
    @Json(name = "a_app_locale") override val appLocale: String,
    @Json(name = "a_os_version") override val osVersion: String,
    @Json(name = "n_shop_account_app_id") override val shopAccountAppId: Int,
    @Json(name = "a_cid") override val cId: String?,
    @Json(name = "a_pid") override val pId: String,
    @Json(name = "arn_content_id") override val contentIds: List<Int>?,
    @Json(name = "a_last_check_datetime") override val lastCheckDatetime: String?,
    @Json(name = "zh_keyword") override val keyword: String?,
    @Json(name = "arn_category_id") override val categoryIds: List<Int>?,
    @Json(name = "n_limit") override val limit: Int?,
    @Json(name = "n_offset") override val offset: Int?,
    @Json(name = "n_flg_use_cache") override val flagUseCache: Int? = null,
    @Json(name = "ara_sort") override val contentSortList: List<ContentSort>? = null
) : ContentApiCommonContentListRequest
