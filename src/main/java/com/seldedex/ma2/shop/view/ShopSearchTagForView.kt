package com.seldedex.ma2.shop.view

import java.io.Serializable

/**
 * A search tag as chosen on the tag screen, with the name of its parent tag (the search events
 * send the chosen tags by that name); the chosen tags are kept per parent tag id.
 */
data class ShopSearchTagForView(
    val tagId: Int,
    val parentTagId: Int,
    val tagName: String,
    val parentTagName: String
) : Serializable
