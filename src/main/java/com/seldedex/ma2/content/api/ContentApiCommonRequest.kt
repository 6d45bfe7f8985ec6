package com.seldedex.ma2.content.api

/**
 * Fields every content API request carries.
 */
interface ContentApiCommonRequest {
    val appVersion: String
    val deviceType: Int
    val appLocale: String
    val osVersion: String
    val shopAccountAppId: Int
    val cId: String?
    val pId: String
}

/**
 * A content request that may name the time of the previous check.
 */
interface ContentApiCommonContentRequest : ContentApiCommonRequest {
    val lastCheckDatetime: String?
}

/**
 * A content list request: filters, paging and sort order; a null field is not sent.
 */
interface ContentApiCommonContentListRequest : ContentApiCommonContentRequest {
    val contentIds: List<Int>?
    val keyword: String?
    val categoryIds: List<Int>?
    val limit: Int?
    val offset: Int?
    val flagUseCache: Int?
    val contentSortList: List<ContentSort>?
}
