/*
 * Shows the category list with a search box and barcode button, in one of two layouts. The top
 * screen has no category id, and a sub-category screen has one. The categories come from
 * UniSearchRepository for the store brand ShareDataHolder reports. On the top screen, when the
 * list is empty and the device is online, the categories are fetched and then shown again. Taps
 * call back into SearchActivity to push a sub-category screen, the keyword input, the code reader
 * or a result list.
 */
package com.seldedex.ma2.view.fragment.searchScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.seldedex.ma2.R
import com.seldedex.ma2.base.BaseFragment
import com.seldedex.ma2.databinding.FragmentSearchBinding
import com.seldedex.ma2.databinding.FragmentSearchWithCategoryBinding
import com.seldedex.ma2.datasource.api.Result
import com.seldedex.ma2.datasource.api.model.UniSearchCategory
import com.seldedex.ma2.repository.UniSearchRepository
import com.seldedex.ma2.utils.Constants
import com.seldedex.ma2.view.adapter.CategorySearchListAdapter
import com.seldedex.ma2.view.common.ShareDataHolder
import kotlinx.coroutines.launch

/**
 * The category screen with the search box: the categories of the chosen store's type, or, with a
 * category id, that category's sub-categories.
 */
class SearchFragment : BaseFragment<ViewBinding>(), CategorySearchListAdapter.OnItemClickListener {

    private val repository = UniSearchRepository.getInstance()
    private val adapter = CategorySearchListAdapter().also { it.onItemClickListener = this }
    /**
     * Read from the arguments each time; null means this is the top screen.
     */
    private val categoryId get() = arguments?.getString(Constants.CATEGORY_ID)
    private val searchActivity get() = requireActivity() as SearchActivity

    /**
     * The layout depends on categoryId, so initialize matches on the binding's type to know which
     * views it has.
     */
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        if (categoryId == null) FragmentSearchBinding.inflate(inflater, container, false)
        else FragmentSearchWithCategoryBinding.inflate(inflater, container, false)

    override fun initialize() {
        when (val b = binding) {
            is FragmentSearchBinding -> setUp(b.iconBack, b.llSearchBox.root, b.iconBarcode, b.rvCategories)
            is FragmentSearchWithCategoryBinding -> {
                // Asserted non-null because this binding is inflated only when categoryId is set;
                // a category the repository does not know gives a null title and name.
                val category = repository.getSelectedCategory(categoryId!!)
                b.txtCategoryTitle.text = category?.name
                // Tapping the title lists every product of this category.
                b.txtCategoryTitle.setOnClickListener {
                    searchActivity.startSearchResultActivity(null, categoryId, category?.name)
                }
                setUp(b.iconBack, b.llSearchBox.root, b.iconBarcode, b.rvCategories)
            }
        }
        // Shows at once whatever the repository already holds.
        showCategories()
        // Sub-category screens never fetch and show only what the repository already holds for
        // their category.
        if (categoryId == null && adapter.mCategoryList.isEmpty() && isOnline()) {
            // Launched on the view's lifecycle, so the work is cancelled if the view is destroyed
            // before the fetch returns.
            viewLifecycleOwner.lifecycleScope.launch {
                when (val result = repository.fetchCategories()) {
                    is Result.Success -> showCategories()
                    is Result.Error -> showSearchError(result.exception)
                }
            }
        }
    }

    private fun setUp(back: View, searchBox: View, barcode: View, list: RecyclerView) {
        back.setOnClickListener {
            // On the top screen back closes the activity; on a sub-category screen it returns to
            // the previous screen.
            if (categoryId == null) requireActivity().finish() else parentFragmentManager.popBackStack()
        }
        searchBox.setOnClickListener { searchActivity.openInputSearch(categoryId) }
        barcode.setOnClickListener { searchActivity.openCodeReader() }
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
    }

    private fun showCategories() {
        val type = ShareDataHolder.getShopType()
        // With a category id the list shows that category's sub-categories; if the repository
        // returns null for them, the top-level categories of the brand are shown instead.
        adapter.mCategoryList = categoryId?.let { repository.getSubCategories(type, it) } ?: repository.getCategories(type)
    }

    /** A category with sub-categories opens them; any other opens its products. */
    override fun onItemClickListener(category: UniSearchCategory) {
        // Only one level of sub-category screens is pushed: on a sub-category screen every tap
        // opens results, even for a category with children.
        if (categoryId == null && category.children.isNotEmpty()) {
            searchActivity.push(SearchFragment().apply { arguments = bundleOf(Constants.CATEGORY_ID to category.id) }, SUB_CATEGORY_TAG)
        } else {
            searchActivity.startSearchResultActivity(null, category.id, category.name)
        }
    }

    companion object {
        /**
         * Tag of the top screen, used when SearchActivity first pushes it.
         */
        val TAG: String = "SEARCH_FRAGMENT"
        private const val SUB_CATEGORY_TAG = "SEARCH_SUB_CATEGORY_FRAGMENT"
    }
}
