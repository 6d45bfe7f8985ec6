package com.seldedex.ma2.notification_ui.view

interface NautilusNotificationListItemOnClickListener {
    /** Returns true when the app handled the tap. */
    fun onClickNotification(remoteMessage: RemoteMessageForView): Boolean
}
