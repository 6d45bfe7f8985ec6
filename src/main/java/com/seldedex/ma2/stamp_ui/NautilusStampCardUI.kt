package com.seldedex.ma2.stamp_ui

import android.app.Activity

/**
 * Stamp card screens: the list (StampCardListActivity) and a card (StampCardDetailActivity).
 */
object NautilusStampCardUI {
    private val router = Router()

    fun getRouter(): Router = router

    /** The activities that the app registered for the screens it supplies. */
    class Router internal constructor() {
        private val screens = mutableMapOf<NautilusStampCardScreenType, Class<out Activity>>()

        fun register(screenType: NautilusStampCardScreenType, activityClass: Class<out Activity>) {
            screens[screenType] = activityClass
        }

        internal fun activityClass(screenType: NautilusStampCardScreenType) = screens[screenType]
    }
}
