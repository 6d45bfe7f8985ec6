/*
 * Retrofit declarations of the shop endpoints. Each is a POST that sends the request object as the
 * JSON body and is a suspend function returning the parsed answer, so NautilusShop calls it inside
 * a coroutine. List, search and detail share the answer type ShopListResponse, which NautilusShop
 * reads through its common shop mapping.
 */
package com.seldedex.ma2.shop.api

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Shop endpoints of the platform API.
 */
internal interface ShopApi {
    @POST("shop/list")
    suspend fun getShopList(@Body request: ShopListRequest): ShopListResponse

    @POST("shop/search")
    suspend fun searchShop(@Body request: ShopSearchRequest): ShopListResponse

    @POST("shop/detail")
    suspend fun getShopDetail(@Body request: ShopDetailRequest): ShopListResponse

    @POST("shop/tag/list")
    suspend fun getShopSearchTagList(@Body request: ShopSearchTagListRequest): ShopSearchTagListResponse

    @POST("shop/favorite/list")
    suspend fun getFavoriteShopList(@Body request: FavoriteShopListRequest): FavoriteShopListResponse

    @POST("shop/favorite/set")
    suspend fun setFavoriteShop(@Body request: SetFavoriteShopRequest): SetFavoriteShopResponse
}
