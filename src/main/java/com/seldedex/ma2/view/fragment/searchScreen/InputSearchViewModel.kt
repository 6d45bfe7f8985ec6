/*
 * Backs the search input screen by exposing the current query, the selected category, the rows for
 * a multi-type result list and the last error as LiveData. A blank query or a cleared text box
 * shows the stored search history. Any other query first checks the network, then asks the
 * repository for suggestions filtered by the current category, and turns the JSON reply into title
 * rows and content rows. suggestJob holds the single pending suggestion request, so a later query
 * or a history refresh can cancel it.
 */
package com.seldedex.ma2.view.fragment.searchScreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.seldedex.ma2.R
import com.seldedex.ma2.app.MAApplication
import com.seldedex.ma2.app.NetworkUtils
import com.seldedex.ma2.base.BaseViewModel
import com.seldedex.ma2.datasource.api.Result
import com.seldedex.ma2.datasource.api.exception.NoInternetException
import com.seldedex.ma2.datasource.api.model.UniCategorySearchData
import com.seldedex.ma2.datasource.api.model.UniInputSearchData
import com.seldedex.ma2.datasource.api.model.UniSearchBarCode
import com.seldedex.ma2.datasource.api.model.UniSearchCategory
import com.seldedex.ma2.datasource.api.model.UniSearchResultData
import com.seldedex.ma2.datasource.api.model.UniSearchWord
import com.seldedex.ma2.datasource.api.model.UniTitleSearchData
import com.seldedex.ma2.datasource.api.response.ResponseUniSuggest
import com.seldedex.ma2.datasource.api.response.ResponseUniSuggestData
import com.seldedex.ma2.datasource.local.ILocalStorage
import com.seldedex.ma2.datasource.local.LocalStorage
import com.seldedex.ma2.repository.IUniSearchRepository
import com.seldedex.ma2.repository.UniSearchRepository
import com.seldedex.ma2.utils.Constants
import com.seldedex.ma2.view.adapter.MultipleTypeSearchListAdapter
import com.seldedex.ma2.view.common.ShareDataHolder

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The repository and storage default to their singletons, and other implementations can be passed
 * in through the constructor.
 */
