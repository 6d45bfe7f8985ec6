package com.seldedex.ma2.shop.view

import java.io.Serializable

/**
 * A search tag as chosen on the tag screen; the chosen tags are kept per parent tag id.
 */
data class ShopSearchTagForView(
    val tagId: Int,
    val parentTagId: Int,
    val tagName: String
) : Serializable
