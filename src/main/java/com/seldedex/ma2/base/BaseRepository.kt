package com.seldedex.ma2.base

import com.seldedex.ma2.datasource.api.model.DaisoNearbyStoreResult
import com.seldedex.ma2.datasource.api.model.DaisoStoreZaikoResponse
import com.seldedex.ma2.datasource.api.response.ResponseHeader
import com.seldedex.ma2.datasource.api.response.ResponseSuggestHeader
import com.seldedex.ma2.utils.Constants

/**
 * 親Repository
 */
abstract class BaseRepository {

    /**
     * Suggest - 成否の判定
     * @param params results
     */
    fun isSuggestSuccess(params: ResponseSuggestHeader) : Boolean =
        params.status == Constants.SUGGEST_SUCCESS

    /**
     * Search - 成否の判定
     * @param params results
     */
    fun isSearchSuccess(params: ResponseHeader?) : Boolean =
        params != null && params.status == Constants.SEARCH_SUCCESS

    /**
     * Zaiko - 成否の判定
     * @param params results
     */
    fun isZaikoSuccess(params: DaisoStoreZaikoResponse?) : Boolean =
        params?.result?.errorCode == Constants.ZAIKO_SUCCESS

    /**
     * Nearby Store - 成否の判定
     * @param result results
     */
    fun isNearbyStoreSuccess(result: DaisoNearbyStoreResult?) : Boolean =
        result?.errorCode == Constants.ZAIKO_SUCCESS
}
