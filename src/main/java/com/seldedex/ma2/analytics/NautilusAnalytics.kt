/*
 * Plugins, the session id and the previous event name are shared across all callers. sendEvent
 * holds the object's lock while it fills in the event, hands one payload to each plugin in the
 * order they were added, and only then records the event's name. Because of that order, each event
 * carries the name of the one sent just before it.
 */
package com.seldedex.ma2.analytics

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import com.seldedex.ma2.analytics.plugin.NautilusAnalyticsEventPayload
import com.seldedex.ma2.analytics.plugin.NautilusAnalyticsPlugin
import com.seldedex.ma2.core.NautilusApp
import com.seldedex.ma2.core.datetime.DatetimeUtil
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Sends each event, with the common properties (previous event, last known location, session,
 * time), to every added plugin.
 */
object NautilusAnalytics {
    /**
     * Copy-on-write lets addPlugin run while sendEvent iterates; the running loop keeps the list
     * as it was when the loop began.
     */
    private val plugins = CopyOnWriteArrayList<NautilusAnalyticsPlugin>()
    /**
     * Set once when the object is first used, so every event in the process shares the same value.
     */
    private val sessionId = System.currentTimeMillis()
    private var previousEvent: String? = null

    fun addPlugin(plugin: NautilusAnalyticsPlugin) {
        // setup runs before the plugin joins the list, so the plugin gets no event until setup has
        // returned.
        plugin.setup(this)
        plugins += plugin
    }

    @Synchronized
    fun sendEvent(event: NautilusAnalyticsEvent) {
        val location = lastLocation()
        // segmentId is passed as null, so buildEventProperties leaves that property out.
        event.buildEventProperties(previousEvent, location?.latitude, location?.longitude, sessionId, DatetimeUtil.now(), null)
        val payload = NautilusAnalyticsEventPayload(event.eventName, event.eventProperties)
        plugins.forEach { it.sendEvent(payload) }
        // Recorded after the plugins are called, so an event never names itself as its previous
        // event.
        previousEvent = event.eventName
    }

    /**
     * Returns null before NautilusApp is initialized or without coarse location; the passive
     * provider only reports a fix that some other request has already obtained.
     */
    private fun lastLocation(): Location? {
        if (!NautilusApp.initialized) return null
        val context = NautilusApp.application
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return null
        return (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
    }
}
