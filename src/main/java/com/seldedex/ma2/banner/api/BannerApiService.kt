/*
 * A Retrofit interface with three POST endpoints that take a JSON body. Its suspend functions are
 * called on an instance from PlatformApi.create inside NetworkUtil.callApi.
 */
package com.seldedex.ma2.banner.api

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Banner endpoints of the platform API.
 */
internal interface BannerApiService {
    @POST("banner/category_list")
    suspend fun getCategoryList(@Body request: CategoryListRequest): CategoryListResponse

    @POST("banner/banner_list")
    suspend fun getBannerList(@Body request: BannerListRequest): BannerListResponse

    @POST("banner/set_banner_action_log")
    suspend fun setBannerActionLog(@Body request: SetBannerActionLogRequest): SetBannerActionLogResponse
}
