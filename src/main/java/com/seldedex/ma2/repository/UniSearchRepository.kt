/*
 * Fetches the search category tree, splits it into three shop groups cached in LocalStorage, and
 * wraps the remote search, suggest and logging calls. The category getters read only what
 * LocalStorage holds, so they reflect the last successful run of fetchCategories or earlier stored
 * data. Network calls switch to Dispatchers.IO; search and suggest turn a failing response header
 * or a thrown exception into Result.Error, while the two log calls swallow failures. A lazily
 * created shared instance wires three API services and the local storage together.
 */
package com.seldedex.ma2.repository

import com.seldedex.ma2.base.BaseRepository
import com.seldedex.ma2.datasource.api.Result
import com.seldedex.ma2.datasource.api.RetrofitAPI
import com.seldedex.ma2.datasource.api.exception.APIException
import com.seldedex.ma2.datasource.api.model.UniSearchCategory
import com.seldedex.ma2.datasource.api.request.RequestLogTag
import com.seldedex.ma2.datasource.api.response.ResponseUniSearch
import com.seldedex.ma2.datasource.api.response.ResponseUniSuggest
import com.seldedex.ma2.datasource.api.service.APIService
import com.seldedex.ma2.datasource.local.ILocalStorage
import com.seldedex.ma2.datasource.local.LocalStorage
import com.seldedex.ma2.utils.Constants
import com.seldedex.ma2.utils.LogUtils
import com.seldedex.ma2.view.fragment.searchScreen.ShopType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * apiService serves category and search requests, apiSuggest serves suggestions and apiLog
 * receives log tags; getInstance takes all three from RetrofitAPI.
 */
