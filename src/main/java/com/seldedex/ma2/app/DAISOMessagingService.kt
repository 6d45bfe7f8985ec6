/*
 * Receives push messages and rebroadcasts inside the app, through LocalBroadcastManager, each
 * message that carries a data payload. Receivers register for the INTENT_DATA_NAME action and read
 * the command and the whole RemoteMessage from the extras.
 */
package com.seldedex.ma2.app

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class DAISOMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "PushApp"
        const val INTENT_DATA_NAME = "DaisoPushData"
        const val COMMAND_TRANS = "cmd_trans"
        const val REMOTE_MESSAGE = "data"
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Messages with an empty data map are not broadcast at all.
        if (message.data.isNotEmpty()) {
            // This is null when the payload has no cmd_trans key, and the extra is then stored as
            // null.
            val commandTrans = message.data[COMMAND_TRANS]
            val intent = Intent(INTENT_DATA_NAME)
            intent.putExtra(COMMAND_TRANS, commandTrans)
            // RemoteMessage is Parcelable, so the full message can travel as an extra.
            intent.putExtra(REMOTE_MESSAGE, message)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
