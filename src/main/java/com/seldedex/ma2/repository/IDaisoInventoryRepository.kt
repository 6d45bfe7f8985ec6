package com.seldedex.ma2.repository

import com.seldedex.ma2.datasource.api.Result
import com.seldedex.ma2.datasource.api.model.DaisoNearbyStoreParams
import com.seldedex.ma2.datasource.api.model.DaisoNearbyStoreResponse
import com.seldedex.ma2.datasource.api.model.DaisoStoreZaikoParams
import com.seldedex.ma2.datasource.api.model.DaisoStoreZaikoResponse

/**
 * ダイソー在庫API接続層のリポジトリインターフェース。
 */
interface IDaisoInventoryRepository {

    /** ダイソー在庫API。在庫情報を返す。 */
    suspend fun fetchWarehouseInventories(
        params: DaisoStoreZaikoParams
    ): Result<DaisoStoreZaikoResponse>

    /** ダイソー近隣店舗検索API。 */
    suspend fun fetchNearbyStores(
        params: DaisoNearbyStoreParams
    ): Result<DaisoNearbyStoreResponse>
}
