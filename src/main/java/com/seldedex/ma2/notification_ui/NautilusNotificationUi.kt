package com.seldedex.ma2.notification_ui

import com.seldedex.ma2.notification_ui.view.NautilusNotificationListItemOnClickListener

/**
 * The push history screen (NautilusNotificationListViewActivity) and the app's handler of its taps.
 */
object NautilusNotificationUi {
    internal var notificationListItemOnClickListener: NautilusNotificationListItemOnClickListener? = null
        private set

    fun setNotificationListItemOnClickListener(listener: NautilusNotificationListItemOnClickListener) {
        notificationListItemOnClickListener = listener
    }
}
