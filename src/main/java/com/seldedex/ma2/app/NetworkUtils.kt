/*
 * Exposes the Context isOnline extension as a plain call taking a Context.
 */
package com.seldedex.ma2.app

import android.content.Context
import com.seldedex.ma2.util.network.NetworkUtil.isOnline

object NetworkUtils {
    fun isNetworkAvailable(context: Context): Boolean = context.isOnline()
}
