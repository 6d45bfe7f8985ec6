package com.seldedex.ma2.view.in_app_browser

/**
 * An object whose @JavascriptInterface methods the pages of the in-app browser can call, as the
 * JavaScript object [name]. Register it with NautilusWebHelper.addJavascriptInterface.
 */
abstract class NautilusWebViewJavascriptInterface(val name: String)
