package com.seldedex.ma2.shop.api

/**
 * Values every shop API request carries (PlatformApi.commonValues).
 */
interface ShopApiCommonRequest {
    val appVersion: String
    val deviceType: Int
    val appLocale: String
    val osVersion: String
    val shopAccountAppId: Int
    val cId: String?
    val pId: String
}
