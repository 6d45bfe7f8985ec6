package com.seldedex.ma2.view

import android.widget.LinearLayout

/**
 * Layout direction of the item groups, as the LinearLayout orientation value.
 */
enum class LinearLayoutOrientationType(val typeValue: Int) {
    HORIZONTAL(LinearLayout.HORIZONTAL),
    VERTICAL(LinearLayout.VERTICAL)
}
