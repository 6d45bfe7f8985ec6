/*
 * Keeps one queue of in-app messages and one ready listener for the whole process. The add methods
 * post their list changes to the main dispatcher. pullInAppMessage removes the head of the queue
 * under a mutex. tellInAppMessageClosed passes the signal on to the listener.
 */
package com.seldedex.ma2.messaging.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object NautilusInAppMessageController {
    private var listener: OnInAppMessageReadyListener? = null
    private val messages = mutableListOf<NautilusInAppMessage>()
    private val messagesMutex = Mutex()

    fun addInAppMessage(inAppMessage: NautilusInAppMessage) {
        // The add runs later on the main thread, so the message may not be queued yet when this
        // call returns.
        CoroutineScope(Dispatchers.Main).launch {
            messages.add(inAppMessage)
        }
    }

    fun addInAppMessages(vararg inAppMessages: NautilusInAppMessage) {
        CoroutineScope(Dispatchers.Main).launch {
            messages.addAll(inAppMessages)
        }
    }

    fun addFirstInAppMessage(inAppMessage: NautilusInAppMessage) {
        CoroutineScope(Dispatchers.Main).launch {
            // Index 0 makes this message the next one that pullInAppMessage returns.
            messages.add(0, inAppMessage)
        }
    }

    fun tellInAppMessageClosed() {
        // Does nothing if no listener has been set.
        listener?.onReady()
    }

    // Returns null when no message could be taken (first() on an empty flow throws)
    suspend fun pullInAppMessage(): NautilusInAppMessage? = messagesMutex.withLock {
        try {
            flow {
                if (messages.isNotEmpty()) {
                    // On pop the removed element is returned here
                    emit(messages.removeAt(0))
                }
            }.first()
        } catch (e: Throwable) {
            null
        }
    }

    fun setOnInAppMessageAddedListener(listener: OnInAppMessageReadyListener) {
        // Replaces any earlier listener, since only one is held.
        this.listener = listener
    }

    interface OnInAppMessageReadyListener {
        fun onReady()
    }
}
