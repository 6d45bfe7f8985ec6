/*
 * Hosts NautilusNotificationListViewFragment in the layout's notificationListContainer and builds
 * the intent that the notification-list route uses to open this screen.
 */
package com.seldedex.ma2.notification_ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.seldedex.ma2.notification_ui.databinding.ActivityNautilusNotificationListViewBinding

/**
 * The push history screen (route pushbox).
 */
class NautilusNotificationListViewActivity : AppCompatActivity() {
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, NautilusNotificationListViewActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNautilusNotificationListViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The fragment is added only on a fresh start: after a recreation the fragment manager
        // restores the existing fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.notificationListContainer.id, NautilusNotificationListViewFragment())
                .commit()
        }
    }
}
