/*
 * A Retrofit service whose two suspending POST endpoints both answer with StampCardListResponse;
 * NautilusStamp builds it with PlatformApi.create.
 */
package com.seldedex.ma2.stamp.api

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Stamp endpoints of the platform API.
 */
internal interface StampApiService {
    @POST("stamp/list")
    suspend fun getStampCardList(@Body request: StampApiCommonListRequest): StampCardListResponse

    @POST("stamp/check_in")
    suspend fun checkIn(@Body request: StampCheckInRequest): StampCardListResponse
}
