package com.seldedex.ma2.notification_ui.view

import com.seldedex.ma2.view.NautilusRecyclerViewItem

/**
 * A push message as the history lists it. transitionParameter is where a tap leads: an http(s)
 * URL or an in-app path.
 */
data class RemoteMessageForView(
    val pushId: Int,
    val title: String?,
    val message: String?,
    val imageUrl: String?,
    val sendDatetime: String,
    val transitionParameter: String?
) : NautilusRecyclerViewItem
