package com.seldedex.ma2.view

/**
 * An item that NautilusCommonRecyclerViewAdapter can list.
 */
interface NautilusRecyclerViewItem
