// Stand-in for the Amplitude Android client (com.amplitude:analytics-android, which the registry refuses): only what NautilusAnalyticsAmplitudePlugin calls; it keeps the events in memory and logs them, and sends nothing.
package com.amplitude.android

import android.content.Context
import android.util.Log
import java.util.Collections

class Configuration(val apiKey: String, val context: Context)

class Amplitude(val configuration: Configuration) {
    data class Event(val eventType: String, val eventProperties: Map<String, Any?>?, val userId: String?)

    companion object {
        /** Every event tracked in this process, oldest first. */
        val events: MutableList<Event> = Collections.synchronizedList(mutableListOf())
    }

    var userId: String? = null
        private set
    var userProperties: Map<String, Any?> = emptyMap()
        private set

    fun track(eventType: String, eventProperties: Map<String, Any?>? = null) {
        events += Event(eventType, eventProperties, userId)
        Log.i("Amplitude", "track $eventType $eventProperties")
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun identify(userProperties: Map<String, Any?>?) {
        this.userProperties = this.userProperties + userProperties.orEmpty()
    }
}
