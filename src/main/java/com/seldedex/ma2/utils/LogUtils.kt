/*
 * Passes each message unchanged to the Plank method of the same name.
 */
package com.seldedex.ma2.utils

import com.seldedex.ma2.tools.logging.Plank

object LogUtils {
    fun d(message: String) = Plank.d(message)

    fun e(message: String) = Plank.e(message)
}
