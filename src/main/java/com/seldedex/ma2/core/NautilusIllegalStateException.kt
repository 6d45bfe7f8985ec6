package com.seldedex.ma2.core

/**
 * The SDK could not get ready (its configuration cannot be read), so the app is restricted.
 */
class NautilusIllegalStateException(message: String, cause: Throwable? = null) : Exception(message, cause)
