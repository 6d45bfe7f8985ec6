/*
 * Opens a URL in a Custom Tab that shows the page title, preferring one fixed browser package when
 * that package can be launched.
 */
package com.seldedex.ma2.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

object BrowserUtil {
    // 引数URL先を開く
    fun startExternalWebBrowser(context: Context?, url: String?) {
        // A null url or context makes the whole call do nothing.
        url ?: return
        context ?: return
        val customTabBuilder = CustomTabsIntent.Builder()
        customTabBuilder.setShowTitle(true)
        val customTabsIntent: CustomTabsIntent = customTabBuilder.build()

        // Assigning flags replaces any flags already on the intent, leaving only CLEAR_TOP.
        customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Chromeがインストールされていれば優先して使用する
        if (context.packageManager.getLaunchIntentForPackage("com.android.chrome") != null) {
            customTabsIntent.intent.setPackage("com.android.chrome")
        }
        customTabsIntent.launchUrl(context, Uri.parse(url))
    }
}
