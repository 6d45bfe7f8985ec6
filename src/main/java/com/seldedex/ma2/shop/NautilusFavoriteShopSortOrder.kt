package com.seldedex.ma2.shop

/**
 * Order of the favourite shops: by the time they were added, oldest or newest first.
 */
enum class NautilusFavoriteShopSortOrder(internal val orderType: Int) {
    ASCENDING(1),
    DESCENDING(2)
}
