/*
 * A compound view that inflates shop_search_bar into itself. It shows the search word and forwards
 * taps on the word, the clear icon and the filter icon to listeners set by its owner. The bar
 * neither edits nor searches by itself. The clear icon is visible only while searchWord was last
 * set to a non-empty word.
 */
package com.seldedex.ma2.shop.view.shop_search_bar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.seldedex.ma2.R

/**
 * Bar of the shop search: the search word (tap to edit it), its clear icon and the filter icon.
 */
class NautilusShopSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val input: TextView
    private val clear: ImageView
    private val filter: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.shop_search_bar, this)
        input = findViewById<TextView>(R.id.shop_search_bar_editor_input)!!
        clear = findViewById<ImageView>(R.id.shop_search_bar_editor_end_icon)!!
        filter = findViewById<ImageView>(R.id.shop_search_bar_filter)!!
        // Hidden until a non-empty word is set through searchWord.
        clear.isVisible = false
    }

    var searchWord: String?
        get() = input.text.toString().ifEmpty { null }
        set(value) {
            input.text = value
            clear.isVisible = !value.isNullOrEmpty()
        }

    fun setOnSearchWordClickListener(listener: OnClickListener) = input.setOnClickListener(listener)

    fun setOnSearchWordClearListener(listener: OnClickListener) = clear.setOnClickListener(listener)

    fun setOnFilterClickListener(listener: OnClickListener) = filter.setOnClickListener(listener)
}
