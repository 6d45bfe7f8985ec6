package com.seldedex.ma2.view.browser

/**
 * How a URL is opened: in the in-app browser, in a Custom Tab, or by the app that handles it.
 */
enum class URLBrowseType {
    WEB_VIEW,
    CHROME_CUSTOM_TABS,
    EXTERNAL_APP
}
