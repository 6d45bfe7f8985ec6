/*
 * Lets the user pick shop search tags and prefectures, then returns the pick as the activity
 * result. The caller's selection arrives through createIntent and is unpacked into two fields. The
 * incoming tag map is flattened into selectedTags, and the codes go into prefectureCodes. Check
 * boxes built from the fetched tag list add and remove entries in selectedTags, and the prefecture
 * screen's result replaces prefectureCodes. On submit, selectedTags is regrouped by parentTagId
 * and written back with putSelection, so selectedTagMap and selectedPrefectureCodeList read both
 * the incoming and the outgoing intent.
 */
package com.seldedex.ma2.shop.view

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.seldedex.ma2.R
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.analytics.NautilusBasicAnalyticsEvent
import com.seldedex.ma2.databinding.FragmentNautilusShopSearchTagDiasoCustomBinding
import com.seldedex.ma2.shop.NautilusShop
import com.seldedex.ma2.shop.ShopApiError
import com.seldedex.ma2.shop.ShopSearchTag

/**
 * Choice of the search tags (the server's tags, grouped under their parent tag) and of the
 * prefectures; the choice is the result (selectedTagMap, selectedPrefectureCodeList).
 */
class NautilusShopSearchTagActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_SELECTED_TAG_MAP = "com.seldedex.ma2.shop.view.EXTRA_SELECTED_TAG_MAP"
        internal const val EXTRA_SELECTED_PREFECTURE_CODES = "com.seldedex.ma2.shop.view.EXTRA_SELECTED_PREFECTURE_CODES"

        fun createIntent(
            context: Context,
            selectedTagMap: Map<Int, List<ShopSearchTagForView>>,
            selectedPrefectureCodeList: List<Int>
        ): Intent = Intent(context, NautilusShopSearchTagActivity::class.java)
            .putSelection(selectedTagMap, selectedPrefectureCodeList)

        /**
         * The extra comes back as a plain Serializable, so the cast is unchecked; a missing extra,
         * or one of another type, yields an empty map.
         */
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun selectedTagMap(intent: Intent): Map<Int, List<ShopSearchTagForView>> =
            intent.getSerializableExtra(EXTRA_SELECTED_TAG_MAP) as? Map<Int, List<ShopSearchTagForView>> ?: mapOf()

        /**
         * A missing extra yields an empty list.
         */
        fun selectedPrefectureCodeList(intent: Intent): List<Int> =
            intent.getIntArrayExtra(EXTRA_SELECTED_PREFECTURE_CODES)?.toList().orEmpty()

        /**
         * The map and its lists are copied into HashMap and ArrayList because those types are
         * Serializable, which putExtra needs for the map; the prefecture codes travel as an
         * IntArray.
         */
        private fun Intent.putSelection(tagMap: Map<Int, List<ShopSearchTagForView>>, prefectureCodes: List<Int>) =
            putExtra(EXTRA_SELECTED_TAG_MAP, HashMap(tagMap.mapValues { ArrayList(it.value) }))
                .putExtra(EXTRA_SELECTED_PREFECTURE_CODES, prefectureCodes.toIntArray())
    }

    private lateinit var binding: FragmentNautilusShopSearchTagDiasoCustomBinding
    private lateinit var prefectureView: TextView
    /**
     * A flat list across all groups; the check box listener removes before it adds, so each tag id
     * appears at most once.
     */
    private val selectedTags = mutableListOf<ShopSearchTagForView>()
    private var prefectureCodes = listOf<Int>()
    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity is started. A result without a data intent leaves
     * prefectureCodes unchanged, and the result code is not checked.
     */
    private val prefectureLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        result.data?.let {
            prefectureCodes = selectedPrefectureCodeList(it)
            showPrefectures()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentNautilusShopSearchTagDiasoCustomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.ma_shop_search_tag_title)
        NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.ShowStoreSearchFilteringScreen())
        // The tags are plain views; the Compose container stays unused (and unmeasured).
        binding.composeContainer.isVisible = false
        // The grouping of the incoming map is dropped here and rebuilt from parentTagId on submit.
        selectedTags += selectedTagMap(intent).values.flatten()
        prefectureCodes = selectedPrefectureCodeList(intent)
        // The prefecture row is added before the tags arrive, so it stays above the groups that
        // showTags appends later.
        prefectureView = TextView(this).apply {
            setPadding(32, 32, 32, 32)
            setOnClickListener {
                // Passes the current codes so the prefecture screen opens with them already
                // chosen.
                prefectureLauncher.launch(NautilusPrefectureActivity.createIntent(this@NautilusShopSearchTagActivity, prefectureCodes))
            }
        }
        binding.shopSearchTagContainer.addView(prefectureView)
        showPrefectures()
        binding.buttonSubmit.setOnClickListener {
            // groupBy keeps the order of the tags within each parent; for example, tags 5 (parent
            // 1), 9 (parent 2) and 6 (parent 1) give {1: [5, 6], 2: [9]}.
            setResult(RESULT_OK, Intent().putSelection(selectedTags.groupBy { it.parentTagId }, prefectureCodes))
            finish()
        }
        // The request starts only after the submit button is wired up. If it fails, only a toast
        // is shown, and submitting still returns the incoming tags and prefectures unchanged.
        NautilusShop.getShopSearchTagList(object : NautilusShop.ResponseListener<List<ShopSearchTag>> {
            override fun onApiProcessFailure(error: ShopApiError) = failed()
            override fun onFailure(exception: Exception) = failed()
            override fun onSuccess(result: List<ShopSearchTag>) {
                binding.progressCircular.isVisible = false
                showTags(result)
            }

            fun failed() {
                binding.progressCircular.isVisible = false
                Toast.makeText(this@NautilusShopSearchTagActivity, R.string.ma_shop_list_error, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun showPrefectures() {
        val names = resources.getStringArray(R.array.ma_shop_prefectures)
        // Codes are 1-based indexes into the name array, so code 1 maps to names[0]. Codes [1, 13]
        // give names[0] and names[12] joined by "、". An empty list passes an empty string to the
        // format.
        prefectureView.text = getString(R.string.ma_shop_prefecture_selected, prefectureCodes.joinToString("、") { names[it - 1] })
    }

    private fun showTags(tags: List<ShopSearchTag>) {
        // Tags with parentTagId 0 become bold headings, each followed by its own children, both
        // ordered by sortNumber. A child whose parent id matches no heading is never shown.
        tags.filter { it.parentTagId == 0 }.sortedBy { it.sortNumber }.forEach { group ->
            binding.shopSearchTagContainer.addView(TextView(this).apply {
                text = group.tagName
                setTypeface(null, Typeface.BOLD)
                setPadding(32, 32, 32, 8)
            })
            tags.filter { it.parentTagId == group.tagId }.sortedBy { it.sortNumber }.forEach { tag ->
                binding.shopSearchTagContainer.addView(CheckBox(this).apply {
                    text = tag.tagName
                    // Set before the listener is attached, so restoring the incoming selection
                    // does not trigger the add and remove logic.
                    isChecked = selectedTags.any { it.tagId == tag.tagId }
                    setOnCheckedChangeListener { _, checked ->
                        selectedTags.removeAll { it.tagId == tag.tagId }
                        if (checked) selectedTags += ShopSearchTagForView(tag.tagId, tag.parentTagId, tag.tagName, group.tagName)
                    }
                })
            }
        }
    }
}
