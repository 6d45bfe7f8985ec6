/*
 * Builds the request for the content update count, with the same common fields as the category
 * list request plus a last check time; Moshi writes each property under its a_ or n_ key.
 */
package com.seldedex.ma2.content.api

import com.squareup.moshi.Json

/**
 * deviceType defaults to 2 and lastCheckDatetime to null, so a caller that has no previous check
 * time only supplies the app, OS, account and id values.
 */
data class CommonContentCountRequest(
    /** アプリバージョン */
    @Json(name = "a_app_version")
    override val appVersion: String,
    /** デバイスタイプ(2:AOS固定) */
    @Json(name = "n_device_type")
    override val deviceType: Int = 2,
    @Json(name = "a_app_locale")
    override val appLocale: String,
    @Json(name = "a_os_version")
    override val osVersion: String,
    @Json(name = "n_shop_account_app_id")
    override val shopAccountAppId: Int,
    @Json(name = "a_cid")
    override val cId: String?,
    @Json(name = "a_pid")
    override val pId: String,
    /** 前回情報取得日時 */
    @Json(name = "a_last_check_datetime")
    override val lastCheckDatetime: String? = null
) : ContentApiCommonContentRequest
