package com.seldedex.ma2.analytics.plugin

import com.seldedex.ma2.analytics.NautilusAnalytics

/**
 * An analytics service that NautilusAnalytics hands every event to.
 */
interface NautilusAnalyticsPlugin {
    val name: String

    /** Called once, when the plugin is added. */
    fun setup(analytics: NautilusAnalytics)

    fun sendEvent(payload: NautilusAnalyticsEventPayload): NautilusAnalyticsEventPayload

    fun sendUserProperty()

    fun removeUserProperty(propertyName: String)

    fun setUserId(userId: String)

    fun removeUserId()

    fun setUserProperty(propertyName: String, value: Any?)
}
