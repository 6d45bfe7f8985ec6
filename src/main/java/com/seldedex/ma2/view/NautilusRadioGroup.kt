/*
 * Builds a RadioGroup whose children are an optional title view followed by radio buttons, either
 * supplied ready-made or created from text. Callers set the properties and then call loadItems,
 * which clears all children, rebuilds them, restores selectedIndex and installs a listener that
 * reports user selections as zero-based button indices. hasTitle decides whether child positions
 * are shifted by one, both when a checked child becomes an index and when selectItem maps an index
 * to a child.
 */
package com.seldedex.ma2.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.RadioGroup
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView

/**
 * ラジオボタン用のViewGroup
 * @constructor
 * @param context
 * @param attrs
 */
class NautilusRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs) {

    companion object {
        private const val HAS_TITLE_CASE_OFFSET = 1
        private const val TITLE_TEXT_SIZE = 17f
        private const val RADIO_BUTTON_TEXT_SIZE = 15f
    }

    /** ラジオボタン用の配列Itemテキストの列挙 */
    var radioButtonTextList: List<String>? = null

    /** ラジオボタン用配列Item列  */
    var radioButtonList: List<MaterialRadioButton>? = null

    /** 選択中のラジオボタン用インデックス */
    var selectedIndex: Int? = null

    /** タイトル用の文字 */
    var radioGroupTitle: String? = null
        set(value) {
            field = value
            hasTitle = true
        }

    /** タイトル用のTextView(設定されている場合はタイトル用文字より優先される) */
    var radioGroupTitleTextView: MaterialTextView? = null
        set(value) {
            field = value
            // loadItems assigns this property, so after each load hasTitle is true only when a
            // title view was actually added.
            hasTitle = value != null
        }

    /** ラジオボタングループのレイアウトの方向 */
    var radioGroupOrientation: LinearLayoutOrientationType? = null

    /** ラジオボタングループの選択可能状態 */
    var radioGroupEnabled: Boolean = true
        set(value) {
            field = value
            // Only reaches buttons that already exist; buttons built later take the value in
            // loadItems.
            radioButtonList?.forEach {
                it.isEnabled = value
            }
        }

    /** タイトル有無フラグ*/
    private var hasTitle = false

    /** Gridsへ配置時のContentsGroupId */
    var contentGroupId: Int? = null

    /** Gridsへ配置時のContentsId */
    var contentId: Int? = null

    /** ラジオボタンのアイテム選択時のイベントリスナー */
    var onItemSelectListener: OnItemSelectListener? = null

    /**
     * ラジオボタンのアイテム選択時のイベントリスナーインターフェース
     */
    interface OnItemSelectListener {
        /**
         * アイテム選択時にキックされるメソッド
         * @param index
         */
        fun onSelectItem(index: Int)
    }

    /**
     * UI側に配置をするメソッド
     */
    fun loadItems() {
        removeAllViews()
        radioGroupOrientation?.let { orientation = it.typeValue }

        // An existing title view is reused; otherwise one is built from radioGroupTitle, and a
        // null or empty title leaves no title view.
        radioGroupTitleTextView = radioGroupTitleTextView ?: if (radioGroupTitle.isNullOrEmpty()) {
            null
        } else {
            MaterialTextView(context).apply {
                text = radioGroupTitle
                setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_TEXT_SIZE)
            }
        }
        radioGroupTitleTextView?.let { addView(it) }

        // A non-empty prebuilt list wins; otherwise each text becomes a new button, and if both
        // are null or empty no buttons are added.
        radioButtonList = radioButtonList?.takeIf { it.isNotEmpty() } ?: radioButtonTextList?.takeIf { it.isNotEmpty() }?.map {
            MaterialRadioButton(context).apply {
                text = it
                setTextSize(TypedValue.COMPLEX_UNIT_SP, RADIO_BUTTON_TEXT_SIZE)
            }
        }
        radioButtonList?.forEach {
            it.isEnabled = radioGroupEnabled
            addView(it)
        }

        // Because selectedIndex already equals this index, the equality check in the listener
        // keeps this restore from being reported.
        selectedIndex?.let { selectItem(it) }

        setOnCheckedChangeListener { radioGroup, checkedId ->
            var checkedIndex: Int? = null

            for (i in 0 until radioGroup.childCount) {
                val child = getChildAt(i) as? MaterialRadioButton
                child?.let {
                    if (it.id == checkedId)
                        checkedIndex = i
                }
            }
            // With a title at child 0, a button at child 3 becomes index 2.
            if (hasTitle) checkedIndex = checkedIndex?.minus(HAS_TITLE_CASE_OFFSET)

            checkedIndex?.let { index ->
                if (selectedIndex?.let { it != index } != false) {
                    selectedIndex = index
                    onItemSelectListener?.onSelectItem(index)
                }
            }
        }
    }

    /**
     * プログラム上からラジオボタンをON(選択)/OFF(非選択)をするメソッド
     * @param index 選択させるインデックス番号
     */
    fun selectItem(index: Int) {
        // With a title, index 0 maps to child 1; a non-button child or an out-of-range index gives
        // null and nothing is checked.
        with(getChildAt(if (hasTitle) index + HAS_TITLE_CASE_OFFSET else index) as? MaterialRadioButton) {
            if (this != null) {
                // RadioGroup gives each added button without an id a generated one, and that id is
                // what check and the listener's comparison match.
                check(id)
            }
        }
    }
}
