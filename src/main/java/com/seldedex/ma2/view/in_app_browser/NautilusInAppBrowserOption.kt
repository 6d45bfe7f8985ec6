package com.seldedex.ma2.view.in_app_browser

/**
 * Options of one NautilusInAppBrowserActivity launch.
 */
class NautilusInAppBrowserOption
