package com.seldedex.ma2.view.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.util.Consumer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seldedex.ma2.view.in_app_browser.NautilusInAppBrowserActivity
import com.seldedex.ma2.view.in_app_browser.NautilusInAppBrowserOption
import com.seldedex.ma2.view.in_app_browser.NautilusInAppBrowserSetting
import com.seldedex.ma2.view.in_app_browser.NautilusWebViewJavascriptInterface
import java.lang.ref.WeakReference

/**
 * NautilusWebHelper
 * A singleton object used to launch a WebView.
 * The user uses it to configure the processor, the handler and the in-app browser,
 * and then launches the URL.
 * */

object NautilusWebHelper {
    @JvmStatic
    fun addJavascriptInterface(javascriptInterface: NautilusWebViewJavascriptInterface) {
        // Backed by a list, so the same interface added twice is held twice; remove drops one
        // occurrence.
        _javascriptInterfaces.add(javascriptInterface)
    }

    @JvmStatic
    fun removeJavascriptInterface(javascriptInterface: NautilusWebViewJavascriptInterface) {
        _javascriptInterfaces.remove(javascriptInterface)
    }

    /**
     * Returns a copy, so later add or remove calls do not change a list already handed out.
     */
    @JvmStatic
    internal val javascriptInterfaces: List<NautilusWebViewJavascriptInterface>
        get() = _javascriptInterfaces.toList()
    /**
     * Lives in a process-wide object; entries stay until removed.
     */
    private val _javascriptInterfaces = mutableListOf<NautilusWebViewJavascriptInterface>()

    /**
     * Launch in-app-browser.
     *
     * @param [context] Context for launching activity.
     * @param [redirectKey] The string to uniquely identify the URL.
     * @param [inAppBrowserSetting] Settings for the NautilusInAppBrowserActivity.
     * @param [inAppBrowserOption] Options for the NautilusInAppBrowserActivity.
     * */
    @JvmStatic
    @JvmOverloads
    fun launchUrl(
        context: Context,
        redirectKey: String,
        inAppBrowserSetting: NautilusInAppBrowserSetting = NautilusInAppBrowserSetting(),
        inAppBrowserOption: NautilusInAppBrowserOption = NautilusInAppBrowserOption()
    ) {
        // The redirect-key overload always starts the in-app browser directly. The handler and
        // preprocessor are never consulted.
        context.startActivity(
            NautilusInAppBrowserActivity.createIntentForRedirector(
                context,
                redirectKey,
                inAppBrowserSetting,
                inAppBrowserOption
            )
        )
    }

    /**
     * Launch in-app-browser, default-browser, or app declared to handle the URL scheme
     * after preprocessing.
     *
     * @param [context] Context for launching activity.
     * @param [url] The Uri identifier for the URL.
     * @param [browseType] Define how to launch url.
     * @param [inAppBrowserSetting] Settings for the NautilusInAppBrowserActivity.
     * @param [inAppBrowserOption] Options for the NautilusInAppBrowserActivity.
     */
    @JvmStatic
    @JvmOverloads
    fun launchUrl(
        context: Context,
        url: Uri,
        browseType: URLBrowseType,
        inAppBrowserSetting: NautilusInAppBrowserSetting = NautilusInAppBrowserSetting(),
        inAppBrowserOption: NautilusInAppBrowserOption = NautilusInAppBrowserOption()
    ) {
        // A set handler takes over completely. No preprocessing happens, and the in-app browser
        // setting and option are not used.
        if (handler != null) {
            handler?.launchUrl(context, url, browseType)
        } else {
            // When there is no preprocessor, or it returns null, the URL passed in is used as is.
            val builtUrl = preprocessor?.buildUrl(url, browseType) ?: url

            when (browseType) {
                URLBrowseType.WEB_VIEW -> {
                    context.startActivity(
                        NautilusInAppBrowserActivity.createIntentForWebPage(
                            context, builtUrl, inAppBrowserSetting, inAppBrowserOption
                        )
                    )
                }
                URLBrowseType.CHROME_CUSTOM_TABS -> {
                    CustomTabsIntent.Builder().apply {
                        // Shows the page title in the Custom Tabs toolbar.
                        setShowTitle(true)
                    }.build()
                        .apply { launchUrl(context, builtUrl) }
                }
                URLBrowseType.EXTERNAL_APP -> {
                    // ACTION_VIEW lets the system choose the app for the scheme. startActivity
                    // throws ActivityNotFoundException when no app can handle it.
                    Intent(Intent.ACTION_VIEW).apply {
                        data = builtUrl
                    }.also { intent -> context.startActivity(intent) }
                }
                else -> {}
            }
        }
    }

    /**
     * Set preprocessor that rewrites the URL before it is opened.
     */
    @JvmStatic
    fun setPreprocessor(preprocessor: NautilusUrlPreprocessor?) {
        // Passing null removes the preprocessor.
        this.preprocessor = preprocessor
    }

    /**
     * Set handler for process url.
     * At [launchUrl], only the handler is executed,
     * NautilusInAppBrowser and NautilusUrlPreprocessor are not executed.
     */
    @JvmStatic
    fun setUrlHandler(handler: NautilusUrlHandler?) {
        // Passing null removes the handler, which restores the built-in browse types.
        this.handler = handler
    }

    /**
     * Set the factory function for WebChromeClient to be used by WebView of NautilusInAppBrowser.
     */
    @JvmStatic
    fun setWebChromeClientFactory(factory: ((WeakReference<Consumer<Int>>) -> WebChromeClient)?) {
        webChromeClientFactory = factory
    }

    /**
     * Set the factory function for WebViewClient to be used by WebView of NautilusInAppBrowser.
     */
    @JvmStatic
    fun setWebViewClientFactory(
        factory: ((WeakReference<ProgressBar>, WeakReference<SwipeRefreshLayout>, (String) -> Unit) -> WebViewClient)?
    ) {
        webViewClientFactory = factory
    }

    /**
     * Returns null when no factory has been set.
     */
    internal fun getWebChromeClientFactory() = webChromeClientFactory

    internal fun getWebViewClientFactory() = webViewClientFactory

    /**
     * Settings here are shared by every caller in the process until replaced.
     */
    private var preprocessor: NautilusUrlPreprocessor? = null

    /**
     * An object that will be responsible for actually executing the URL.
     */
    private var handler: NautilusUrlHandler? = null

    /**
     * Factory for the WebChromeClient of the in-app browser.
     */
    private var webChromeClientFactory: ((WeakReference<Consumer<Int>>) -> WebChromeClient)? =
        null

    /**
     * Factory for the WebViewClient of the in-app browser.
     */
    private var webViewClientFactory: ((WeakReference<ProgressBar>, WeakReference<SwipeRefreshLayout>, (String) -> Unit) -> WebViewClient)? =
        null
}
