package com.seldedex.ma2.stamp_ui

/**
 * Screens of the stamp cards that the app supplies (NautilusStampCardUI.getRouter().register).
 */
enum class NautilusStampCardScreenType {
    /** Reads the check-in code at the shop and answers it as its activity result. */
    QR_CODE_READER
}
