package com.seldedex.ma2.base

import com.seldedex.ma2.datasource.api.model.DaisoNearbyStoreResult
import com.seldedex.ma2.datasource.api.model.DaisoStoreZaikoResponse
import com.seldedex.ma2.datasource.api.response.ResponseHeader
import com.seldedex.ma2.datasource.api.response.ResponseSuggestHeader

/**
 * 親Repository
 */
abstract class BaseRepository {

    /**
     * Suggest - 成否の判定
     * @param params results
     */
    fun isSuggestSuccess(params: ResponseSuggestHeader) : Boolean =
        params.status == "0"

    /**
     * Search - 成否の判定
     * @param params results
     */
    fun isSearchSuccess(params: ResponseHeader?) : Boolean =
        params != null && params.status == 0

    /**
     * Zaiko - 成否の判定
     * @param params results
     */
    fun isZaikoSuccess(params: DaisoStoreZaikoResponse?) : Boolean =
        params?.result?.errorCode == "0"

    /**
     * Nearby Store - 成否の判定
     * @param result results
     */
    fun isNearbyStoreSuccess(result: DaisoNearbyStoreResult?) : Boolean =
        result?.errorCode == "0"
}
