/*
 * Stacks a loading, an empty and an error panel in one frame and, through state(), shows one of
 * them or none for each ListLoadState. The content for each panel is kept in fields and pushed to
 * the child view either at once (loading, empty, error) or on the next state() call for that panel
 * after the matching init call. UNINITIALIZED and RESTRICTED reuse the error panel with fixed
 * string resources and no reload button, without touching the stored error fields.
 */
package com.seldedex.ma2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible

import com.seldedex.ma2.core.R
import com.seldedex.ma2.view.databinding.ViewListLoadStateBinding

class NautilusListStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewListLoadStateBinding

    /**
     * Empty-panel content, written by both empty() and initEmpty() and read only by emptyInner.
     */
    private var titleEmpty: String? = null

    private var messageEmpty: String? = null

    private var isVisibleReloadButtonEmpty: Boolean? = null

    private var reloadButtonTextEmpty: String? = null

    private var reloadButtonListenerEmpty: OnClickListener? = null

    /**
     * Error-panel content, written by error() and initError(); the fixed UNINITIALIZED and
     * RESTRICTED texts never go into these fields.
     */
    private var titleError: String? = null

    private var messageError: String? = null

    private var reloadButtonTextError: String? = null

    private var reloadButtonListenerError: OnClickListener? = null

    /**
     * Written by loading() and initLoading(), read by loadingInner.
     */
    private var loadingText: String? = null

    /**
     * Set only by initEmpty and never cleared, so after that every state(EMPTY) reapplies the
     * stored fields, including values written later by empty().
     */
    private var emptyViewInitialized = false

    private var errorViewInitialized = false

    private var loadingViewInitialized = false

    init {
        binding = ViewListLoadStateBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Applies the text at once without changing which panel is visible; state(LOADING) is what
     * shows it.
     */
    fun loading(loadingText: String? = null) {
        this.loadingText = loadingText
        loadingInner()
    }

    private fun loadingInner() {
        binding.apply {
            viewLoading.setLoadingText(loadingText)
        }
    }

    /**
     * Applies to the empty panel right away even while it is hidden, but does not set
     * emptyViewInitialized, so state(EMPTY) reapplies these values only if initEmpty has been
     * called at some point.
     */
    fun empty(
        title: String? = null,
        message: String? = null,
        isVisibleReloadButton: Boolean? = null,
        reloadButtonText: String? = null,
        reloadButtonListener: OnClickListener? = null,
    ) {
        this.titleEmpty = title
        this.messageEmpty = message
        this.isVisibleReloadButtonEmpty = isVisibleReloadButton
        this.reloadButtonTextEmpty = reloadButtonText
        this.reloadButtonListenerEmpty = reloadButtonListener
        emptyInner()
    }

    private fun emptyInner() {
        binding.apply {
            viewEmpty.also {
                it.setTitle(titleEmpty)
                it.setMessage(messageEmpty)
                it.initReloadButton(
                    isVisible = isVisibleReloadButtonEmpty,
                    text = reloadButtonTextEmpty,
                    listener = reloadButtonListenerEmpty,
                )
            }
        }
    }

    /**
     * Applies at once like empty(); it also leaves errorViewInitialized unchanged.
     */
    fun error(
        title: String? = null,
        message: String? = null,
        reloadButtonText: String? = null,
        reloadButtonListener: OnClickListener? = null,
    ) {
        this.titleError = title
        this.messageError = message
        this.reloadButtonTextError = reloadButtonText
        this.reloadButtonListenerError = reloadButtonListener
        errorInner()
    }

    private fun errorInner() {
        binding.apply {
            viewError.also {
                it.setTitle(titleError)
                it.setMessage(messageError)
                it.initReloadButton(
                    text = reloadButtonTextError,
                    listener = reloadButtonListenerError,
                )
            }
        }
    }

    /**
     * Writes fixed texts straight into the error panel; because titleError and the other error
     * fields stay as they were, a state(ERROR) that reapplies them puts the caller's error content
     * back.
     */
    private fun uninitialized() {
        binding.apply {
            viewError.also {
                it.setTitle(value = it.context.getString(R.string.ma_feature_uninitialized_error_title))
                it.setMessage(value = it.context.getString(R.string.ma_feature_uninitialized_error_message))
                it.initReloadButton(
                    text = null,
                    listener = null,
                )
            }
        }
    }

    private fun restricted() {
        binding.apply {
            viewError.also {
                it.setTitle(value = it.context.getString(R.string.ma_feature_unavailable_error_title))
                it.setMessage(value = it.context.getString(R.string.ma_feature_unavailable_error_message))
                // Null text and listener always hide the reload button for this message.
                it.initReloadButton(
                    text = null,
                    listener = null,
                )
            }
        }
    }

    /**
     * Every branch sets this frame and all three panels, so the result never depends on the
     * previous state.
     */
    fun state(state: ListLoadState) {
        binding.apply {
            when (state) {
                ListLoadState.LOADING -> {
                    // Bare isVisible here is this frame's own visibility, not a panel's.
                    isVisible = true
                    viewLoading.isVisible = true
                    viewEmpty.isVisible = false
                    viewError.isVisible = false
                    // Without an earlier initLoading the panel keeps whatever loading() last set,
                    // or nothing.
                    if (loadingViewInitialized) {
                        loadingInner()
                    }
                }
                ListLoadState.LOADED -> {
                    // Hiding the frame hides all of its panels; the stored content stays for the
                    // next state.
                    isVisible = false
                    viewLoading.isVisible = false
                    viewEmpty.isVisible = false
                    viewError.isVisible = false
                }
                ListLoadState.EMPTY -> {
                    isVisible = true
                    viewLoading.isVisible = false
                    viewEmpty.isVisible = true
                    viewError.isVisible = false
                    if (emptyViewInitialized) {
                        emptyInner()
                    }
                }
                ListLoadState.ERROR -> {
                    isVisible = true
                    viewLoading.isVisible = false
                    viewEmpty.isVisible = false
                    viewError.isVisible = true
                    if (errorViewInitialized) {
                        errorInner()
                    }
                }
                ListLoadState.UNINITIALIZED -> {
                    isVisible = true
                    viewLoading.isVisible = false
                    viewEmpty.isVisible = false
                    viewError.isVisible = true
                    // The fixed texts are written again on every call, replacing any error content
                    // shown before.
                    uninitialized()
                }
                ListLoadState.RESTRICTED -> {
                    isVisible = true
                    viewLoading.isVisible = false
                    viewEmpty.isVisible = false
                    viewError.isVisible = true
                    restricted()
                }
            }
        }
    }

    // Stores the values only; they are applied when state(EMPTY) is set
    fun initEmpty(
        title: String? = null,
        message: String? = null,
        isVisibleReloadButton: Boolean? = null,
        reloadButtonText: String? = null,
        reloadButtonListener: OnClickListener? = null,
    ) {
        this.titleEmpty = title
        this.messageEmpty = message
        this.isVisibleReloadButtonEmpty = isVisibleReloadButton
        this.reloadButtonTextEmpty = reloadButtonText
        this.reloadButtonListenerEmpty = reloadButtonListener
        this.emptyViewInitialized = true
    }

    // Stores the values only; they are applied when state(ERROR) is set
    fun initError(
        title: String? = null,
        message: String? = null,
        reloadButtonText: String? = null,
        reloadButtonListener: OnClickListener? = null,
    ) {
        this.titleError = title
        this.messageError = message
        this.reloadButtonTextError = reloadButtonText
        this.reloadButtonListenerError = reloadButtonListener
        this.errorViewInitialized = true
    }

    // Stores the text only; it is applied when state(LOADING) is set
    fun initLoading(loadingText: String? = null) {
        this.loadingText = loadingText
        this.loadingViewInitialized = true
    }
}
