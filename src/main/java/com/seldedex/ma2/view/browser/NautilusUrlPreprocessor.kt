package com.seldedex.ma2.view.browser

import android.net.Uri

/**
 * Rewrites a URL before NautilusWebHelper opens it; set with NautilusWebHelper.setPreprocessor.
 */
interface NautilusUrlPreprocessor {
    /**
     * Returns the URL to open, or null to open the given one.
     */
    fun buildUrl(url: Uri, browseType: URLBrowseType): Uri?
}
