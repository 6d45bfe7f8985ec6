package com.seldedex.ma2.core

/**
 * The app's stored data cannot be read or decrypted.
 */
class NautilusCryptoException(cause: Throwable? = null) : Exception("stored data cannot be read", cause)
