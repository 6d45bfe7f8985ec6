package com.seldedex.ma2.tools.logging

import android.util.Log

/**
 * Logger of the app and its SDK parts, written to android.util.Log under [TAG] and filtered by
 * the level set with NautilusApp.setLogLevel.
 */
object Plank {
    const val TAG = "MA2"

    @Volatile
    var logLevel: LogLevel = LogLevel.None
        internal set

    fun e(message: String) = log(LogLevel.Error, Log.ERROR, message)

    fun w(message: String) = log(LogLevel.Warn, Log.WARN, message)

    fun d(message: String) = log(LogLevel.Debug, Log.DEBUG, message)

    /** Detailed debug output of the SDK parts. */
    fun dd(message: String) = log(LogLevel.Verbose, Log.DEBUG, message)

    /** An error that was handled, only of interest while debugging. */
    fun de(message: String) = log(LogLevel.Debug, Log.ERROR, message)

    private fun log(level: LogLevel, priority: Int, message: String) {
        if (level <= logLevel) Log.println(priority, TAG, message)
    }
}
