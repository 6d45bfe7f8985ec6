/*
 * Opens a URL in a full-screen WebView with JavaScript and DOM storage enabled, adding every
 * interface in NautilusWebHelper.javascriptInterfaces under its own name. The URL arrives as a
 * string extra set by the intent builders. The redirector builder only turns a key into a URL on
 * PlatformApi.baseUrl and then calls the web page builder.
 */
package com.seldedex.ma2.view.in_app_browser

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.seldedex.ma2.util.network.PlatformApi
import com.seldedex.ma2.view.browser.NautilusWebHelper

/**
 * Shows a web page in a WebView, with the JavaScript interfaces registered in NautilusWebHelper.
 */
class NautilusInAppBrowserActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links open in this WebView, not in another browser.
        webView.webViewClient = WebViewClient()
        // Each interface is reachable from the page's scripts by its name.
        NautilusWebHelper.javascriptInterfaces.forEach { webView.addJavascriptInterface(it, it.name) }
        // The activity must be started with an intent from these builders, which always set the
        // URL extra.
        webView.loadUrl(intent.getStringExtra(EXTRA_URL)!!)
    }

    companion object {
        private const val EXTRA_URL = "url"

        /**
         * JvmStatic and JvmOverloads let Java code call this on the class and leave out the
         * trailing defaults.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntentForWebPage(
            context: Context,
            uri: Uri,
            setting: NautilusInAppBrowserSetting = NautilusInAppBrowserSetting(),
            option: NautilusInAppBrowserOption = NautilusInAppBrowserOption(),
        ): Intent = Intent(context, NautilusInAppBrowserActivity::class.java).putExtra(EXTRA_URL, uri.toString())

        /**
         * Opens the platform's redirect service, which forwards to the URL registered for key.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntentForRedirector(
            context: Context,
            key: String,
            setting: NautilusInAppBrowserSetting = NautilusInAppBrowserSetting(),
            option: NautilusInAppBrowserOption = NautilusInAppBrowserOption(),
        ): Intent = createIntentForWebPage(context, Uri.parse(PlatformApi.baseUrl + "redirector/" + Uri.encode(key)), setting, option)
    }
}
