package com.seldedex.ma2.repository

import com.seldedex.ma2.datasource.api.Result
import com.seldedex.ma2.datasource.api.model.UniSearchCategory
import com.seldedex.ma2.datasource.api.request.RequestLogTag
import com.seldedex.ma2.datasource.api.response.ResponseUniSearch
import com.seldedex.ma2.datasource.api.response.ResponseUniSuggest
import com.seldedex.ma2.view.fragment.searchScreen.ShopType

/**
 * ユニ商品検索のリポジトリインターフェース。
 */
interface IUniSearchRepository {
    /*
     * 検索履歴
     */
    fun getSearchHistories(): List<String>

    /*
     * 検索サジェスト
     */
    suspend fun suggest(q: String, categoryId: String? = null): Result<ResponseUniSuggest>

    /*
     * 検索結果
     */
    suspend fun searchResult(q: String, categoryCode: String, page: Int?, isNew: Boolean): Result<ResponseUniSearch>

    // リクエスト
    /**
     * 検索結果(リクエスト)
     */
    suspend fun searchResultLog(params: RequestLogTag)

    /**
     * 詳細(リクエスト)
     */
    suspend fun resultDetailLog(params: RequestLogTag)

    /**
     * カテゴリ一覧情報を取得する
     */
    suspend fun fetchCategories(): Result<ResponseUniSearch>

    /*
     * カテゴリ一覧
     */
    fun getAllCategories(): List<UniSearchCategory>

    /*
     * カテゴリ一覧(店舗種別ごと)
     */
    fun getCategories(type: ShopType): List<UniSearchCategory>

    /*
     * サブカテゴリーの取得(カテゴリ選択時)
     */
    fun getSubCategories(type: ShopType, categoryId: String): List<UniSearchCategory>

    /*
     * 選択状態のカテゴリーを取得
     */
    fun getSelectedCategory(categoryId: String): UniSearchCategory?

    /*
     * 検索結果(カテゴリー別)
     */
    suspend fun searchResultCategories(q: String, categoryCode: String): Result<ResponseUniSearch>
}
