/*
 * Lists every name in R.array.ma_shop_prefectures with a check box, where a row's code is its
 * position + 1. The ticked codes live in a sorted set that the publish lambda writes into the
 * result intent. That intent uses the extra key the tag screen reads, so its
 * selectedPrefectureCodeList works both on the incoming intent and on this result.
 */
package com.seldedex.ma2.shop.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldedex.ma2.R
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.analytics.NautilusBasicAnalyticsEvent
import com.seldedex.ma2.databinding.FragmentNautilusPrefectureBinding
import com.seldedex.ma2.databinding.ViewShopSearchPrefectureBinding

/**
 * Choice of prefectures (code = JIS number, 1 to 47); each change is the result at once, so
 * leaving the screen keeps it.
 */
class NautilusPrefectureActivity : AppCompatActivity() {
    companion object {
        /**
         * The chosen codes are sent as an IntArray under the tag screen's extra key.
         */
        fun createIntent(context: Context, selectedPrefectureCodeList: List<Int>): Intent =
            Intent(context, NautilusPrefectureActivity::class.java).putExtra(
                NautilusShopSearchTagActivity.EXTRA_SELECTED_PREFECTURE_CODES, selectedPrefectureCodeList.toIntArray()
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragmentNautilusPrefectureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.ma_shop_prefecture)
        NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.ShowStoreSearchAreaSelect())
        val names = resources.getStringArray(R.array.ma_shop_prefectures)
        // The sorted set drops duplicates and keeps the codes ascending; ticking 13 and then 1
        // returns [1, 13].
        val selected = NautilusShopSearchTagActivity.selectedPrefectureCodeList(intent).toSortedSet()
        val publish = {
            setResult(RESULT_OK, Intent().putExtra(NautilusShopSearchTagActivity.EXTRA_SELECTED_PREFECTURE_CODES, selected.toIntArray()))
        }
        // Publishing before any change means that leaving without a change still returns RESULT_OK
        // with the codes that came in.
        publish()
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = RowAdapter(ViewShopSearchPrefectureBinding::inflate, { names.size }) { row, position ->
            row.textViewPrefecture.text = names[position]
            // The old listener is removed before isChecked is set. Otherwise a recycled row would
            // fire it and change the choice of the position it showed before.
            row.checkbox.setOnCheckedChangeListener(null)
            row.checkbox.isChecked = position + 1 in selected
            row.checkbox.setOnCheckedChangeListener { _, checked ->
                if (checked) selected += position + 1 else selected -= position + 1
                publish()
            }
        }
    }
}
