/*
 * Runs two inventory API calls on the IO dispatcher and turns each response, or any exception
 * thrown during the call, into a Result. Both methods pass an endpoint constant and the caller's
 * params to APIService, then judge success with a helper check. On failure they build an
 * APIException from response.result when it is present, otherwise from fixed constants. A single
 * shared instance is created lazily through getInstance.
 */
package com.seldedex.ma2.repository

import com.seldedex.ma2.base.BaseRepository
import com.seldedex.ma2.datasource.api.Result
import com.seldedex.ma2.datasource.api.RetrofitAPI
import com.seldedex.ma2.datasource.api.RetrofitConstants
import com.seldedex.ma2.datasource.api.exception.APIException
import com.seldedex.ma2.datasource.api.model.DaisoNearbyStoreParams
import com.seldedex.ma2.datasource.api.model.DaisoNearbyStoreResponse
import com.seldedex.ma2.datasource.api.model.DaisoStoreZaikoParams
import com.seldedex.ma2.datasource.api.model.DaisoStoreZaikoResponse
import com.seldedex.ma2.datasource.api.service.APIService
import com.seldedex.ma2.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ダイソー在庫API接続層の Repository 実装。
 */
class DaisoInventoryRepository(
    private val apiService: APIService
) : BaseRepository(), IDaisoInventoryRepository {

    override suspend fun fetchWarehouseInventories(params: DaisoStoreZaikoParams): Result<DaisoStoreZaikoResponse> =
        withContext(Dispatchers.IO) {
            try {
                val response = apiService.fetchWarehouseInventories(
                    RetrofitConstants.DAISO_ZAIKO_API_ENDPOINT,
                    params
                )
                if (isZaikoSuccess(response)) {
                    Result.Success(response)
                } else {
                    // If response.result is non-null, its own errorCode and errorMessage are used;
                    // only a null result falls back to the ZAIKO_FAILED code with the generic
                    // message.
                    val err = response.result?.let { APIException(it.errorCode, it.errorMessage) }
                        ?: APIException(
                            Constants.ZAIKO_FAILED, Constants.FAILED_TO_COMMUNICATE_INVENTORY_INFORMATION
                        )
                    Result.Error(err)
                }
            } catch (e: Exception) {
                // Any exception thrown by the call or the check ends here, with an empty error
                // code instead of ZAIKO_FAILED but with the same message.
                Result.Error(APIException("", Constants.FAILED_TO_COMMUNICATE_INVENTORY_INFORMATION))
            }
        }

    override suspend fun fetchNearbyStores(params: DaisoNearbyStoreParams): Result<DaisoNearbyStoreResponse> =
        withContext(Dispatchers.IO) {
            try {
                val response = apiService.fetchNearbyStores(
                    RetrofitConstants.DAISO_NEARBY_API_ENDPOINT,
                    params
                )
                // body 内の result が存在し、かつ成功判定を満たす場合のみ成功とする
                if (response.body?.result != null && isNearbyStoreSuccess(response.body.result)) {
                    Result.Success(response)
                } else {
                    // Success is judged from body.result, but the failure detail comes from the
                    // top-level response.result, so a failing body can still yield the fallback
                    // error.
                    val err = response.result?.let { APIException(it.errorCode, it.errorMessage) }
                        ?: APIException(
                            Constants.ZAIKO_FAILED, Constants.FAILED_TO_COMMUNICATE_INVENTORY_INFORMATION
                        )
                    Result.Error(err)
                }
            } catch (e: Exception) {
                Result.Error(APIException("", Constants.FAILED_TO_COMMUNICATE_INVENTORY_INFORMATION))
            }
        }

    companion object {
        private var INSTANCE: DaisoInventoryRepository? = null

        /**
         * Builds the instance on the first call and returns that same object on every later call.
         */
        fun getInstance(): DaisoInventoryRepository {
            if (INSTANCE == null) {
                INSTANCE = DaisoInventoryRepository(
                    apiService = RetrofitAPI.instance.daisoApiService
                )
            }
            // The non-null assertion holds because the branch above assigns INSTANCE whenever it
            // was null.
            return INSTANCE!!
        }
    }
}
