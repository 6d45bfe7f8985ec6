/*
 * Builds a group of check boxes with an optional title from the properties set on it, and tracks
 * which positions are checked. Callers set the texts (or ready-made boxes), title, orientation and
 * selectedIndices, then call loadItems. loadItems rebuilds the children, applies the checked and
 * enabled states and gives each box a listener. That listener rewrites selectedIndices and passes
 * the index and new state to onChangeCheckStateListener; selectItem and deselectItem reach it by
 * toggling a box.
 */
package com.seldedex.ma2.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView

class NautilusCheckBoxGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnChangeCheckStateListener {
        fun onChangeCheckState(index: Int, isChecked: Boolean)
    }

    companion object {
        private const val TITLE_TEXT_SIZE = 17F
        private const val CHECK_BOX_TEXT_SIZE = 15F
    }

    var contentId: Int? = null
    var contentGroupId: Int? = null
    var checkBoxGroupTitle: String? = null
    var checkBoxList: List<MaterialCheckBox>? = null
    var checkBoxTextList: List<String?>? = null
    var checkBoxGroupTitleTextView: MaterialTextView? = null
    var checkBoxGroupOrientation: LinearLayoutOrientationType? = null
    /**
     * Pushes the new state to boxes already built; loadItems applies the stored value to boxes
     * built later.
     */
    var checkBoxGroupEnabled: Boolean = true
        set(value) {
            checkBoxList?.forEach {
                it.isEnabled = value
            }
            field = value
        }
    var selectedIndices: List<Int>? = null
    var onChangeCheckStateListener: OnChangeCheckStateListener? = null

    /**
     * プロパティにより、実際にインフレートするViewを生成する
     */
    fun loadItems() {
        // Clears earlier children so repeated calls re-add the title and boxes once instead of
        // duplicating them.
        removeAllViews()

        checkBoxGroupOrientation?.let {
            orientation = it.typeValue
        }

        checkBoxGroupTitleTextView = checkBoxGroupTitleTextView.let {
            // An existing title view is reused as is; a new one is made only when none exists and
            // the title text is non-empty.
            if (checkBoxGroupTitleTextView != null || checkBoxGroupTitle.isNullOrEmpty()) {
                checkBoxGroupTitleTextView
            } else {
                MaterialTextView(context).apply {
                    text = checkBoxGroupTitle
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_TEXT_SIZE)
                }
            }
        }
        checkBoxGroupTitleTextView?.let {
            addView(it)
        }

        // View生成
        checkBoxList = checkBoxList.let {
            // A non-empty list of boxes is kept; otherwise one box is made per text entry, or the
            // list stays null when there are no texts either.
            if (!checkBoxList.isNullOrEmpty()) {
                checkBoxList
            } else if (checkBoxTextList.isNullOrEmpty()) {
                null
            } else {
                val checkBoxList = mutableListOf<MaterialCheckBox>()
                checkBoxTextList?.forEach { checkBoxText ->
                    checkBoxList.add(MaterialCheckBox(context).apply {
                        text = checkBoxText
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, CHECK_BOX_TEXT_SIZE)
                    })
                }

                checkBoxList
            }
        }
        checkBoxList?.forEachIndexed { index, checkBox ->
            // CheckBoxのアクティブ化
            selectedIndices?.let {
                // Checked states are set before the listeners below are attached, so newly made
                // boxes don't report them; with selectedIndices null, boxes keep their current
                // state.
                checkBox.isChecked = it.contains(index)
            }
        }

        // 変更onChangeListener
        checkBoxList?.forEachIndexed { index, checkBox ->
            // Groupすべてのenabled変更
            checkBox.isEnabled = checkBoxGroupEnabled

            checkBox.setOnCheckedChangeListener { _, isChecked ->
                val checkArray = mutableListOf<Int>()
                // Works on a copy and replaces selectedIndices whole, in click order: [0, 2] plus
                // checking 1 gives [0, 2, 1], then unchecking 0 gives [2, 1]; remove takes the
                // value, not the position.
                selectedIndices?.let {
                    checkArray.addAll(it)
                }
                if (isChecked) {
                    if (!checkArray.contains(index)) {
                        checkArray.add(index)
                    }
                } else {
                    checkArray.remove(index)
                }
                selectedIndices = checkArray
                onChangeCheckStateListener?.onChangeCheckState(index, isChecked)
            }
            addView(checkBox)
        }
    }

    fun selectItem(index: Int) {
        // index must lie within checkBoxList or get throws; the box's listener updates
        // selectedIndices only after loadItems has attached it and only if the state actually
        // changes.
        checkBoxList?.get(index)?.let {
            it.isChecked = true
        }
    }

    fun deselectItem(index: Int) {
        checkBoxList?.get(index)?.let {
            it.isChecked = false
        }
    }

}
