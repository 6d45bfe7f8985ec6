/*
 * Declares the Retrofit endpoints of the content API. Each one is a suspending POST whose JSON
 * body is the given request object and whose answer is parsed into the matching response type, so
 * callers must call them from a coroutine. The relative paths resolve against the base URL of
 * whichever Retrofit instance builds the service.
 */
package com.seldedex.ma2.content.api

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Content endpoints of the platform API.
 */
internal interface ContentApiService {
    @POST("content/category_list")
    suspend fun getCategoryList(@Body request: CategoryListRequest): CategoryListResponse

    @POST("content/common_content_list")
    suspend fun getCommonContentList(@Body request: CommonContentListRequest): CommonContentListResponse

    @POST("content/common_content_count")
    suspend fun getCommonContentCount(@Body request: CommonContentCountRequest): CommonContentCountResponse

    @POST("content/private_content_list")
    suspend fun getPrivateContentList(@Body request: PrivateContentListRequest): PrivateContentListResponse

    /** Same request and answer shape as the common list. */
    @POST("content/favorite_shop_content_list")
    suspend fun getFavoriteShopContentList(@Body request: CommonContentListRequest): CommonContentListResponse

    @POST("content/favorite_content_list")
    suspend fun getFavoriteContentList(@Body request: FavoriteContentListRequest): FavoriteContentListResponse

    /**
     * Adds and removes favorites in one call, using the two lists of the request.
     */
    @POST("content/set_favorite_content")
    suspend fun setFavoriteContent(@Body request: SetFavoriteContentRequest): SetFavoriteContentResponse

    @POST("content/set_content_view_log")
    suspend fun setContentViewLog(@Body request: SetContentViewLogRequest): SetContentViewLogResponse
}
