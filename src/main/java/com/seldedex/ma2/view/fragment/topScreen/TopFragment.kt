/*
 * Builds the home tab from TopViewModel and the activity's MainViewModel: a banner carousel, the
 * favorite stores and a category's contents. Each view-model StateFlow is collected through
 * collect only while the view is started. A null list means still loading; an empty store list
 * shows the no-favorite state. Exceptions are toasted and then cleared on the view model. Pull to
 * refresh, and every resume after the first, ask the view model to fetch again. The initial load
 * runs only while the view model holds no store list.
 */
package com.seldedex.ma2.view.fragment.topScreen

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldedex.ma2.amplitute.CustomAnalyticsEvent
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.app.MainViewModel
import com.seldedex.ma2.appnavigation.NautilusNavigation
import com.seldedex.ma2.banner.Banner
import com.seldedex.ma2.banner.NautilusBannerViewActionListener
import com.seldedex.ma2.banner.api.AppParam
import com.seldedex.ma2.banner.api.WebParam
import com.seldedex.ma2.banner.view.NautilusBannerCarouselView
import com.seldedex.ma2.base.BaseFragment
import com.seldedex.ma2.content.view.CommonContentListPagerActivity
import com.seldedex.ma2.databinding.FragmentTopBinding
import com.seldedex.ma2.navigation.CoreAppNavigation
import com.seldedex.ma2.shop.Shop
import com.seldedex.ma2.view.adapter.FavoriteStoreListAdapter
import com.seldedex.ma2.view.common.ShareDataHolder
import com.seldedex.ma2.view.fragment.searchScreen.SearchActivity
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ホーム: the banner carousel, the favorite stores (each opens its detail or the stock search in
 * it) and the contents of TopViewModel's category. Pull to refresh fetches them again; a list not
 * loaded yet shows its progress, and the messages of the view model's errors are shown once.
 */
class TopFragment : BaseFragment<FragmentTopBinding>() {
    companion object {
        fun newInstance() = TopFragment()
    }

    /**
     * Scoped to the fragment, so loaded lists outlive a recreated view; initialize relies on that
     * to skip reloading.
     */
    private val viewModel: TopViewModel by viewModels()
    /**
     * Shared with the activity and supplies the notification badge flag.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val storeAdapter = FavoriteStoreListAdapter()
    private val contentAdapter = HomeContentAdapter()
    /**
     * False until the first onResume, which follows the initial load, so that resume does not
     * refresh twice.
     */
    private var isResumedOnce = false

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTopBinding.inflate(inflater, container, false)

