/*
 * Inflates a panel with a title, a message and an outlined reload button for a list that failed to
 * load, coloured from NautilusView.color once at construction. The text setters hide their view
 * for null or empty input and remember the value for the getters. The reload button's visibility
 * follows only from its label and listener.
 */
package com.seldedex.ma2.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone

import com.seldedex.ma2.view.databinding.ViewListErrorBinding

class NautilusListErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewListErrorBinding

    private var title: String? = null

    private var message: String? = null

    init {
        // Only the button's text and outline are tinted here; its background keeps whatever the
        // inflated layout gives it.
        binding = ViewListErrorBinding.inflate(LayoutInflater.from(context), this).also {
            it.layoutRootError.setBackgroundColor(NautilusView.color.foundation)
            it.viewTextErrorTitle.setTextColor(NautilusView.color.onFoundation)
            it.viewTextErrorMessage.setTextColor(NautilusView.color.onFoundation)
            it.viewButtonErrorReload.also { button ->
                button.setTextColor(NautilusView.color.onFoundation)
                button.strokeColor = ColorStateList.valueOf(NautilusView.color.onFoundation)
            }
        }
    }

    fun setTitle(value: String?) {
        binding.apply {
            viewTextErrorTitle.also { textView ->
                textView.isGone = value.isNullOrEmpty()
                textView.text = value
            }
        }
        title = value
    }

    fun setMessage(value: String?) {
        binding.apply {
            viewTextErrorMessage.also { textView ->
                textView.isGone = value.isNullOrEmpty()
                textView.text = value
            }
        }
        message = value
    }

    fun initReloadButton(
        text: String?,
        listener: OnClickListener?,
    ) {
        binding.viewButtonErrorReload.also {
            // No visibility flag is taken: a non-empty label plus a listener is enough, and
            // passing null for both hides the button.
            val isVisible = text.isNullOrEmpty().not() && listener != null
            it.isGone = isVisible.not()
            it.text = text
            // Passing null removes any click handler set by an earlier call.
            it.setOnClickListener(listener)
        }
    }

    fun getTitle() = title

    fun getMessage() = message
}
