/*
 * The fields shared by the push service request bodies; only cId and stage may be null.
 */
package com.seldedex.ma2.notification.api

/**
 * Values every push service request carries.
 */
interface PushServiceApiCommonRequest {
    val appVersion: String
    val deviceType: Int
    val appLocale: String
    val osVersion: String
    val shopAccountAppId: Int
    val cId: String?
    val pId: String
    val stage: String?
    val apiVersion: Int
}