    override fun initialize() {
        binding.apply {
            rvFavoriteStoreList.layoutManager = LinearLayoutManager(context)
            rvFavoriteStoreList.adapter = storeAdapter
            rvContents.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvContents.adapter = contentAdapter
            rvContents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only the start of a drag is counted, not every scroll step.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) NautilusAnalytics.sendEvent(CustomAnalyticsEvent.SwipeContents())
                }
            })
            readMore.setOnClickListener { startActivity(CommonContentListPagerActivity.createIntent(it.context)) }
            pullToRefresh.setOnRefreshListener {
                viewModel.onRefresh()
                // The carousel kept by the view model is reinitialized along with the lists.
                viewModel.bannerView?.initialize()
                // The lists stay shown while they load again.
                pullToRefresh.isRefreshing = false
            }
            iconNotification.setOnClickListener { NautilusNavigation.navigate(CoreAppNavigation.NOTIFICATION_LIST.path) }
            btnSearchStore.setOnClickListener {
                NautilusAnalytics.sendEvent(CustomAnalyticsEvent.TapSearchStore())
                NautilusNavigation.navigate(CoreAppNavigation.SHOP_SEARCH.path)
            }
            btnShopEntry.setOnClickListener {
                NautilusAnalytics.sendEvent(CustomAnalyticsEvent.TapAddFavoriteStore())
                NautilusNavigation.navigate(CoreAppNavigation.SHOP_SEARCH.path)
            }
        }
        storeAdapter.onStoreSearchClickListener = object : FavoriteStoreListAdapter.OnStoreSearchClickListener {
            override fun onItemClickListener(shop: Shop) {
                NautilusAnalytics.sendEvent(CustomAnalyticsEvent.TapFavoriteStoreInformation(shop.shopId.toString(), shop.shopName))
                // Navigates by a route string built from the shop id.
                NautilusNavigation.navigate("shop_detail:${shop.shopId}")
            }
        }
        storeAdapter.onInventorySearchClickListener = object : FavoriteStoreListAdapter.OnInventorySearchClickListener {
            override fun onItemClickListener(shop: Shop) {
                NautilusAnalytics.sendEvent(CustomAnalyticsEvent.TapFavoriteStoreStock(shop.shopId.toString(), shop.shopName))
                // The tapped shop becomes the chosen store that the search screens read from
                // ShareDataHolder, so it is set before the activity starts.
                ShareDataHolder.shop = shop
                startActivity(SearchActivity.createIntent(requireContext()))
            }
        }
        addBannerView()
        mainViewModel.isVisibleBadge.observe(viewLifecycleOwner) { binding.iconNotificationBadge.isVisible = it }
        // null shows the progress, an empty list the no-favorite message, anything else the list.
        collect(viewModel.stores) { stores ->
            binding.llStoreListLoading.root.isVisible = stores == null
            binding.rvFavoriteStoreList.isVisible = !stores.isNullOrEmpty()
            binding.llNoFavoriteStore.isVisible = stores?.isEmpty() == true
            storeAdapter.mList = stores.orEmpty()
        }
        collect(viewModel.contents) { contents ->
            binding.llContentListLoading.root.isVisible = contents == null
            binding.rvContents.isVisible = !contents.isNullOrEmpty()
            // The read-more link appears only when there is at least one content.
            binding.readMore.isVisible = !contents.isNullOrEmpty()
            contentAdapter.contentList = contents.orEmpty()
        }
        collect(viewModel.categoryName) { binding.txtContentCategoryTitle.text = it }
        // A StateFlow replays its current value to each new collector, e.g. when the view starts
        // again, so the view model is asked to clear the error after the toast.
        collect(viewModel.exception) { e ->
            e ?: return@collect
            Toast.makeText(requireContext(), e.message, Toast.LENGTH_LONG).show()
            viewModel.clearException()
        }
        collect(viewModel.categoriesException) { e ->
            e ?: return@collect
            Toast.makeText(requireContext(), e.message, Toast.LENGTH_LONG).show()
            viewModel.clearCategoryException()
        }
        if (viewModel.stores.value == null) viewModel.initialize()
    }

    override fun onResume() {
        super.onResume()
        // The favorites may have changed on the shop screens.
        if (isResumedOnce) viewModel.onRefreshFavoriteShop()
        isResumedOnce = true
    }

    /** A new carousel for each view, as it opens links from this screen's activity. */
    private fun addBannerView() {
        val bannerView = NautilusBannerCarouselView(requireContext())
        // The view model holds the carousel so pull to refresh can reinitialize it.
        viewModel.bannerView = bannerView
        bannerView.setBannerActionListener(object : NautilusBannerViewActionListener {
            // Both web-link callbacks return false; only in-app links are handled here, by
            // navigating to their transParam when one is present.
            override fun onClickBannerInternalLink(banner: Banner, webLink: WebParam) = false
            override fun onClickBannerExternalLink(banner: Banner, webLink: WebParam) = false
            override fun onClickBannerInAppLink(banner: Banner, appLink: AppParam) {
                appLink.transParam?.let { NautilusNavigation.navigate(it) }
            }
        })
        binding.layoutBannerContainer.addView(bannerView)
        bannerView.initialize()
    }

    /**
     * Collection starts each time the view reaches STARTED and is cancelled when it stops; on
     * return the latest value arrives first.
     */
    private fun <T> collect(flow: StateFlow<T>, action: suspend (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect(action) }
        }
    }
}
