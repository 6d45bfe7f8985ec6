/*
 * Tracks which item was chosen and paints that row gray in the spinner's drop-down list.
 * setSelected stores a position counted with a dummy first entry at 0, and getDropDownView
 * compares it against the drop-down index shifted by one. Call setSelected before the list opens
 * so the rows are drawn with the current choice.
 */
package com.seldedex.ma2.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.seldedex.ma2.R

/**
 * 選択位置を保持し、ドロップダウン表示で該当アイテムの背景色を変える[ArrayAdapter]。
 *
 * 先頭のダミーアイテム分、位置をずらして比較する。
 */
class SelectedArrayAdapter<T>(context: Context, resource: Int) :
        ArrayAdapter<T>(context, resource) {

    /**
     * 選択位置を保持させるインスタンス変数。
     */
    private var selectedPosition: Int? = null

    /**
     * Spinnerで表示する際のアイテムのView編集を実施する。
     * 位置が0のダミーアイテム分の位置調整を実施する。
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The superclass builds or reuses the row view. Only the highlight for the selected row is
        // added on top of it.
        val view = super.getDropDownView(position, convertView, parent)

        selectedPosition?.run {
            // This shifts the row index by one to match the stored value. For example, after
            // setSelected(3), only the row at drop-down position 2 matches (3 == 2 + 1) and gets
            // the gray background.
            if (this == position + 1) {
                view.setBackgroundColor(context.getColor(R.color.custom_home_gray))
            }
        }
        return view
    }

    /**
     * 選択位置参照用フィールドを設定する。
     *
     * @param position 選択位置。
     */
    fun setSelected(position: Int) {
        // ダミーアイテムの位置は無視する。
        if (position == 0) {
            // Passing 0 returns early without touching the field, so whatever earlier choice was
            // stored stays highlighted.
            return
        }

        // The value stays null until a non-zero position arrives, and while it is null
        // getDropDownView colors no row.
        selectedPosition = position
    }
}
