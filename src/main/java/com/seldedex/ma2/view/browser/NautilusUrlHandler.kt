package com.seldedex.ma2.view.browser

import android.content.Context
import android.net.Uri

/**
 * Opens URLs in place of NautilusWebHelper; set with NautilusWebHelper.setUrlHandler.
 */
interface NautilusUrlHandler {
    fun launchUrl(context: Context, url: Uri, browseType: URLBrowseType)
}
