/*
 * Shows a progress indicator with an optional caption, tinted from NautilusView.color once when
 * inflated. setLoadingText hides the caption for null or empty text and keeps the raw value for
 * getLoadingText.
 */
package com.seldedex.ma2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone

import com.seldedex.ma2.view.databinding.ViewLoadingBinding

class NautilusLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewLoadingBinding

    private var loadingText: String? = null

    init {
        binding = ViewLoadingBinding.inflate(LayoutInflater.from(context), this).also {
            // The indicator uses the primary colour and the caption the modest-text colour;
            // neither is reapplied later.
            it.viewProgressLoading.setIndicatorColor(NautilusView.color.primary)
            it.viewTextLoading.setTextColor(NautilusView.color.onFoundationModestText)
        }
    }

    fun setLoadingText(value: String?) {
        binding.apply {
            viewTextLoading.also { textView ->
                textView.isGone = value.isNullOrEmpty()
                textView.text = value
            }
        }
        loadingText = value
    }

    fun getLoadingText() = loadingText
}
