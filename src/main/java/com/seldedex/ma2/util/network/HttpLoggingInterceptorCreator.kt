package com.seldedex.ma2.util.network

import android.util.Log
import com.seldedex.ma2.tools.logging.LogLevel
import com.seldedex.ma2.tools.logging.Plank
import okhttp3.logging.HttpLoggingInterceptor

object HttpLoggingInterceptorCreator {
    /** Logs HTTP traffic to the Plank tag: lines only from Error, headers from Debug, bodies at Verbose. */
    fun create(logLevel: LogLevel): HttpLoggingInterceptor =
        HttpLoggingInterceptor { Log.d(Plank.TAG, it) }.apply {
            level = when (logLevel) {
                LogLevel.None -> HttpLoggingInterceptor.Level.NONE
                LogLevel.Error, LogLevel.Warn -> HttpLoggingInterceptor.Level.BASIC
                LogLevel.Debug -> HttpLoggingInterceptor.Level.HEADERS
                LogLevel.Verbose -> HttpLoggingInterceptor.Level.BODY
            }
        }
}
