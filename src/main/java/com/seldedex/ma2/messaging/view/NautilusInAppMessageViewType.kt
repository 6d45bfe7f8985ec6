package com.seldedex.ma2.messaging.view

/**
 * How an in-app message is shown.
 */
enum class NautilusInAppMessageViewType {
    UNKNOWN,
    TOAST,
    MODAL,
    FULL_SCREEN
}
