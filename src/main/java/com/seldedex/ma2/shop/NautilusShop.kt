/*
 * Wraps the shop endpoints as callback calls. Each public function hands call a block that builds
 * a request from PlatformApi.commonValues and its arguments, runs it through NetworkUtil.callApi,
 * and maps the answer to the public Shop or ShopSearchTag types. call launches that block in a new
 * MainScope coroutine, so the suspend API calls run there and the listener is invoked from that
 * coroutine. The list, search and detail answers all pass through shops. The favourite list needs
 * two requests in order: first the ids, then the detail of those ids.
 */
package com.seldedex.ma2.shop

import android.net.Uri
import com.seldedex.ma2.core.NautilusErrorCode
import com.seldedex.ma2.core.datetime.NautilusZonedDateTime
import com.seldedex.ma2.shop.api.FavoriteShopListRequest
import com.seldedex.ma2.shop.api.FavoriteShopListResponse
import com.seldedex.ma2.shop.api.SetFavoriteShopRequest
import com.seldedex.ma2.shop.api.SetFavoriteShopResponse
import com.seldedex.ma2.shop.api.ShopApi
import com.seldedex.ma2.shop.api.ShopApiCommonErrorResponse
import com.seldedex.ma2.shop.api.ShopApiCommonShopListResponse
import com.seldedex.ma2.shop.api.ShopDetailRequest
import com.seldedex.ma2.shop.api.ShopListRequest
import com.seldedex.ma2.shop.api.ShopSearchRequest
import com.seldedex.ma2.shop.api.ShopSearchTagListRequest
import com.seldedex.ma2.shop.api.ShopSearchTagListResponse
import com.seldedex.ma2.util.network.MaBaasApiInvalidStatusCodeException
import com.seldedex.ma2.util.network.NetworkUtil
import com.seldedex.ma2.util.network.PlatformApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Shops of the platform API: lists, search, detail, search tags and the user's favourites.
 * Listeners are called on the main thread, once per call.
 */
object NautilusShop {
    /**
     * Exactly one of these is called per request. onApiProcessFailure is called when the thrown
     * error's body is a ShopApiCommonErrorResponse. onFailure is called for any other exception,
     * including one thrown while mapping the answer. onSuccess is called otherwise.
     */
    interface ResponseListener<T> {
        fun onApiProcessFailure(error: ShopApiError)
        fun onFailure(exception: Exception)
        fun onSuccess(result: T)
    }

    /**
     * Listener type for calls that yield shops. ShopListView is one, so the screens pass it
     * straight in.
     */
    interface ShopListResponseListener : ResponseListener<List<Shop>>

    /** The user's favourite shops in [sortOrder]. */
    fun getFavoriteShopList(sortOrder: NautilusFavoriteShopSortOrder, listener: ShopListResponseListener) =
        call(listener) { api, c ->
            val ids = NetworkUtil.callApi<FavoriteShopListResponse, ShopApiCommonErrorResponse> {
                // The first request asks for the favourite entries in the order given by
                // sortOrder.orderType. Entries whose shopId is null are dropped.
                api.getFavoriteShopList(FavoriteShopListRequest(c.appVersion, c.deviceType, c.appLocale,
                    c.osVersion, c.shopAccountAppId, c.cId, c.pId, sortOrder.orderType))
            }.items.orEmpty().mapNotNull { it.shopId }
            /**
             * With no favourite ids there is no detail request, and onSuccess gets an empty list.
             * Otherwise the detail endpoint returns all the shops for the ids in one answer.
             */
            if (ids.isEmpty()) listOf() else shops {
                api.getShopDetail(ShopDetailRequest(c.appVersion, c.deviceType, c.appLocale, c.osVersion,
                    c.shopAccountAppId, c.cId, c.pId, ids))
            }
        }

    /** Shops within [range] metres of the position, nearest first. */
    fun getShopList(latitude: Double, longitude: Double, range: Int, listener: ShopListResponseListener) =
        call(listener) { api, c ->
            shops {
                // Coordinates are sent as decimal strings, because the request fields are strings.
                // For example, 35.68 becomes "35.68". The range goes through unchanged.
                api.getShopList(ShopListRequest(c.appVersion, c.deviceType, c.appLocale, c.osVersion,
                    c.shopAccountAppId, c.cId, c.pId, latitude.toString(), longitude.toString(), range))
            }
        }

    /**
     * Shops whose name or address holds every word of [searchWord], that have every tag and lie
     * in one of the prefectures; with a position, each carries its distance.
     */
    fun searchShop(
        searchWord: String?,
        tagIdList: List<Int>?,
        prefectureCodeList: List<Int>?,
        latitude: Double?,
        longitude: Double?,
        sortKeyList: List<ShopSortKey>?,
        listener: ShopListResponseListener
    ) = call(listener) { api, c ->
        shops {
            // Null arguments stay null in the request. Each ShopSortKey is converted with
            // convertIntoWebApi into the wire ShopSort that the request holds.
            api.searchShop(ShopSearchRequest(c.appVersion, c.deviceType, c.appLocale, c.osVersion,
                c.shopAccountAppId, c.cId, c.pId, searchWord, tagIdList, prefectureCodeList,
                latitude?.toString(), longitude?.toString(), sortKeyList?.map { it.convertIntoWebApi() }))
        }
    }

