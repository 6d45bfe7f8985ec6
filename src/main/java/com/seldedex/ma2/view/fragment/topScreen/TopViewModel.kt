/*
 * Holds the top screen's state as StateFlows: favorite shops, Nautilus content with its title, and
 * separate errors for a refresh and for categories. onRefresh and initialize each launch the three
 * fetches on a new IO coroutine, in different orders. The shop and content fetches report through
 * a listener or callbacks, and those write the flows. Observers read the read-only views and call
 * the clear functions once they have handled an error.
 */
package com.seldedex.ma2.view.fragment.topScreen

import com.seldedex.ma2.R
import com.seldedex.ma2.app.MAApplication
import com.seldedex.ma2.app.NetworkUtils
import com.seldedex.ma2.banner.view.NautilusBannerCarouselView
import com.seldedex.ma2.base.BaseViewModel
import com.seldedex.ma2.content.Content
import com.seldedex.ma2.content.ContentFetcher
import com.seldedex.ma2.datasource.api.Result
import com.seldedex.ma2.datasource.api.exception.NoInternetException
import com.seldedex.ma2.datasource.local.LocalStorage
import com.seldedex.ma2.repository.UniSearchRepository
import com.seldedex.ma2.shop.NautilusFavoriteShopSortOrder
import com.seldedex.ma2.shop.NautilusShop
import com.seldedex.ma2.shop.Shop
import com.seldedex.ma2.shop.ShopApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TopViewModel(
    private val uniSearchRepository: UniSearchRepository = UniSearchRepository.getInstance()
):
    BaseViewModel() {
    companion object {
        val DAISO_ALIAS = "daiso"
    }

    /**
     * Written only by onRefresh. It stays set until clearException or the next onRefresh clears
     * it.
     */
    val exception: StateFlow<Exception?>
        get() = _exception
    private val _exception = MutableStateFlow<Exception?>(null)
    fun clearException() { _exception.value = null }

    private val _stores = MutableStateFlow<List<Shop>?>(null)
    val stores: StateFlow<List<Shop>?>
        get() = _stores

    private val _contents = MutableStateFlow<List<Content>?>(null)
    val contents: StateFlow<List<Content>?>
        get() = _contents

    var bannerView : NautilusBannerCarouselView ?= null


    /**
     * Holds a no-network error, or a repository error, but the repository error is kept only when
     * LocalStorage has no categories.
     */
    private val _categoriesException = MutableStateFlow<Exception?>(null)
    val categoriesException: StateFlow<Exception?>
        get() = _categoriesException
    fun clearCategoryException() { _categoriesException.value = null }

    private val _categoryName = MutableStateFlow<String?>(null)
    val categoryName: StateFlow<String?>
        get() = _categoryName

    /**
     * Every time this function is called, it clears the last error and
     * re-executes the fetches in the function body.
     **/
    fun onRefresh() {

        // Cleared first, so an error from an earlier attempt does not stay visible after a retry
        // that succeeds.
        _exception.value = null
        val context = MAApplication.self().applicationContext
        // With no network, none of the fetches start and only the exception flow changes.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            _exception.value = NoInternetException(
                MAApplication.self().getString(R.string.msg_network_error)
            )
            return
        }
        // Each call launches on its own new scope, so overlapping refreshes run their fetch
        // sequences side by side.
        CoroutineScope(Dispatchers.IO).launch {
            fetchFavoriteShops()
            fetchContentNautilus()
            fetchCategories()
        }
    }

    /**
     * Has no network check, so an offline failure is reported only through the shop listener.
     */
    fun onRefreshFavoriteShop() {
        CoroutineScope(Dispatchers.IO).launch {
            fetchFavoriteShops()
        }
    }

    /**
     * Has no network check of its own and fetches categories before content, unlike onRefresh.
     * fetchCategories still checks the network itself.
     */
    fun initialize() {
        CoroutineScope(Dispatchers.IO).launch {
            fetchFavoriteShops()
            fetchCategories()
            fetchContentNautilus()
        }
    }

    /**
     * Failures only turn a never-loaded null into an empty list, so observers stop waiting. A list
     * that loaded earlier survives later failures: if the first call fails, the value becomes an
     * empty list, but after one success a failure keeps the shops.
     */
    private val onFavoriteShopsResponseListener =
        object : NautilusShop.ShopListResponseListener {
            override fun onApiProcessFailure(error: ShopApiError) {
                if (_stores.value == null) {
                    _stores.value = listOf()
                }
            }

            override fun onFailure(exception: Exception) {
                if (_stores.value == null) {
                    _stores.value = listOf()
                }
            }

            override fun onSuccess(shops: List<Shop>) {
                _stores.value = shops
            }
        }

    private fun fetchFavoriteShops() {
        NautilusShop.getFavoriteShopList(
            sortOrder = NautilusFavoriteShopSortOrder.ASCENDING,
            listener = onFavoriteShopsResponseListener
        )
    }

    /**
     * A Success writes nothing here, so an earlier categoriesException stays until it is cleared.
     */
    private suspend fun fetchCategories() {
        val context = MAApplication.self().applicationContext
        if (!NetworkUtils.isNetworkAvailable(context)) {
            _categoriesException.value = NoInternetException(
                MAApplication.self().getString(R.string.msg_network_error)
            )
            return
        }
        when (val result = uniSearchRepository.fetchCategories()) {
            is Result.Success -> { }
            is Result.Error -> {
                // When categories are already stored locally, the error is hidden and null is
                // written, so the screen can go on with the stored categories.
                if (LocalStorage.getInstance()
                        .allCategories.isEmpty()
                ) {
                    _categoriesException.value = result.exception
                } else {
                    _categoriesException.value = null
                }
            }
        }
    }

    private fun fetchContentNautilus() {
        // The success callback writes both the list and its title. The failure callback, like the
        // shop listener, only turns a null list into an empty one.
        ContentFetcher(DAISO_ALIAS).onFetch({ contentTitle, content ->
            _contents.value = content
            _categoryName.value = contentTitle
        }, { _ ->
            if (_contents.value == null) {
                _contents.value = listOf()
            }
        })
    }
}
