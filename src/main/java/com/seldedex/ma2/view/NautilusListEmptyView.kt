/*
 * Inflates a panel with a title, a message and an outlined reload button for a list with nothing
 * to show, and tints it from NautilusView.color once at construction. Each text setter hides its
 * view for null or empty input and keeps the raw value for the matching getter. initReloadButton
 * shows the button only when a flag, a label and a listener all agree.
 */
package com.seldedex.ma2.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone

import com.seldedex.ma2.view.databinding.ViewListEmptyBinding

class NautilusListEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewListEmptyBinding

    private var title: String? = null

    private var message: String? = null

    init {
        // Inflating with this as parent attaches the layout inside this FrameLayout; the colours
        // are read only here, so an existing view does not pick up later colour changes.
        binding = ViewListEmptyBinding.inflate(LayoutInflater.from(context), this).also {
            it.layoutRootEmpty.setBackgroundColor(NautilusView.color.foundation)
            it.viewTextEmptyTitle.setTextColor(NautilusView.color.onFoundation)
            it.viewTextEmptyMessage.setTextColor(NautilusView.color.onFoundation)
            it.viewButtonEmptyReload.also { button ->
                button.setBackgroundColor(Color.TRANSPARENT)
                button.setTextColor(NautilusView.color.onFoundation)
                button.strokeColor = ColorStateList.valueOf(NautilusView.color.onFoundation)
            }
        }
    }

    fun setTitle(value: String?) {
        binding.apply {
            viewTextEmptyTitle.also { textView ->
                textView.isGone = value.isNullOrEmpty()
                textView.text = value
            }
        }
        title = value
    }

    fun setMessage(value: String?) {
        binding.apply {
            viewTextEmptyMessage.also { textView ->
                textView.isGone = value.isNullOrEmpty()
                textView.text = value
            }
        }
        message = value
    }

    fun initReloadButton(
        isVisible: Boolean?,
        text: String?,
        listener: OnClickListener?,
    ) {
        binding.viewButtonEmptyReload.also {
            // Shown only when explicitly enabled and both a label and a listener are given
            val visible = isVisible == true && !text.isNullOrEmpty() && listener != null
            // For example isVisible true, text "Retry" and a null listener give visible false, so
            // the button is gone; a null isVisible counts as false.
            it.isGone = visible.not()
            it.text = text
            it.setOnClickListener(listener)
        }
    }

    /**
     * Returns the last value passed to setTitle, including null or empty, not the text view's
     * content.
     */
    fun getTitle() = title

    fun getMessage() = message
}
