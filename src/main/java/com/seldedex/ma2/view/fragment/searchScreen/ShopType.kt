package com.seldedex.ma2.view.fragment.searchScreen

/**
 * The brand of the chosen store, which picks the category list searched.
 */
enum class ShopType {
    DAISO,
    THREEPPY,
    STANDARD_PRODUCTS
}