class UniSearchRepository(
    private val apiService: APIService,
    private val apiSuggest: APIService,
    private val apiLog: APIService,
    private val localStorage: ILocalStorage
) :
    BaseRepository(), IUniSearchRepository {

    override suspend fun fetchCategories(): Result<ResponseUniSearch> =
        withContext(Dispatchers.IO) {
            try {
                val response = apiService.fetchCategories()
                LogUtils.d(response.toString())
                val categories = arrayListOf<UniSearchCategory>()
                // Copying into a new list lets the removals below leave response.facet.categories
                // intact, so the Success result still carries the full tree.
                categories.addAll(response.facet.categories)
                // Save allCategories
                LocalStorage.getInstance().saveAllCategories(categories)
                // Filter 3ppy categories
                val threeppyIndex =
                    categories.indexOfFirst { it.id == Constants.THREEPPY_BRAND_CODE }
                // Only when the brand root is found are its children stored and the root dropped;
                // if it is absent, the threeppy list from an earlier fetch stays in storage
                // unchanged.
                if (threeppyIndex != Constants.NO_ELEMENT) {
                    LocalStorage.getInstance()
                        .saveThreeppyCategories(categories[threeppyIndex].children)
                    // Removal shifts later elements left, which is why the standard index is
                    // looked up only after this step; for [A, 3ppy, B, Std], Std moves from index
                    // 3 to 2.
                    categories.removeAt(threeppyIndex)
                }
                // Filter standard products categories
                val standardIndex =
                    categories.indexOfFirst { it.id == Constants.STANDARD_PRODUCT_BRAND_CODE }
                if (standardIndex != Constants.NO_ELEMENT) {
                    LocalStorage.getInstance()
                        .saveStandardProductCategories(categories[standardIndex].children)
                    categories.removeAt(standardIndex)
                }
                // Save Daiso categories
                LocalStorage.getInstance().saveDaisoCategories(categories)

                // Storage writes happen before the header check, so a response reported as failed
                // still overwrites the cached lists; with a null header the status text passed on
                // is "null".
                return@withContext if (isSearchSuccess(response.responseHeader)) {
                    Result.Success(response)
                } else {
                    Result.Error(
                        APIException(
                            response.responseHeader?.status.toString(),
                            getExceptionMessage(
                                response.responseHeader?.status.toString(),
                                response.responseHeader?.message
                            )
                        )
                    )
                }
            } catch (e: Exception) {
                // Any exception here, including one thrown by a storage write, is logged and
                // returned as Result.Error instead of propagating.
                LogUtils.e(e.toString())
                return@withContext Result.Error(e)
            }
        }

    /**
     * allCategories was saved before the brand roots were removed, so it already holds those
     * roots, and the lists appended after it are their children; for roots [A, 3ppy] where 3ppy
     * has children x and y, the result is [A, 3ppy, x, y] plus the standard children.
     */
    override fun getAllCategories(): List<UniSearchCategory> {
        val categories = arrayListOf<UniSearchCategory>()
        categories.addAll(LocalStorage.getInstance().allCategories)
        categories.addAll(LocalStorage.getInstance().threeppyCategories)
        categories.addAll(LocalStorage.getInstance().standardProductCategories)
        return categories
    }

    override fun getCategories(type: ShopType): List<UniSearchCategory> {
        return when (type) {
            ShopType.DAISO -> LocalStorage.getInstance().daisoCategories
            ShopType.THREEPPY -> LocalStorage.getInstance().threeppyCategories
            ShopType.STANDARD_PRODUCTS -> LocalStorage.getInstance().standardProductCategories
        }
    }

    /**
     * The id is matched against the top level of the chosen shop list only, and the children of
     * the first match are returned; an unknown id gives an empty list. For THREEPPY that top level
     * is already the brand's children, so this returns their children.
     */
    override fun getSubCategories(type: ShopType, categoryId: String): List<UniSearchCategory> {
        val index = getCategories(type).indexOfFirst { it.id == categoryId }
        return if (index != Constants.NO_ELEMENT) {
            getCategories(type)[index].children
        } else {
            emptyList()
        }
    }

    /**
     * The search runs over the combined list from getAllCategories, so the first match wins;
     * allCategories entries come before the brand children when an id appears in both.
     */
    override fun getSelectedCategory(categoryId: String): UniSearchCategory? {
        val index = getAllCategories().indexOfFirst { it.id == categoryId }
        return if (index != Constants.NO_ELEMENT) {
            getAllCategories()[index]
        } else {
            null
        }
    }

    override suspend fun suggest(q: String, categoryId: String?): Result<ResponseUniSuggest> =
        withContext(Dispatchers.IO) {
            try {
                // A null categoryId is sent as an empty string; the numeric arguments are fixed
                // for every request.
                val response =
                    apiSuggest.suggest(
                        q,
                        20,
                        10,
                        categoryId ?: "",
                        10
                    )
                // Unlike the search methods, the status is passed on as is, with no conversion to
                // text.
                return@withContext if (isSuggestSuccess(response.responseHeader)) {
                    Result.Success(response)
                } else {
                    Result.Error(
                        APIException(
                            response.responseHeader.status,
                            getExceptionMessage(
                                response.responseHeader.status,
                                response.responseHeader.message
                            )
                        )
                    )
                }
            } catch (e: Exception) {
                return@withContext Result.Error(e)
            }
        }

    override fun getSearchHistories(): List<String> {
        return localStorage.getSearchHistories()
    }

    override suspend fun searchResult(
        q: String,
        categoryCode: String,
        page: Int?,
        isNew: Boolean
    ): Result<ResponseUniSearch> =
        withContext(Dispatchers.IO) {
            try {
                // The flag picks one of two Constants values for the newProduct query argument.
                val newProduct = if (isNew) {
                    Constants.NEW_PRODUCT
                } else {
                    Constants.NONE_NEW_PRODUCT
                }
                // page is forwarded even when null.
                val response = apiService.search(
                    q,
                    categoryCode,
                    page,
                    newProduct = newProduct
                )
                LogUtils.d(response.toString())
                return@withContext if (isSearchSuccess(response.responseHeader)) {
                    Result.Success(response)
                } else {
                    Result.Error(
                        APIException(
                            response.responseHeader?.status.toString(),
                            getExceptionMessage(
                                response.responseHeader?.status.toString(),
                                response.responseHeader?.message
                            )
                        )
                    )
                }
            } catch (e: Exception) {
                return@withContext Result.Error(e)
            }
        }

    /**
     * Same flow as searchResult, but without a page argument and always with the non-new product
     * flag.
     */
    override suspend fun searchResultCategories(
        q: String,
        categoryCode: String
    ): Result<ResponseUniSearch> =
        withContext(Dispatchers.IO) {
            try {
                val response =
                    apiService.search(q, categoryCode, newProduct = Constants.NONE_NEW_PRODUCT)
                LogUtils.d(response.toString())
                return@withContext if (isSearchSuccess(response.responseHeader)) {
                    Result.Success(response)
                } else {
                    Result.Error(
                        APIException(
                            response.responseHeader?.status.toString(),
                            getExceptionMessage(
                                response.responseHeader?.status.toString(),
                                response.responseHeader?.message
                            )
                        )
                    )
                }
            } catch (e: Exception) {
                return@withContext Result.Error(e)
            }
        }

    /**
     * Exceptions are caught and dropped, so a failed log request never reaches the caller and the
     * search flow carries on.
     */
    override suspend fun searchResultLog(params: RequestLogTag) {
        withContext(Dispatchers.IO) {
            try {
                apiLog.log(
                    params.uID,
                    params.newID,
                    params.loginID,
                    params.reqURL,
                    params.refURL,
                    params.count,
                    params.display,
                    numHit = params.numHit,
                    numDisp = params.numDisp,
                    numPage = params.numPage,
                    searchResult = params.searchResult,
                    word = params.word,
                    category = params.category,
                    filter = params.filter,
                    p1ReqID = params.p1ReqID,
                    fallbackType = params.fallbackType,
                    fallbackWord = params.fallbackWord,
                    fallbackCat = params.fallbackCat,
                    pageType = params.pageType
                )
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Sends the shared identity and URL fields plus item instead of the search-result fields used
     * by searchResultLog; failures are dropped the same way.
     */
    override suspend fun resultDetailLog(params: RequestLogTag) {
        withContext(Dispatchers.IO) {
            try {
                apiLog.log(
                    params.uID,
                    params.newID,
                    params.loginID,
                    params.reqURL,
                    params.refURL,
                    params.count,
                    params.display,
                    item = params.item,
                    pageType = params.pageType
                )
            } catch (_: Exception) {
            }
        }
    }

    /**
     * status is ignored; the server message is returned, or an empty string when none was sent.
     */
    private fun getExceptionMessage(status: String, errorMessage: String?): String {
        return errorMessage ?: ""
    }

    companion object {
        private var instance: UniSearchRepository? = null

        /**
         * The first call builds the repository from the RetrofitAPI and LocalStorage singletons,
         * and every later call returns that same object.
         */
        fun getInstance(): UniSearchRepository {
            if (instance == null) {
                val apiService = RetrofitAPI.instance.apiService
                val apiSuggest = RetrofitAPI.instance.apiSuggest
                val apiLog = RetrofitAPI.instance.apiLog
                val localStorage = LocalStorage.getInstance()
                instance =
                    UniSearchRepository(apiService, apiSuggest, apiLog, localStorage)
            }
            return instance!!
        }
    }
}