    /**
     * Reuses the detail endpoint with a one-id list. single() throws unless the answer holds
     * exactly one shop, and call hands that exception to onFailure.
     */
    fun getShopDetail(shopId: Int, latitude: Double?, longitude: Double?, listener: ResponseListener<Shop>) =
        call(listener) { api, c ->
            shops {
                api.getShopDetail(ShopDetailRequest(c.appVersion, c.deviceType, c.appLocale, c.osVersion,
                    c.shopAccountAppId, c.cId, c.pId, listOf(shopId), latitude?.toString(), longitude?.toString()))
            }.single()
        }

    /**
     * Adding and removing share one request. Here the id goes in the add list and the delete list
     * stays null; removeFavoriteShop does the opposite.
     */
    fun setFavoriteShop(shopId: Int, listener: ResponseListener<Unit>) = setFavorite(listOf(shopId), null, listener)

    fun removeFavoriteShop(shopId: Int, listener: ResponseListener<Unit>) = setFavorite(null, listOf(shopId), listener)

    /**
     * Tags keep the answer's order and are mapped one to one. A missing items list gives an empty
     * list.
     */
    fun getShopSearchTagList(listener: ResponseListener<List<ShopSearchTag>>) =
        call(listener) { api, c ->
            NetworkUtil.callApi<ShopSearchTagListResponse, ShopApiCommonErrorResponse> {
                api.getShopSearchTagList(ShopSearchTagListRequest(c.appVersion, c.deviceType, c.appLocale,
                    c.osVersion, c.shopAccountAppId, c.cId, c.pId))
            }.items.orEmpty().map { it.toShopSearchTag() }
        }

    /**
     * One request can carry ids to add and ids to delete. The answer body is not read; success
     * only means callApi did not throw.
     */
    private fun setFavorite(add: List<Int>?, delete: List<Int>?, listener: ResponseListener<Unit>) =
        call(listener) { api, c ->
            NetworkUtil.callApi<SetFavoriteShopResponse, ShopApiCommonErrorResponse> {
                api.setFavoriteShop(SetFavoriteShopRequest(c.appVersion, c.deviceType, c.appLocale,
                    c.osVersion, c.shopAccountAppId, c.cId, c.pId, add, delete))
            }
            // Returning Unit from the block lets onSuccess(Unit) follow a call that did not throw.
            Unit
        }

    /**
     * Common mapping for every answer that lists shops. Latitude or longitude text that is missing
     * or not a number becomes null, so "35.0" gives 35.0 and "" gives null. favorite_flg counts as
     * a favourite only when it is 1, so null or 0 mean not a favourite. Missing images, links and
     * tags become empty lists.
     */
    private inline fun shops(apiCall: () -> ShopApiCommonShopListResponse): List<Shop> =
        NetworkUtil.callApi<ShopApiCommonShopListResponse, ShopApiCommonErrorResponse>(apiCall)
            .items.orEmpty().map { s ->
                Shop(s.shopId, s.shopName, s.clientShopCode, s.address, s.prefectureCode, s.tel,
                    s.businessHours, s.latitude?.toDoubleOrNull(), s.longitude?.toDoubleOrNull(), s.distance,
                    s.favoriteFlag == 1, s.images.orEmpty().map { ShopImage(Uri.parse(it.imagePath), it.sortNo) },
                    s.links.orEmpty().map { ShopLink(Uri.parse(it.url), it.linkText, it.sortNumber) },
                    s.tags.orEmpty().map { it.toShopSearchTag() })
            }

    /**
     * Converts the wire tag to the public ShopSearchTag, parsing imagePath into a Uri only when it
     * is present.
     */
    private fun com.seldedex.ma2.shop.api.ShopSearchTag.toShopSearchTag() =
        ShopSearchTag(hierarchy, tagId, parentTagId, tagName, sortNo, alias, imagePath?.let(Uri::parse))

    /** Runs [block] with the API and the common request values; its outcome goes to [listener]. */
    private fun <T> call(listener: ResponseListener<T>, block: suspend (ShopApi, PlatformApi.CommonValues) -> T) {
        // Each call starts its own coroutine and returns at once. The result arrives later through
        // the listener.
        MainScope().launch {
            val result = try {
                // The ShopApi service and the common values are obtained anew for each call.
                block(PlatformApi.create(ShopApi::class.java), PlatformApi.commonValues())
            } catch (e: Exception) {
                // Only an invalid-status exception whose errorResponse is a
                // ShopApiCommonErrorResponse counts as an API error. Any other exception, or a
                // different error body type, goes to onFailure.
                val error = (e as? MaBaasApiInvalidStatusCodeException)?.errorResponse as? ShopApiCommonErrorResponse
                if (error == null) {
                    listener.onFailure(e)
                } else {
                    // The error's date string and code are wrapped in NautilusZonedDateTime and
                    // NautilusErrorCode.
                    listener.onApiProcessFailure(ShopApiError(NautilusZonedDateTime(error.date),
                        error.errorMessage, NautilusErrorCode(error.errorCode), error.pId))
                }
                // Leaves the coroutine, so onSuccess is never reached after a failure.
                return@launch
            }
            listener.onSuccess(result)
        }
    }
}
