/*
 * Declares the Retrofit endpoints for category facets, search, suggestions, impression logging and
 * store lookups. Every method is a suspend function, so callers must invoke it from a coroutine.
 * Search, suggest and category calls use relative URLs that begin with a query string, so they
 * resolve against the base URL's path. The logger's leading slash replaces that path with /taglog.
 * The two store calls get their whole path at call time through the endpoint argument and POST a
 * body through the converter.
 */
package com.seldedex.ma2.datasource.api.service

import com.seldedex.ma2.datasource.api.model.DaisoNearbyStoreParams
import com.seldedex.ma2.datasource.api.model.DaisoNearbyStoreResponse
import com.seldedex.ma2.datasource.api.model.DaisoStoreZaikoParams
import com.seldedex.ma2.datasource.api.model.DaisoStoreZaikoResponse
import com.seldedex.ma2.datasource.api.response.ResponseUniSearch
import com.seldedex.ma2.datasource.api.response.ResponseUniSuggest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit drops any query parameter whose value is null but still sends empty strings. For
 * example, search(q = "cup", newProduct = null) yields
 * ?facet=category&kw=cup&fq.category_code=&page=1&rows=20, with category_code present but empty
 * and new_sku_flag absent. In log, newID is the only non-null query parameter, so it appears in
 * every request. The parameters uID through display and pageType have no default, so each call
 * must pass them. fetchCategories sends rows=0 to get category facets without item rows. The
 * endpoint path value is encoded as one segment.
 */
interface APIService {
    /**
     * List Categories
     */
    @GET("?facet=category&rows=0")
    suspend fun fetchCategories(): ResponseUniSearch

    /**
     * Logger
     */
    @GET("/taglog/__ukclr.gif?log=impression&client=daisoapp")
    suspend fun log(
        @Query("UID") uID: String?,
        @Query("newID") newID: Int,
        @Query("loginID") loginID: Int?,
        @Query("reqURL") requestURL: String?,
        @Query("refURL") refURL: String?,
        @Query("count") count: Int?,
        @Query("display") display: String?,
        @Query("numHit") numHit: Int? = null,
        @Query("numDisp") numDisp: Int? = null,
        @Query("numPage") numPage: Int? = null,
        @Query("searchResult") searchResult: String? = null,
        @Query("word") word: String? = null,
        @Query("category") category: String? = null,
        @Query("filter") filter: String? = null,
        @Query("p1ReqID") p1ReqID: String? = null,
        @Query("fallbackType") fallbackType: String? = null,
        @Query("fallbackWord") fallbackWord: String? = null,
        @Query("fallbackCat") fallbackCat: String? = null,
        @Query("item") item: String? = null,
        @Query("pageType") pageType: String?,
    ): ResponseUniSuggest

    /**
     * Fetch Nearby Stores
     * @param params DaisoNearbyStoreParams
     * @return DaisoNearbyStoreResponse
     */
    @POST("{endpoint}")
    suspend fun fetchNearbyStores(
        @Path("endpoint") endpoint: String,
        @Body params: DaisoNearbyStoreParams
    ): DaisoNearbyStoreResponse

    /**
     * Search Inventories In Nearby Stores
     * @param params DaisoStoreZaikoParams
     * @return DaisoStoreZaikoResponse
     */
    @POST("{endpoint}")
    suspend fun fetchWarehouseInventories(
        @Path("endpoint") endpoint: String,
        @Body params: DaisoStoreZaikoParams
    ): DaisoStoreZaikoResponse

    /**
     * Search
     */
    @GET("?facet=category")
    suspend fun search(
        // Keyword search
        @Query("kw") q: String = "",
        // Category code
        @Query("fq.category_code") categoryCode: String = "",
        // Current page
        @Query("page") page: Int? = 1,
        // Item counts
        @Query("rows") rows: Int? = 20,
        // New Product Flag
        @Query("fq.new_sku_flag") newProduct: String?
    ): ResponseUniSearch

    /**
     * Suggest
     */
    @GET("?wt=json")
    suspend fun suggest(
        // Query
        @Query("kw") q: String,
        // Item counts
        @Query("rows") numberOfRows: Int,
        // Category counts
        @Query("dr_category") numberOfCategories: Int,
        // Category code
        @Query("fq_category") categoryCode: String?,
        // Model number counts
        @Query("dr_modelnumber") numberOfModelNumbers: Int,
    ): ResponseUniSuggest
}
