package com.seldedex.ma2.core

/**
 * The one place that reads the system property ma2.server.url: when it is set, every base URL
 * of the app points at that server, each under its own mount path.
 */
object ServerSetting {
    private const val PROPERTY = "ma2.server.url"

    /** [codeUrl] as written in the code, or the set server URL followed by [mount]. */
    fun url(codeUrl: String, mount: String): String =
        System.getProperty(PROPERTY)?.let { it + mount } ?: codeUrl
}
