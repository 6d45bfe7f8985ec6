/*
 * Callbacks that report whether initialization succeeded or failed, and why.
 */
package com.seldedex.ma2.core

/**
 * Outcome of NautilusApp.initialize.
 */
interface NautilusGlobalEventListener {
    fun onNautilusInitialized()
    fun onNautilusInitializeFailed(throwable: Throwable)
}