class InputSearchViewModel(
    private val uniSearchRepository: IUniSearchRepository = UniSearchRepository.getInstance(),
    private val localStorage: ILocalStorage = LocalStorage.getInstance()
) : BaseViewModel() {

    private val _queryString: MutableLiveData<String> = MutableLiveData()
    val queryString: LiveData<String> = _queryString

    private val _results: MutableLiveData<List<UniSearchResultData>> = MutableLiveData()
    val results: LiveData<List<UniSearchResultData>> = _results
    private val _category: MutableLiveData<UniSearchCategory?> = MutableLiveData()
    private val _exception: MutableLiveData<Exception?> = MutableLiveData()
    val exception: LiveData<Exception?> = _exception
    // The pending suggestion request, cancelled when a newer query or the history replaces it
    private var suggestJob: Job? = null

    /**
     * Values are set synchronously here, so the first observers see an empty query, no error and
     * an empty list.
     */
    init {
        _queryString.value = ""
        _exception.value = null
        _results.value = listOf()
    }

    fun initialize() {
        // get search history
        getAllSearchHistories()
    }

    val category: LiveData<UniSearchCategory?>
        get() = _category

    // Falls back to the shop's default category when none is selected (except DAISO)
    private fun getCategoryId(): String? {
        // With no category selected, THREEPPY yields Constants.THREEPPY_BRAND_CODE and
        // STANDARD_PRODUCTS yields Constants.STANDARD_PRODUCT_BRAND_CODE, while DAISO yields null.
        return when (ShareDataHolder.getShopType()) {
            ShopType.DAISO -> _category.value?.id
            ShopType.THREEPPY -> _category.value?.id ?: Constants.THREEPPY_BRAND_CODE
            ShopType.STANDARD_PRODUCTS -> _category.value?.id ?: Constants.STANDARD_PRODUCT_BRAND_CODE
        }
    }

    fun initializeCategory(categoryId: String) {
        val selectedCategory = uniSearchRepository.getSelectedCategory(categoryId)
        // The category is posted, so it reaches _category.value only later, and a search started
        // before then still uses the previous category.
        _category.postValue(selectedCategory)
    }

    fun onClearTextSearch() {
        getAllSearchHistories()
    }

    fun onClearCategory() {
        _category.postValue(null)
        // Setting the value synchronously matters because the onSearch call below reads
        // _category.value through getCategoryId.
        _category.value = null
        // Re-runs the last query without a category, and a blank query shows the history instead.
        _queryString.value?.let { onSearch(it) }
    }

    private fun getAllSearchHistories() {
        suggestJob?.cancel()
        val searchHistories = localStorage.getSearchHistories()
        val title = MAApplication.self().getString(R.string.search_history)
        val results = ArrayList<UniSearchResultData>()
        // The list is one history title row followed by one content row per stored entry, so an
        // empty history still shows the title.
        results.add(UniTitleSearchData(MultipleTypeSearchListAdapter.Type.TITLE, title))
        searchHistories.forEach { item ->
            results.add(UniInputSearchData(MultipleTypeSearchListAdapter.Type.CONTENT, item))
        }
        _results.postValue(results)
    }

    fun onSearch(q: String) {
        // Whitespace-only input such as "  " trims to empty and also shows the history.
        if (q.trim().isEmpty() || q.trim() == "") {
            getAllSearchHistories()
            return
        }
        // The query is stored before the network check, so it is kept even when the device is
        // offline.
        _queryString.postValue(q)
        // When offline, only the error is posted and the current results stay on screen.
        if (!NetworkUtils.isNetworkAvailable(MAApplication.self().applicationContext)) {
            _exception.postValue(
                NoInternetException(MAApplication.self().getString(R.string.msg_network_error))
            )
            return
        }
        // The repository call runs in a coroutine; results and errors reach observers via
        // postValue. An earlier request still pending is cancelled, so its answer cannot come last.
        suggestJob?.cancel()
        suggestJob = viewModelScope.launch {
            // getCategoryId is read when the coroutine runs, not when onSearch is called.
            when (val result =
                uniSearchRepository.suggest(q, getCategoryId())) {
                is Result.Success -> {
                    getAllSuggestions(result.data)
                }
                is Result.Error -> {
                    // On failure the previous results stay as they were.
                    _exception.postValue(result.exception)
                }
            }
        }
    }

    /**
     * onSearch does not save anything, so the caller decides when a query enters the history.
     */
    fun saveSearchQuery(q: String) {
        localStorage.saveSearchHistory(q)
    }

    private fun getAllSuggestions(suggest: ResponseUniSuggest) {
        val results = arrayListOf<UniSearchResultData>()
        // The suggestion payload is a JSON string inside the response, so it is parsed here a
        // second time.
        val data: ResponseUniSuggestData = Gson().fromJson(suggest.response, ResponseUniSuggestData::class.java)
        // categorySuggestions
        val categorySuggestions = data.category?.docs
        // The category section, with its title, is added only when at least one category item
        // exists.
        if (!categorySuggestions?.item.isNullOrEmpty()) {
            val title = MAApplication.self().getString(R.string.category)
            results.add(UniTitleSearchData(MultipleTypeSearchListAdapter.Type.TITLE, title))
            categorySuggestions?.item?.forEach { item ->
                results.add(UniCategorySearchData(MultipleTypeSearchListAdapter.Type.CONTENT, item))
            }
        }

        // word suggestions
        val wordSuggestions = data.keyword?.docs
        val modeNumberSuggestions = data.modelNumber?.docs
        // Keywords and model numbers share one keyword heading. For example, 0 words and 2 model
        // numbers give that title followed by 2 barcode rows.
        if (!wordSuggestions?.item.isNullOrEmpty() || !modeNumberSuggestions?.item.isNullOrEmpty()) {
            val title = MAApplication.self().getString(R.string.keyword)
            results.add(UniTitleSearchData(MultipleTypeSearchListAdapter.Type.TITLE, title))
            wordSuggestions?.item?.forEach { item ->
                results.add(
                    UniSearchWord(
                        MultipleTypeSearchListAdapter.Type.CONTENT,
                        item.word
                    )
                )
            }
            modeNumberSuggestions?.item?.forEach { item ->
                results.add(
                    UniSearchBarCode(
                        MultipleTypeSearchListAdapter.Type.CONTENT,
                        item.name,
                        item.code
                    )
                )
            }
        }
        // If every section is empty, the posted list is empty, which differs from the history
        // view, where the title row is always present.
        _results.postValue(results)
    }
}
