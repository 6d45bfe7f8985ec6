/*
 * Builds a LinearLayout holding an optional title and a Spinner fed by spinnerAdapter. Callers set
 * the properties, then call loadItems, which clears the children and recreates the spinner. The
 * spinner's selection events are forwarded to onItemSelectedListener, which is read at event time,
 * so it can be replaced after loading. selectedIndex and setSelection act on the spinner from the
 * latest load and yield null or do nothing before one.
 */
package com.seldedex.ma2.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.SpinnerAdapter
import com.google.android.material.textview.MaterialTextView

/**
 * Spinner用のViewGroup
 * @constructor
 * @param context
 * @param attrs
 * @param defStyleAttr
 */
class NautilusSpinnerGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TITLE_TEXT_SIZE = 17f
    }

    /** スピナー用のタイトル */
    var spinnerGroupTitle: String? = null

    /** スピナー用のtextView */
    private var spinnerGroupTitleTextView: MaterialTextView? = null

    /** スピナー用Adapter */
    var spinnerAdapter: SpinnerAdapter? = null

    /** スピナーのレイアウトの方向 */
    var spinnerGroupOrientation: LinearLayoutOrientationType? = null

    /** スピナーの操作可否 */
    var spinnerGroupEnabled: Boolean = true
        set(value) {
            field = value
            // Before loadItems the spinner is null, so the value is only stored and is applied
            // when the spinner is built.
            spinner?.isEnabled = value
        }

    /** スピナー */
    private var spinner: Spinner? = null

    /** 選択中のアイテム位置 */
    val selectedIndex: Int? get() = spinner?.selectedItemPosition

    /** Gridsへ配置時のContentsGroupId */
    var contentGroupId: Int? = null

    /** Gridsへ配置時のContentsId */
    var contentId: Int? = null

    /** アイテム選択時のイベントリスナー */
    var onItemSelectedListener: AdapterView.OnItemSelectedListener? = null

    /**
     * UI側に配置をするメソッド
     */
    fun loadItems() {
        removeAllViews()
        spinnerGroupOrientation?.let { orientation = it.typeValue }

        // Once built, the title view is kept across loads, so later changes to spinnerGroupTitle
        // do not change its text.
        spinnerGroupTitleTextView = spinnerGroupTitleTextView ?: if (spinnerGroupTitle.isNullOrEmpty()) {
            null
        } else {
            MaterialTextView(context).apply {
                text = spinnerGroupTitle
                setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_TEXT_SIZE)
            }
        }

        spinnerGroupTitleTextView?.let { addView(it) }

        // Without an adapter no spinner is added and only the title is shown.
        spinnerAdapter?.let {
            spinner = Spinner(context).apply {
                adapter = it
                isEnabled = spinnerGroupEnabled
                // Inside apply this name means the Spinner's own listener, which is why the
                // forwarding calls reach the group's listener through this@NautilusSpinnerGroup.
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        this@NautilusSpinnerGroup.onItemSelectedListener?.onItemSelected(
                            parent,
                            view,
                            position,
                            id
                        )
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        this@NautilusSpinnerGroup.onItemSelectedListener?.onNothingSelected(parent)
                    }
                }
            }
            spinner?.also { spinner -> addView(spinner) }
        }
    }

    /**
     * プログラム上からスピナーの選択状態を変更するメソッド
     * @param index 選択させるインデックス番号
     */
    fun setSelection(index: Int) {
        // Does nothing until loadItems has built a spinner.
        spinner?.setSelection(index)
    }
}
