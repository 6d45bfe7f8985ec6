package com.seldedex.ma2.view.in_app_browser

/**
 * Settings of one NautilusInAppBrowserActivity launch.
 */
class NautilusInAppBrowserSetting
