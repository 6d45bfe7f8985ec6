/*
 * Lets the user type a shop search word or pick a past one, then returns it as the result under
 * EXTRA_SEARCH_WORD. Past words are kept in private shared preferences as one newline-joined
 * string. The history property re-reads that string on every access, and its setter saves it and
 * redraws the list. A keyboard search action and a tap on a history row both go through submit.
 * submit moves the word to the front of the history, caps the history at MAX_HISTORY, sets the
 * result and finishes.
 */
package com.seldedex.ma2.shop.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldedex.ma2.R
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.analytics.NautilusBasicAnalyticsEvent
import com.seldedex.ma2.databinding.FragmentNautilusShopSearchWordBinding
import com.seldedex.ma2.databinding.ViewShopSearchWordBinding

/**
 * Input of the shop search word, with the words searched before; the chosen word (null for none)
 * is the result under EXTRA_SEARCH_WORD.
 */
class NautilusShopSearchWordActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_SEARCH_WORD = "com.seldedex.ma2.shop.view.EXTRA_SEARCH_WORD"
        private const val PREFERENCES = "com.seldedex.ma2.shop.view.search_word_history"
        private const val KEY_HISTORY = "history"
        private const val MAX_HISTORY = 10

        fun createIntent(context: Context, searchWord: String?): Intent =
            Intent(context, NautilusShopSearchWordActivity::class.java).putExtra(EXTRA_SEARCH_WORD, searchWord)
    }

    private lateinit var binding: FragmentNautilusShopSearchWordBinding
    /**
     * Lazy, because getSharedPreferences needs the activity context, which is not usable while
     * fields are initialized.
     */
    private val preferences by lazy { getSharedPreferences(PREFERENCES, MODE_PRIVATE) }

    /** Newest first. */
    private var history: List<String>
        get() = preferences.getString(KEY_HISTORY, null)?.split("\n")?.filter { it.isNotEmpty() }.orEmpty()
        set(value) {
            // apply writes to disk in the background, but the in-memory value changes at once, so
            // the next getter call already sees it.
            preferences.edit().putString(KEY_HISTORY, value.joinToString("\n")).apply()
            // The whole list is redrawn because a word may have moved or vanished anywhere in it.
            binding.recycler.adapter?.notifyDataSetChanged()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentNautilusShopSearchWordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.ma_shop_search_word_title)
        binding.textInputEditSearch.setText(intent.getStringExtra(EXTRA_SEARCH_WORD))
        binding.textInputEditSearch.setOnEditorActionListener { view, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) submit(view.text.toString()) }
        }
        binding.buttonCancel.setOnClickListener { finish() }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = RowAdapter(ViewShopSearchWordBinding::inflate, { history.size }) { row, position ->
            val word = history[position]
            row.textViewWord.text = word
            row.root.setOnClickListener { submit(word) }
            row.buttonDelete.setOnClickListener {
                NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.TapStoreKeywordSearchHistoryDelete(word))
                // Subtracting removes the first equal entry; the setter then saves and redraws.
                history = history - word
            }
        }
    }

    private fun submit(word: String) {
        // Blank input becomes null, so "  " returns null as the result and is never stored.
        val searchWord = word.trim().ifEmpty { null }
        if (searchWord != null) {
            // For example, history [a, b, c] with b submitted becomes [b, a, c]; when an eleventh
            // distinct word is added, the oldest one drops off.
            history = (listOf(searchWord) + (history - searchWord)).take(MAX_HISTORY)
        }
        setResult(RESULT_OK, Intent().putExtra(EXTRA_SEARCH_WORD, searchWord))
        finish()
    }
}
