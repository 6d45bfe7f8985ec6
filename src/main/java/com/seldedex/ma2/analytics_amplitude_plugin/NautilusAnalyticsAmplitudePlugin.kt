package com.seldedex.ma2.analytics_amplitude_plugin

import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.analytics.plugin.NautilusAnalyticsEventPayload
import com.seldedex.ma2.analytics.plugin.NautilusAnalyticsPlugin
import com.seldedex.ma2.core.NautilusApp

/**
 * Sends the analytics events to Amplitude under [apiKey].
 */
class NautilusAnalyticsAmplitudePlugin(private val apiKey: String) : NautilusAnalyticsPlugin {
    override val name = "NautilusAnalyticsAmplitudePlugin"

    private val userProperties: MutableMap<String, Any?> = mutableMapOf()

    /** Made on first use, since plugins are added before NautilusApp knows the application. */
    private val amplitude by lazy { Amplitude(Configuration(apiKey, NautilusApp.application)) }

    override fun setup(analytics: NautilusAnalytics) {
    }

    override fun sendEvent(payload: NautilusAnalyticsEventPayload): NautilusAnalyticsEventPayload {
        amplitude.track(payload.eventName, payload.eventProperties)
        return payload
    }

    /** A removed property is sent as null, which clears it. */
    override fun sendUserProperty() {
        amplitude.identify(userProperties.toMap())
    }

    override fun removeUserProperty(propertyName: String) {
        userProperties[propertyName] = null
    }

    override fun setUserId(userId: String) {
        amplitude.setUserId(userId)
    }

    override fun removeUserId() {
        amplitude.setUserId(null)
    }

    override fun setUserProperty(propertyName: String, value: Any?) {
        userProperties[propertyName] = value
    }
}
