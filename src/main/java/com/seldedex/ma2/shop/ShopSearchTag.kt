package com.seldedex.ma2.shop

import android.net.Uri

/**
 * Tag of the shop.
 * 店舗が所有するタグ情報
 *
 * @property tagId Id of the tag
 * @property parentTagId ID of the parent tag of the tag
 * @property tagName Name of the tag
 * @property sortNumber An order of the tag
 * @property alias Alias of the tag
 * @property imageUrl URL of the image
 */
data class ShopSearchTag(
    internal val hierarchy: Int,
    val tagId: Int,
    val parentTagId: Int,
    val tagName: String,
    val sortNumber: Int,
    val alias: String,
    val imageUrl: Uri?
)
