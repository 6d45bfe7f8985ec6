package com.seldedex.ma2.core

import android.app.Application

/**
 * An SDK part registered with NautilusApp.addModule: it gets its configuration file read, the
 * activity callbacks, and onResume / onPause of the app process.
 */
interface NautilusModule : Application.ActivityLifecycleCallbacks {
    suspend fun initialize()

    /** Asset file with the module's configuration values. */
    val configFileName: String

    val moduleStatus: NautilusModuleStatus

    fun onResume()

    fun onPause()
}

enum class NautilusModuleStatus {
    UNINITIALIZED,
    SUCCESS,
    RESTRICTED
}
