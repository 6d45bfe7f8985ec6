package com.seldedex.ma2.analytics.plugin

/**
 * An event as the plugins receive it.
 */
data class NautilusAnalyticsEventPayload(
    val eventName: String,
    val eventProperties: Map<String, Any?>?
)
