package com.seldedex.ma2.banner.config

/**
 * Settings of the banner views.
 * @property carouselCategoryAlias alias of the category a view shows when it is given none.
 */
data class NautilusBannerConfig(
    val carouselCategoryAlias: String = "top"
)
