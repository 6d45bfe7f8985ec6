package com.seldedex.ma2.view

/**
 * The state NautilusListStateView shows for a list.
 */
enum class ListLoadState {
    LOADING,
    LOADED,
    EMPTY,
    ERROR,
    UNINITIALIZED,
    RESTRICTED
}
