/*
 * Hosts the search screens as fragments in one container built in code. Every screen change goes
 * through push, and back steps down the fragment back stack until one entry is left. Barcode scans
 * come back through codeReader and open the result list for the scanned code. chooseStore loads
 * the favourite stores and, when one is picked, stores it in ShareDataHolder before running the
 * caller's callback.
 */
package com.seldedex.ma2.view.fragment.searchScreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldedex.ma2.R
import com.seldedex.ma2.amplitute.CustomAnalyticsEvent
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.app.BasicCodeReaderActivity
import com.seldedex.ma2.app.BasicShopSearchViewActivity
import com.seldedex.ma2.code_reader.NautilusCodeFormat
import com.seldedex.ma2.code_reader.NautilusCodeReader
import com.seldedex.ma2.code_reader.NautilusCodeReaderSetting
import com.seldedex.ma2.databinding.DialogChooseNearbyStoreBinding
import com.seldedex.ma2.databinding.DialogChooseStoreBinding
import com.seldedex.ma2.extensions.replaceTo
import com.seldedex.ma2.shop.NautilusFavoriteShopSortOrder
import com.seldedex.ma2.shop.NautilusShop
import com.seldedex.ma2.shop.Shop
import com.seldedex.ma2.shop.ShopApiError
import com.seldedex.ma2.utils.Constants
import com.seldedex.ma2.utils.DialogUtils
import com.seldedex.ma2.view.adapter.StoreListAdapter
import com.seldedex.ma2.view.common.ShareDataHolder

/**
 * Hosts the product search: the category screen first, then the keyword input, the result list,
 * the filter, the product detail and the stock of nearby stores, each on the back stack.
 */
class SearchActivity : AppCompatActivity() {

    /**
     * Registered as a property so the launcher exists before the activity starts, as the Activity
     * Result API requires.
     */
    private val codeReader = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val code = it.data?.getStringExtra(NautilusCodeReader.EXTRA_CODE)
        // A cancelled scan or a result without the code extra does nothing.
        if (it.resultCode == RESULT_OK && code != null) {
            // The same product code serves as both the query and the title, with no category.
            val productCode = toProductCode(code)
            startSearchResultActivity(productCode, null, productCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container's id is the one every pushed fragment is placed into; there is no layout
        // file.
        setContentView(FrameLayout(this).apply { id = R.id.search_container })
        // Only on a fresh start; after recreation the fragment manager restores its fragments
        // itself, and pushing again would add a second category screen.
        if (savedInstanceState == null) push(SearchFragment(), SearchFragment.TAG)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back goes one screen down while more than one entry is on the back stack; with
                // one or none the whole search closes.
                if (supportFragmentManager.backStackEntryCount > 1) supportFragmentManager.popBackStack() else finish()
            }
        })
    }

    /**
     * All screen changes pass through here, placed into the container by the replaceTo extension
     * under the given tag.
     */
    fun push(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().apply { replaceTo(fragment, R.id.search_container, tag) }.commit()
    }

    /** Opens the result list of the keyword (or product code) and category, titled title. */
    fun startSearchResultActivity(query: String? = null, categoryId: String? = null, title: String? = null) =
        push(SearchResultListFragment.newInstance(query, categoryId, title), SearchResultListFragment.TAG)

    /**
     * The current category id, null on the top screen, is handed to the keyword screen as its
     * argument.
     */
    fun openInputSearch(categoryId: String?) =
        push(InputSearchFragment().apply { arguments = bundleOf(Constants.CATEGORY_ID to categoryId) }, InputSearchFragment.TAG)

    /**
     * Sends the scan event before launching the reader; its answer arrives in codeReader, and only
     * the barcode format is requested.
     */
    fun openCodeReader() {
        NautilusAnalytics.sendEvent(CustomAnalyticsEvent.ScanBarcode())
        val setting = NautilusCodeReaderSetting(
            getString(R.string.search_code_reader_title),
            getString(R.string.search_code_reader_usage),
            NautilusCodeFormat.BARCODE
        )
        codeReader.launch(NautilusCodeReader.createIntent(this, BasicCodeReaderActivity::class.java, setting))
    }

    /** Lets the user choose, among the favourite stores, the one whose stock the search shows. */
    fun chooseStore(onChosen: () -> Unit) = NautilusShop.getFavoriteShopList(
        NautilusFavoriteShopSortOrder.ASCENDING, object : NautilusShop.ShopListResponseListener {
            // Both failure paths show a dialog and never call onChosen.
            override fun onApiProcessFailure(error: ShopApiError) =
                DialogUtils.showExceptionDialog(this@SearchActivity, null, error.errorMessage, null)

            override fun onFailure(exception: Exception) =
                DialogUtils.showExceptionWithErrorCodeDialog(this@SearchActivity, exception) {}

            // The result goes to showStoreChoice even when it is empty; that case is handled
            // there.
            override fun onSuccess(result: List<Shop>) = showStoreChoice(result, onChosen)
        })

    private fun showStoreChoice(shops: List<Shop>, onChosen: () -> Unit) {
        // With no favourites, a message dialog with one OK button is shown and no store is chosen.
        if (shops.isEmpty()) {
            val binding = DialogChooseStoreBinding.inflate(layoutInflater)
            val dialog = AlertDialog.Builder(this).setMessage(R.string.search_no_store).setView(binding.root).show()
            binding.txtOk.setOnClickListener { dialog.dismiss() }
            return
        }
        val binding = DialogChooseNearbyStoreBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(binding.root).show()
        // Hidden because this branch always has at least one store to list.
        binding.txtNoData.isVisible = false
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        // Opens the general store search instead; onChosen is not called on this path.
        binding.btnOtherStores.setOnClickListener {
            dialog.dismiss()
            startActivity(BasicShopSearchViewActivity.createIntent(this))
        }
        binding.rvStoreList.layoutManager = LinearLayoutManager(this)
        binding.rvStoreList.adapter = StoreListAdapter(shops, object : StoreListAdapter.OnItemClickListener {
            override fun onItemClickListener(shop: Shop) {
                // Set before onChosen runs, so the callback and the search screens see the new
                // store.
                ShareDataHolder.shop = shop
                dialog.dismiss()
                onChosen()
            }
        })
    }

    /**
     * toProductCode prefixes LEADING_ZERO only when the scanned length equals
     * BARCODE_LEADING_ZERO_LENGTH exactly; a code of any other length passes through unchanged.
     */
    companion object {
        fun createIntent(context: Context) = Intent(context, SearchActivity::class.java)

        /** A scanned code of BARCODE_LEADING_ZERO_LENGTH digits is a product code without its leading zero. */
        fun toProductCode(code: String) =
            if (code.length == Constants.BARCODE_LEADING_ZERO_LENGTH) Constants.LEADING_ZERO + code else code
    }
}
