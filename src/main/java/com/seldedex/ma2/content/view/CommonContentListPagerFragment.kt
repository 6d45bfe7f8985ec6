/*
 * Loads the content categories once the view exists, then builds one ViewPager2 page and one tab
 * for each category, in the order the server lists them. The list state view covers loading, an
 * empty category list and failure, and its reload button repeats the load. Every callback reads
 * the binding, which onDestroyView clears, so an answer that arrives after the view is gone does
 * nothing.
 */
package com.seldedex.ma2.content.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.seldedex.ma2.R
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.analytics.NautilusBasicAnalyticsEvent
import com.seldedex.ma2.content.ContentApiError
import com.seldedex.ma2.content.ContentCategory
import com.seldedex.ma2.content.NautilusContent
import com.seldedex.ma2.content.databinding.FragmentCommonContentListPagerBinding
import com.seldedex.ma2.view.ListLoadState

/**
 * お知らせ一覧: one tab and page per content category, each page a ContentListFragment. The
 * toolbar opens the favorite content list.
 */
class CommonContentListPagerFragment : Fragment() {
    companion object {
        fun newInstance(): Fragment = CommonContentListPagerFragment()
    }

    private var binding: FragmentCommonContentListPagerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCommonContentListPagerBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            toolbar.title = getString(R.string.content_list_title)
            // Adds a single text item that always shows. Because it is the only item, any tap on
            // the toolbar menu opens the favorite list.
            toolbar.menu.add(R.string.content_favorite_list_title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            toolbar.setOnMenuItemClickListener {
                startActivity(FavoriteContentListActivity.createIntent(requireContext()))
                true
            }
            listStateView.initEmpty(getString(R.string.content_list_empty_title), getString(R.string.content_list_empty_message))
            listStateView.initError(
                getString(R.string.content_list_error_title), getString(R.string.content_list_error_message),
                getString(R.string.content_reload)
            ) { loadCategories() }
        }
        // The screen-shown event is sent once per view creation, before the categories are known.
        NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.ShowContentsListAll())
        loadCategories()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun loadCategories() {
        binding?.listStateView?.state(ListLoadState.LOADING)
        NautilusContent.getContentCategoryList(object : NautilusContent.CategoryListResponseListener {
            override fun onSuccess(result: List<ContentCategory>) {
                val binding = binding ?: return
                // An empty result shows the empty state, but the adapter is still set, with zero
                // pages.
                binding.listStateView.state(if (result.isEmpty()) ListLoadState.EMPTY else ListLoadState.LOADED)
                // The adapter captures this result list, and page positions index straight into
                // it.
                binding.pager.adapter = object : FragmentStateAdapter(this@CommonContentListPagerFragment) {
                    override fun getItemCount() = result.size
                    override fun createFragment(position: Int) = ContentListFragment.newInstance(result[position].categoryId)
                }
                // Sends the category event with the name of the page the user lands on.
                binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) =
                        NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.ShowContentsListCategory(listOf(result[position].categoryName)))
                })
                // Tab titles come from the same result list, so tabs and pages stay in step by
                // position.
                TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                    tab.text = result[position].categoryName
                }.attach()
            }

            // API errors and transport failures end the same way: the error state with its reload
            // button.
            override fun onApiProcessFailure(error: ContentApiError) {
                binding?.listStateView?.state(ListLoadState.ERROR)
            }

            override fun onFailure(e: Exception) {
                binding?.listStateView?.state(ListLoadState.ERROR)
            }
        })
    }
}
