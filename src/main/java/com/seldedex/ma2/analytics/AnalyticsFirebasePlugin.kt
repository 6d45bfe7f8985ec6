/*
 * Forwards analytics events, user IDs and user properties to Firebase Analytics, replacing
 * hyphens, whitespace and parentheses in names and values with underscores. Events and user IDs
 * are sent at once, but user properties wait in a map until sendUserProperty runs. setup must run
 * first, since every Firebase call uses the instance it assigns.
 */
package com.seldedex.ma2.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.seldedex.ma2.analytics.plugin.NautilusAnalyticsEventPayload
import com.seldedex.ma2.analytics.plugin.NautilusAnalyticsPlugin

class AnalyticsFirebasePlugin(override val name: String) : NautilusAnalyticsPlugin {
    companion object {
        private const val UNDERSCORE = "_"
        // Hyphens, whitespace and parentheses are replaced with underscores before sending
        private val REPLACEMENT_REGEX = "-|\\s|\\(|\\)".toRegex()
    }

    /**
     * Keys are sanitized names, and entries are never removed, so each sendUserProperty resends
     * every stored property.
     */
    private val userProperties: MutableMap<String, String?> = mutableMapOf()

    /**
     * Reading this before setup throws UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun setup(analytics: NautilusAnalytics) {
        firebaseAnalytics = Firebase.analytics
    }

    override fun sendEvent(payload: NautilusAnalyticsEventPayload) : NautilusAnalyticsEventPayload {
        // For example, "Sign Up (v2)" becomes "Sign_Up__v2_".
        val replacedEventName = payload.eventName.replace(REPLACEMENT_REGEX , UNDERSCORE)
        val bundle = ParametersBuilder().apply {
            // Every parameter value is sent as a sanitized string, whatever its type, and a null
            // property map yields an empty bundle.
            payload.eventProperties?.forEach { (propertyName, value) ->
                param(propertyName, value.toString().replace(REPLACEMENT_REGEX , UNDERSCORE))
            }
        }.bundle
        firebaseAnalytics.logEvent(replacedEventName, bundle)

        return payload
    }

    override fun sendUserProperty() {
        userProperties.forEach { (propertyName, value) ->
            firebaseAnalytics.setUserProperty(propertyName, value)
        }
    }

    override fun removeUserProperty(propertyName: String) {
        // This only stores null for the property; Firebase clears it on the next sendUserProperty.
        userProperties[propertyName.replace(REPLACEMENT_REGEX , UNDERSCORE)] = null
    }

    override fun setUserId(userId: String) {
        firebaseAnalytics.setUserId(userId)
    }

    override fun removeUserId() {
        firebaseAnalytics.setUserId(null)
    }

    override fun setUserProperty(propertyName: String, value: Any?) {
        // A null value is stored as null, which clears the property when sent.
        userProperties[propertyName.replace(REPLACEMENT_REGEX , UNDERSCORE)] = value?.toString()?.replace(REPLACEMENT_REGEX , UNDERSCORE)
    }
}
