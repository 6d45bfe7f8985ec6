/*
 * A banner as Moshi reads it from the banner list answer; it implements NautilusRecyclerViewItem.
 * The raw link_type is kept and turned into a LinkType each time it is read.
 */
package com.seldedex.ma2.banner

import com.seldedex.ma2.banner.api.AppParam
import com.seldedex.ma2.banner.api.LinkType
import com.seldedex.ma2.banner.api.WebParam
import com.seldedex.ma2.view.NautilusRecyclerViewItem
import com.squareup.moshi.Json

/**
 * バナー。webLink is set for INTERNAL and EXT links, appLink for FUNC links.
 */
data class Banner(
    @Json(name = "banner_id") val bannerId: Int,
    @Json(name = "banner_manage_title") val bannerManageTitle: String?,
    @Json(name = "link_type") internal val linkTypeValue: Int,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "web_link") val webLink: WebParam?,
    @Json(name = "app_link") val appLink: AppParam?
) : NautilusRecyclerViewItem {
    /**
     * Computed on each read; an unknown link_type such as 7 gives NONE.
     */
    val linkType: LinkType
        get() = LinkType.fromTypeValue(linkTypeValue)
}
