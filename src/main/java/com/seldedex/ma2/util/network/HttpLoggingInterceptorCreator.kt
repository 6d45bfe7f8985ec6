package com.seldedex.ma2.util.network

import android.util.Log
import com.seldedex.ma2.tools.logging.LogLevel
import com.seldedex.ma2.tools.logging.Plank
import okhttp3.logging.HttpLoggingInterceptor

object HttpLoggingInterceptorCreator {
    /** Logs HTTP traffic under the Plank tag: request and answer lines at Debug, with bodies at Verbose. */
    fun create(logLevel: LogLevel): HttpLoggingInterceptor =
        HttpLoggingInterceptor { Log.d(Plank.TAG, it) }.apply {
            level = when (logLevel) {
                LogLevel.None, LogLevel.Error, LogLevel.Warn -> HttpLoggingInterceptor.Level.NONE
                LogLevel.Debug -> HttpLoggingInterceptor.Level.BASIC
                LogLevel.Verbose -> HttpLoggingInterceptor.Level.BODY
            }
        }
}
