package com.seldedex.ma2.notification

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * The notifications of push messages: their channel, the permission to post them and the app's
 * intent for a tap.
 */
object NautilusNotificationHandler {
    /** Channel the push notifications are posted on (MAApplication posts on it by this id). */
    private const val NOTIFICATION_CHANNEL_ID = "__nautilus_notification_channel"

    interface NotificationIntentProvider {
        fun provideIntent(command: String, pushId: String?, pushIdType: String?, pushTitle: String?): Intent
    }

    private var notificationIntentProvider: NotificationIntentProvider? = null

    fun setNotificationIntentProvider(provider: NotificationIntentProvider) {
        notificationIntentProvider = provider
    }

    /** Below API 33 posting needs no runtime permission. */
    fun hasNotificationPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED

    /** Creates the channel, or renames it when it exists. */
    internal fun createNotificationChannel(context: Context) {
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(NOTIFICATION_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(context.getString(R.string.ma2_notification_channel_name))
                .build()
        )
    }
}
