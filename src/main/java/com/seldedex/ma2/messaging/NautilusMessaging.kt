package com.seldedex.ma2.messaging

import android.webkit.URLUtil
import java.net.URL

/**
 * Messages to the user and where they lead: the app's listeners for transitions and for in-app
 * message events.
 */
object NautilusMessaging {
    private var transactionListener: NautilusTransactionListener? = null
    private var messagingEventListener: NautilusMessagingEventListener? = null

    fun setTransactionListener(listener: NautilusTransactionListener) {
        transactionListener = listener
    }

    fun setMessagingEventListener(listener: NautilusMessagingEventListener) {
        messagingEventListener = listener
    }

    /**
     * Runs a message's transition through the transaction listener: an http(s) URL goes to
     * transactUrl unless the app handles it itself, anything else is an in-app transition.
     */
    fun transact(transition: String) {
        val listener = transactionListener ?: return
        if (URLUtil.isHttpUrl(transition) || URLUtil.isHttpsUrl(transition)) {
            val url = URL(transition)
            if (!listener.isAppHandlingTransactUrl(url)) listener.transactUrl(url)
        } else {
            listener.invokeInAppTransition(transition)
        }
    }
}
