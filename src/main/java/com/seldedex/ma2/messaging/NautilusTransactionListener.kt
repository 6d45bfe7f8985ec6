package com.seldedex.ma2.messaging

import java.net.URL

/**
 * The app's side of a message's transition: a URL, or an in-app transition parameter (a route).
 */
interface NautilusTransactionListener {
    fun transactUrl(url: URL)

    /** True when the app handles [url] elsewhere, so transactUrl is not called for it. */
    fun isAppHandlingTransactUrl(url: URL): Boolean

    fun invokeInAppTransition(transitionParams: String)
}
