/*
 * Exposes sendEvent to scripts in a WebView under the given name and forwards each call as a
 * web-view analytics event.
 */
package com.seldedex.ma2.view.in_app_browser

import android.content.Context
import android.webkit.JavascriptInterface
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.analytics.NautilusBasicAnalyticsEvent
import org.json.JSONObject

/**
 * Lets pages send analytics events: name.sendEvent(eventName, JSON text of the properties).
 */
class NautilusAnalyticsJavaScriptInterface(context: Context, name: String) :
    NautilusWebViewJavascriptInterface(name) {

    /**
     * properties must be JSON object text; JSON null values become Kotlin null, e.g.
     * {"a":1,"b":null} gives a=1 and b=null, and a null argument sends no property map.
     */
    @JavascriptInterface
    fun sendEvent(eventName: String, properties: String?) {
        val json = properties?.let { JSONObject(it) }
        NautilusAnalytics.sendEvent(
            NautilusBasicAnalyticsEvent.WebViewEvent(
                eventName,
                json?.keys()?.asSequence()?.associateWith { key -> json.opt(key).takeUnless { it == JSONObject.NULL } }
            )
        )
    }
}
