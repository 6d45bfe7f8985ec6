package com.seldedex.ma2.shop

import android.net.Uri

/**
 * Image info of the shop.
 *
 * @property imagePath URL of the image.
 * @property sortNo An order of the image.
 */
data class ShopImage(
    val imagePath: Uri,
    val sortNo: Int
)
