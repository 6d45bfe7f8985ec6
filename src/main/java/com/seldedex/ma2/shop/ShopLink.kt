package com.seldedex.ma2.shop

import android.net.Uri

/**
 * Link info of the shop.
 *
 * @property sortNumber An order of the link.
 */
data class ShopLink(
    val url: Uri,
    val linkText: String?,
    val sortNumber: Int
)
