/*
 * Shows contents in a RecyclerView, either for one category or, with no category argument, for the
 * favorites. Every load first fetches the favorite list to mark the rows. The favorites screen
 * then shows that list itself, while a category screen asks for one page of PAGE_SIZE rows at an
 * offset equal to the number of rows already held. Reaching the last row loads the next page only
 * while the previous page was full and no load is running. The category list is read once per
 * view, for the favorite events.
 */
package com.seldedex.ma2.content.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.load
import com.seldedex.ma2.R
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.analytics.NautilusBasicAnalyticsEvent
import com.seldedex.ma2.content.Content
import com.seldedex.ma2.content.ContentApiError
import com.seldedex.ma2.content.ContentCategory
import com.seldedex.ma2.content.ContentType
import com.seldedex.ma2.content.NautilusContent
import com.seldedex.ma2.core.datetime.DatetimeUtil
import com.seldedex.ma2.databinding.ViewContentListItemBinding
import com.seldedex.ma2.view.ListLoadState
import com.seldedex.ma2.view.NautilusListStateView

/**
 * The contents of one category, newest first, a page at a time as the list reaches its end; or,
 * made by newFavoriteInstance, the favorite contents. Pull to refresh loads from the start. A
 * failed load keeps the rows already shown and shows the error only when there are none.
 */
class ContentListFragment : Fragment() {
    companion object {
        private const val ARG_CATEGORY_ID = "category_id"
        /**
         * This is the page length sent as limit. A category answer of exactly this many rows lets
         * the next page be requested, so a final page of exactly 20 costs one more request that
         * returns nothing.
         */
        private const val PAGE_SIZE = 20

        fun newInstance(categoryId: Int) = ContentListFragment().apply { arguments = bundleOf(ARG_CATEGORY_ID to categoryId) }

        /**
         * Sets no arguments, which leaves categoryId null; that null selects favorite mode
         * everywhere below.
         */
        fun newFavoriteInstance() = ContentListFragment()
    }

