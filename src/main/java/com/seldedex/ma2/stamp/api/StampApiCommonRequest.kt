package com.seldedex.ma2.stamp.api

/**
 * Values every stamp API request carries.
 */
interface StampApiCommonRequest {
    val appVersion: String
    val deviceType: Int
    val appLocale: String
    val osVersion: String
    val shopAccountAppId: Int
    val cId: String?
    val pId: String
}
