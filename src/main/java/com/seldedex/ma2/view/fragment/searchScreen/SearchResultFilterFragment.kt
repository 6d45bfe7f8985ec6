/*
 * Lets the user narrow search results to one category or sub-category of the hits, and to new
 * products only, then reports each change to the screen that opened it. newInstance packs the
 * starting category, name, new-only flag and the facet list (as JSON) into the arguments. The
 * fragment keeps its own copies of the three filter values. Clearing the category, toggling the
 * checkbox and picking a row each update those copies and call apply, which publishes all three as
 * the RESULT fragment result. Picking a row also closes the screen; the other two changes leave it
 * open.
 */
package com.seldedex.ma2.view.fragment.searchScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.seldedex.ma2.amplitute.CustomAnalyticsEvent
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.base.BaseFragment
import com.seldedex.ma2.databinding.FragmentSearchResultFilterBinding
import com.seldedex.ma2.datasource.api.model.UniSearchCategory
import com.seldedex.ma2.utils.Constants
import com.seldedex.ma2.view.adapter.FilterCategoryListAdapter
import com.seldedex.ma2.view.adapter.UniFilterCategory

/**
 * Narrows a result list to a sub-category of its hits and to new products; every change is handed
 * back to the list as the RESULT fragment result.
 */
class SearchResultFilterFragment : BaseFragment<FragmentSearchResultFilterBinding>() {

    /**
     * Null means no category filter: the sub-category row is hidden and a null id goes out in the
     * result.
     */
    private var categoryId: String? = null
    private var categoryName: String? = null
    private var isNew = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryId = arguments?.getString(Constants.CATEGORY_ID)
        categoryName = arguments?.getString(NAME)
        // getBoolean gives false for a missing key; the elvis covers the case of no arguments at
        // all.
        isNew = arguments?.getBoolean(NEW) ?: false
        NautilusAnalytics.sendEvent(CustomAnalyticsEvent.ShowFilterScreen())
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSearchResultFilterBinding.inflate(inflater, container, false)

    override fun initialize() {
        binding.btnBack.setOnClickListener { parentFragmentManager.popBackStack() }
        // The row is visible only while a category is set; the close icon hides it again.
        binding.llSubCategoryItem.isVisible = categoryId != null
        binding.txtCategoryTitle.text = categoryName
        binding.iconClose.setOnClickListener {
            // Clearing sends a null id and name, so the list searches without a category.
            categoryId = null
            categoryName = null
            binding.llSubCategoryItem.isVisible = false
            apply()
        }
        // The initial state is set before the listener is attached, so restoring it does not
        // publish a result.
        binding.cbxNew.isChecked = isNew
        binding.cbxNew.setOnCheckedChangeListener { _, checked ->
            isNew = checked
            apply()
        }
        val facet = Gson().fromJson(arguments?.getString(FACET), Array<UniSearchCategory>::class.java)
        binding.rvSubCategories.layoutManager = LinearLayoutManager(requireContext())
        // Each row pairs a top category with one of its children, so a parent without children
        // gives no row; e.g. a facet [A{a1, a2}, B{}] yields (A, a1) and (A, a2).
        binding.rvSubCategories.adapter = FilterCategoryListAdapter().also { adapter ->
            adapter.mList = facet.flatMap { parent -> parent.children.map { UniFilterCategory(parent, it) } }
            adapter.onItemClickListener = object : FilterCategoryListAdapter.OnItemClickListener {
                override fun onItemClickListener(parent: UniSearchCategory, child: UniSearchCategory?) {
                    NautilusAnalytics.sendEvent(CustomAnalyticsEvent.FilterMajorCategory(parent.name))
                    child?.let { NautilusAnalytics.sendEvent(CustomAnalyticsEvent.FilterSmallCategory(it.name)) }
                    // The child wins when given, otherwise the parent itself becomes the filter;
                    // e.g. a tap on (A, null) filters by A's id and name.
                    categoryId = (child ?: parent).id
                    categoryName = (child ?: parent).name
                    // The result is published before the screen is popped; the list receives it
                    // once it is started again.
                    apply()
                    parentFragmentManager.popBackStack()
                }
            }
        }
    }

    /**
     * All three values are sent each time, so the receiver replaces its whole filter state instead
     * of merging one change.
     */
    private fun apply() = setFragmentResult(RESULT, bundleOf(Constants.CATEGORY_ID to categoryId, NAME to categoryName, NEW to isNew))

    companion object {
        val TAG: String = "SEARCH_RESULT_FILTER_FRAGMENT"
        const val RESULT = "SEARCH_FILTER"
        const val NAME = "CATEGORY_NAME"
        const val NEW = "NEW_ONLY"
        private const val FACET = "FACET"

        /** facet: the categories of the hits, each with its sub-categories. */
        fun newInstance(facet: List<UniSearchCategory>, categoryId: String?, categoryName: String?, isNew: Boolean) =
            SearchResultFilterFragment().apply {
                // The facet list goes into the Bundle as Gson JSON text and is parsed back in
                // initialize.
                arguments = bundleOf(FACET to Gson().toJson(facet), Constants.CATEGORY_ID to categoryId, NAME to categoryName, NEW to isNew)
            }
    }
}
