package com.seldedex.ma2.app

import com.seldedex.ma2.amplitute.CustomAnalyticsEvent
import com.seldedex.ma2.analytics.NautilusAnalytics

/**
 * Sends "show top page" once per start of the app: the first time the top tab is shown after
 * [initialize].
 */
object ShowTopPageUtil {
    private var sent = false

    fun initialize() {
        sent = false
    }

    fun onShowTopPage() {
        if (sent) return
        sent = true
        NautilusAnalytics.sendEvent(CustomAnalyticsEvent.ShowTopPage())
    }
}