    /**
     * Read from the arguments on each access. It is null only when the fragment has no arguments
     * at all.
     */
    private val categoryId get() = arguments?.getInt(ARG_CATEGORY_ID)
    /**
     * Created with the fragment, not the view, so the rows survive the view being destroyed and
     * rebuilt.
     */
    private val adapter = ContentListAdapter()
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var stateView: NautilusListStateView? = null
    /**
     * True only after a full page of a category; the favorites never page.
     */
    private var hasMore = false
    /**
     * Guards onReachEnd, so binding the last row again while a page is in flight does not start a
     * second load.
     */
    private var loading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_content_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).apply { setOnRefreshListener { load(true) } }
        stateView = view.findViewById<NautilusListStateView>(R.id.state_view).apply {
            initEmpty(
                getString(R.string.content_list_empty_title),
                getString(if (categoryId == null) R.string.content_favorite_list_empty_message else R.string.content_list_empty_message)
            )
            initError(
                getString(R.string.content_list_error_title), getString(R.string.content_list_error_message),
                getString(R.string.content_reload)
            ) { load(true) }
        }
        view.findViewById<RecyclerView>(R.id.recycler).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        // Fired from onBindViewHolder when the last row binds.
        adapter.onReachEnd = { if (hasMore && !loading) load(false) }
        // The names of the categories go with the favorite taps' events.
        NautilusContent.getContentCategoryList(object : NautilusContent.CategoryListResponseListener {
            override fun onSuccess(result: List<ContentCategory>) {
                adapter.categories = result
            }

            override fun onApiProcessFailure(error: ContentApiError) {}
            override fun onFailure(e: Exception) {}
        })
        load(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        swipeRefresh = null
        stateView = null
    }

    private fun load(fromStart: Boolean) {
        loading = true
        // The loading state shows only when there are no rows yet, so paging and refreshing keep
        // the list visible.
        if (adapter.contents.isEmpty()) stateView?.state(ListLoadState.LOADING)
        val listener = object : NautilusContent.ContentListResponseListener {
            override fun onSuccess(result: List<Content>) {
                loading = false
                swipeRefresh?.isRefreshing = false
                // Favorite mode never pages. For example, a category page of 20 rows sets hasMore,
                // and a page of 7 clears it.
                hasMore = categoryId != null && result.size == PAGE_SIZE
                // A load from the start replaces the rows; any other load appends to them. Setting
                // contents redraws the whole list.
                adapter.contents = if (fromStart) result else adapter.contents + result
                stateView?.state(if (adapter.contents.isEmpty()) ListLoadState.EMPTY else ListLoadState.LOADED)
            }

            override fun onApiProcessFailure(error: ContentApiError) = onFailure(Exception(error.errorMessage))

            override fun onFailure(e: Exception) {
                loading = false
                swipeRefresh?.isRefreshing = false
                // When rows are already shown, a failure only stops the spinner and keeps them.
                if (adapter.contents.isEmpty()) stateView?.state(ListLoadState.ERROR)
            }
        }
        // The favorite marks are read first, so the rows show them as they appear.
        NautilusContent.getFavoriteContentList(object : NautilusContent.ContentListResponseListener by listener {
            override fun onSuccess(result: List<Content>) {
                // Replaced on every load with the server's pairs of type and id.
                adapter.favorites = result.map { it.contentType to it.contentId }.toMutableSet()
                // In favorite mode the favorite list itself is the result, used as a fresh full
                // list.
                val id = categoryId ?: return listener.onSuccess(result)
                // The offset is 0 for a load from the start, otherwise the number of rows held.
                // For example, after two full pages the third request asks for offset 40 and limit
                // 20.
                NautilusContent.getCommonContentList(
                    null, null, null, null, listOf(id), null, null, null, listener,
                    offset = if (fromStart) 0 else adapter.contents.size, limit = PAGE_SIZE
                )
            }
        })
    }

    private class ContentListAdapter : RecyclerView.Adapter<ContentListAdapter.Holder>() {
        var contents: List<Content> = listOf()
            set(value) {
                field = value
                notifyDataSetChanged()
            }
        /**
         * Pairs of type and id marked as favorite. A tap changes them at once, and the change is
         * undone if the server refuses it.
         */
        var favorites = mutableSetOf<Pair<ContentType, Int>>()
        var categories: List<ContentCategory>? = null
        var onReachEnd: () -> Unit = {}

        class Holder(val binding: ViewContentListItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ViewContentListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = contents.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val content = contents[position]
            val key = content.contentType to content.contentId
            holder.binding.apply {
                root.setOnClickListener {
                    it.context.startActivity(ContentDetailActivity.createIntent(it.context, content.contentId, content.contentType))
                }
                imageViewContent.load(content.contentImages?.firstOrNull()?.imageUrl) {
                    placeholder(R.drawable.ma_contents_list_cell_no_image)
                    error(R.drawable.ma_contents_list_cell_no_image)
                    fallback(R.drawable.ma_contents_list_cell_no_image)
                }
                textViewTitle.text = content.contentTitle
                textViewPublishStartDatetime.text = content.publishStartDateTime?.let {
                    runCatching { DatetimeUtil.changeFormat(it.dateTimeString, "yyyy/MM/dd") }.getOrNull()
                }
                // The listener is removed before the recycled box is set, so restoring its state
                // does not send a favorite change.
                checkboxFavorite.setOnCheckedChangeListener(null)
                checkboxFavorite.isChecked = key in favorites
                checkboxFavorite.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) favorites += key else favorites -= key
                    // If the server refuses, the set change is undone and the whole list rebinds
                    // to show the old mark.
                    setFavorite(content, isChecked, categories) {
                        if (isChecked) favorites -= key else favorites += key
                        notifyDataSetChanged()
                    }
                }
            }
            // Binding the last row asks for more; the fragment's guard decides whether a load
            // starts.
            if (position == contents.size - 1) onReachEnd()
        }
    }
}

/**
 * Adds the content to the favorites or removes it, and sends the tap's event with the names of its
 * categories among [categories]; [onFailed] runs when the server did not take it.
 */
internal fun setFavorite(content: Content, isFavorite: Boolean, categories: List<ContentCategory>?, onFailed: () -> Unit) {
    // The tap's event is sent before the request, so it goes out whether or not the server accepts
    // the change.
    val names = content.categoryNames(categories)
    NautilusAnalytics.sendEvent(
        if (isFavorite) NautilusBasicAnalyticsEvent.TapContentsFavoriteAdd(content.contentId, content.contentTitle, names, content.analyticsType)
        else NautilusBasicAnalyticsEvent.TapContentsFavoriteDelete(content.contentId, content.contentTitle, names, content.analyticsType)
    )
    NautilusContent.setFavoriteContent(content, isFavorite, object : NautilusContent.SetFavoriteContentResponseListener {
        override fun onSuccess() {}
        override fun onApiProcessFailure(error: ContentApiError) = onFailed()
        override fun onFailure(e: Exception) = onFailed()
    })
}

/** The names of the content's categories among [categories] (null while they are not known), as its events send them. */
internal fun Content.categoryNames(categories: List<ContentCategory>?): List<String>? =
    categories?.let { all -> categoryIds.orEmpty().mapNotNull { id -> all.find { it.categoryId == id }?.categoryName } }

/** The コンテンツ種別 of the content's events: common contents are 全体, favorite-shop ones 店舗別. */
internal val Content.analyticsType: NautilusBasicAnalyticsEvent.ContentType
    get() = when (contentType) {
        ContentType.COMMON -> NautilusBasicAnalyticsEvent.ContentType.ALL
        ContentType.PRIVATE -> NautilusBasicAnalyticsEvent.ContentType.PRIVATE
        ContentType.FAVORITE_SHOP -> NautilusBasicAnalyticsEvent.ContentType.SHOP
    }
