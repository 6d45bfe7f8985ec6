/*
 * Runs a search-input screen: each edit of the search field goes to the view model's onSearch or
 * onClearTextSearch, and its results LiveData switches the screen between a suggestion list and a
 * no-data view. An optional category id read from the arguments scopes the search until the user
 * clears it. Pressing Done or tapping a query, category or barcode row saves the query and passes
 * control to SearchActivity.startSearchResultActivity, but only when the host activity is a
 * SearchActivity. The text watcher is attached in onResume and removed in onPause, while the
 * results observer is registered in initialize.
 */
package com.seldedex.ma2.view.fragment.searchScreen

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seldedex.ma2.R
import com.seldedex.ma2.amplitute.CustomAnalyticsEvent
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.base.BaseFragment
import com.seldedex.ma2.databinding.FragmentInputSearchBinding
import com.seldedex.ma2.datasource.api.model.UniCategorySearchData
import com.seldedex.ma2.extensions.hideKeyboard
import com.seldedex.ma2.utils.Constants
import com.seldedex.ma2.utils.DialogUtils
import com.seldedex.ma2.view.adapter.MultipleTypeSearchListAdapter
import com.seldedex.ma2.view.common.ShareDataHolder

class InputSearchFragment : BaseFragment<FragmentInputSearchBinding>(),
    MultipleTypeSearchListAdapter.OnQueryClickListener,
    MultipleTypeSearchListAdapter.OnCategoryClickListener,
    MultipleTypeSearchListAdapter.OnBarCodeClickListener {

    companion object {
        val TAG: String = "INPUT_SEARCH_FRAGMENT"
    }

    private var adapter: MultipleTypeSearchListAdapter? = null
    lateinit var mInputSearchViewModel: InputSearchViewModel
    private var mCategoryId: String? = null
    /**
     * Records whether the fragment was opened with a category. It is never reset, so after the
     * category is cleared it still differs from mCategoryId, and onIconBackPressed uses that
     * difference.
     */
    private var mLevelTwoCategory: Boolean = false
    override fun inflateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentInputSearchBinding {
        return FragmentInputSearchBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mInputSearchViewModel = ViewModelProvider(this).get(InputSearchViewModel::class.java)

        mCategoryId = arguments?.getString(Constants.CATEGORY_ID)
        // Set only here; the clear-category listener nulls mCategoryId but leaves this flag true.
        mLevelTwoCategory = mCategoryId != null
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ShareDataHolder.refURL = getString(R.string.taglog_keyword_search_ref_url)
        ShareDataHolder.reqURL = getString(R.string.taglog_search_list_ref_url)

        // With a category, the header row shows the category name from the view model and gets a
        // close button; without one, the row is hidden.
        mCategoryId?.let {
            binding.llCategoryItem.visibility = View.VISIBLE
            mInputSearchViewModel.category.observe(viewLifecycleOwner) { category ->
                binding.txtCategoryTitle.text = category?.name ?: ""
            }
            binding.iconClose.setOnClickListener(onClearCategory)
        } ?: kotlin.run { binding.llCategoryItem.visibility = View.GONE }

        // The watcher is only attached in onResume, which runs after onViewCreated, so this clear
        // does not reach the view model.
        binding.tfSearch.text.clear()

        binding.iconClearKeyword.setOnClickListener(onClearTextSearch)

        adapter = MultipleTypeSearchListAdapter().also { adapter ->
            adapter.onItemClickListener = this@InputSearchFragment
            adapter.onCategoryClickListener = this@InputSearchFragment
            adapter.onBarCodeClickListener = this@InputSearchFragment
        }
        with(binding.rvSearchList) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@InputSearchFragment.adapter
        }
        binding.iconBack.setOnClickListener {
            onIconBackPressed()
        }
        // The dialog's callback pops back, so an error closes the screen rather than leaving it
        // open.
        mInputSearchViewModel.exception.observe(viewLifecycleOwner) { exception ->
            exception?.let {
                DialogUtils.showExceptionWithErrorCodeDialog(requireActivity(),it) {
                    onIconBackPressed()
                }
            }
        }
        requestOpenKeyboard()

        // Any vertical scroll of the list hides the keyboard; horizontal movement (dx) is ignored.
        binding.rvSearchList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy != 0) requestCloseKeyboard()
            }
        })

        // Only IME_ACTION_DONE is handled. Returning false leaves the IME's default handling in
        // place.
        binding.tfSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    requestCloseKeyboard()
                    // Blank or whitespace-only input only closes the keyboard. For "  milk " the
                    // trimmed "milk" is saved and passed as both the first and third argument.
                    if(binding.tfSearch.text.trim().isNotEmpty()) {
                        val query = binding.tfSearch.text.trim().toString()
                        mInputSearchViewModel.saveSearchQuery(query)
                        val activity = requireActivity()
                        if(activity is SearchActivity) {
                        activity.startSearchResultActivity(query,mCategoryId,query)
                        }
                    }
                }
                return false
            }
        })
    }

    private fun requestCloseKeyboard() {
        // Focus is cleared as well as the keyboard hidden, so the field does not keep the caret
        // after scrolling or tapping a result.
        binding.tfSearch.clearFocus()
        hideKeyboard()
    }

    private fun requestOpenKeyboard() {
        binding.tfSearch.requestFocus()
        val keyboard = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Called from both onViewCreated and onResume, so the keyboard is shown again whenever the
        // screen returns to the foreground.
        keyboard.showSoftInput(binding.tfSearch, InputMethodManager.SHOW_FORCED)
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so each resume adds the watcher once instead of
        // stacking copies.
        binding.tfSearch.addTextChangedListener(tfSearchChangedText)
        requestOpenKeyboard()
    }

    override fun onIconBackPressed() {
        //the search started with a category that has since been cleared
        if(mCategoryId == null && mLevelTwoCategory) {
            //need to go back to the fragment rather than the activity
            parentFragmentManager.popBackStackImmediate(SearchFragment.TAG, 0)
        }
        else {
            // Without a cleared category, only the top back-stack entry is popped.
            parentFragmentManager.popBackStackImmediate()
        }
    }

    override fun initialize() {
        mInputSearchViewModel.initialize()
        mCategoryId?.let { categoryId ->
            mInputSearchViewModel.initializeCategory(categoryId)
        }
        // Non-empty data shows the list and replaces the adapter's list, while empty data shows
        // the no-data view. Each branch sends its analytics event only when the field has text, so
        // results for an empty field are never logged.
        mInputSearchViewModel.results.observe(viewLifecycleOwner) { data ->

            if(data.isNotEmpty()) {

                if(!binding.tfSearch.text.isNullOrEmpty()) {
                    NautilusAnalytics.sendEvent(CustomAnalyticsEvent.ShowSuggestionResults(
                        ShareDataHolder.shop?.shopName ?: "",
                        binding.tfSearch.text.toString()))
                }

                binding.llSearchNoData.visibility = View.GONE
                binding.rvSearchList.visibility = View.VISIBLE
                // Relies on onViewCreated having already created the adapter.
                adapter!!.mList = data
            } else {
                binding.llSearchNoData.visibility = View.VISIBLE
                binding.rvSearchList.visibility = View.GONE

                if(!binding.tfSearch.text.isNullOrEmpty()) {
                    NautilusAnalytics.sendEvent(CustomAnalyticsEvent.ShowZeroSuggestionResults(
                        ShareDataHolder.shop?.shopName ?: "",
                        binding.tfSearch.text.toString()))
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.tfSearch.removeTextChangedListener(tfSearchChangedText)
    }

    private val tfSearchChangedText = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Every edit, including deletions, triggers a new search. An emptied field routes to
        // onClearTextSearch instead of searching for "".
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.isNullOrEmpty()) {
                mInputSearchViewModel.onClearTextSearch()
            } else {
                mInputSearchViewModel.onSearch(s.toString())
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * clear() also fires onTextChanged while the watcher is attached. The explicit call reaches
     * the view model whether or not the watcher is attached.
     */
    private val onClearTextSearch = View.OnClickListener {
        binding.tfSearch.text.clear()
        this.mInputSearchViewModel.onClearTextSearch()
    }

    /**
     * After this, later searches run without a category, and back navigation pops to
     * SearchFragment because mLevelTwoCategory is still true.
     */
    private val onClearCategory = View.OnClickListener {
        this.mCategoryId = null
        this.mInputSearchViewModel.onClearCategory()
        this.binding.llCategoryItem.visibility = View.GONE
    }

    /**
     * The tapped suggestion is saved only when the view model's current query is non-blank, so
     * tapping a row shown for a blank query saves nothing. It still opens results with the current
     * category.
     */
    override fun onItemClickListener(q: String) {
        requestCloseKeyboard()
        val tfsearch_text = mInputSearchViewModel.queryString.value?.trim()
        if (!tfsearch_text.isNullOrEmpty()) {
            mInputSearchViewModel.saveSearchQuery(q)
        }
        if(requireActivity() is SearchActivity) {
            val activity = requireActivity() as SearchActivity

            NautilusAnalytics.sendEvent(CustomAnalyticsEvent.TapSuggestionResults(ShareDataHolder.shop?.shopName ?: "",q,"",""))
            activity.startSearchResultActivity(q,mCategoryId,q)
        }
    }

    /**
     * The title is the single name, or else the first two names joined with " , ". For
     * ["Food","Snacks","Chips"] the title is "Food , Snacks", L1 is "Food" and L2 is "Snacks". For
     * ["Food"] the title and L1 are "Food" and L2 is "".
     */
    override fun onCategoryClickListener(names: List<String>, category: UniCategorySearchData) {
        if(requireActivity() is SearchActivity) {
            val activity = requireActivity() as SearchActivity
            val title:String = if(names.size == 1) {
                names.first()
            } else {
                names.subList(0,2).joinToString(" , ")
            }
            val L1:String = if(names.isNotEmpty()) {
                names.first()
            }else {
                ""
            }
            val L2:String = if(names.size < 2) {
                ""
            }else {
                names[1]
            }
            NautilusAnalytics.sendEvent(CustomAnalyticsEvent.TapSuggestionResults(ShareDataHolder.shop?.shopName ?: "","",L1,L2))

            // Each Constants.GREATER_THAN_SIGN in the category code becomes ":". Only categoryId
            // and title are passed, so mCategoryId is not used for this navigation.
            activity.startSearchResultActivity(categoryId = category.category.categoryCode.replace(Constants.GREATER_THAN_SIGN, ":"), title = title)
        }
    }



    /**
     * Unlike the plain-query click, the code is always saved, whatever the field holds. The code
     * is the first argument and the analytics keyword, and q is passed as the third argument.
     */
    override fun onItemClickListener(q: String, code: String) {

        requestCloseKeyboard()
        mInputSearchViewModel.saveSearchQuery(code)
        if(requireActivity() is SearchActivity) {
            val activity = requireActivity() as SearchActivity
            NautilusAnalytics.sendEvent(CustomAnalyticsEvent.TapSuggestionResults(ShareDataHolder.shop?.shopName ?: "",code,"",""))
            activity.startSearchResultActivity(code,mCategoryId,q)

        }
    }
}
