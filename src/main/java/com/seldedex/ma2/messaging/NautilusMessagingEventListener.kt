/*
 * Callbacks around an in-app message's display, its close and its button taps; each gets a
 * nullable message id, and an action tap also gets a button id.
 */
package com.seldedex.ma2.messaging

/**
 * Hears the steps of an in-app message's display.
 */
interface NautilusMessagingEventListener {
    fun beforeDisplayInAppMessage(messageId: Int?)

    fun afterDisplayInAppMessage(messageId: Int?)

    fun beforeCloseInAppMessage(messageId: Int?)

    fun afterCloseInAppMessage(messageId: Int?)

    fun onClickCloseButtonInAppMessage(messageId: Int?)

    fun onClickActionButtonInAppMessage(messageId: Int?, buttonId: Int)
}
