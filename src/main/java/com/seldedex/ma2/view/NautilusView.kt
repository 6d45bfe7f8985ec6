/*
 * Singleton UI module that, once the app core is initialized, registers itself with NautilusApp
 * and builds the UI config and colors from NautilusConfig. initialize switches to the IO
 * dispatcher and holds a mutex, so concurrent calls run one at a time and a repeat after success
 * only logs a warning. config and color are lateinit, so getColor throws until initialization has
 * succeeded. The activity and lifecycle callbacks do nothing.
 */
package com.seldedex.ma2.view

import android.app.Activity
import android.os.Bundle
import com.seldedex.ma2.config.NautilusConfig
import com.seldedex.ma2.core.NautilusApp
import com.seldedex.ma2.core.NautilusModule
import com.seldedex.ma2.core.NautilusModuleStatus
import com.seldedex.ma2.tools.logging.Plank
import com.seldedex.ma2.view.config.NautilusColor
import com.seldedex.ma2.view.config.NautilusUiConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object NautilusView : NautilusModule {

    fun getColor(): NautilusColor = color

    private val initializeMutex = Mutex()
    private var currentStatus: NautilusModuleStatus = NautilusModuleStatus.UNINITIALIZED

    internal lateinit var config: NautilusUiConfig
    internal lateinit var color: NautilusColor

    private suspend fun execInitialize() {
        withContext(Dispatchers.IO) {
            initializeMutex.withLock {
                if (!NautilusApp.initialized) {
                    throw IllegalStateException(
                        "NautilusView:NautilusApp is not initialized in this process. call \"NautilusApp.initialize(Context, NautilusConfig)\" first in Application.onCreate().}"
                    )
                }
                // Runs on every call, including repeats that stop at the status check below.
                NautilusApp.addModule(this@NautilusView)

                if (currentStatus == NautilusModuleStatus.SUCCESS) {
                    Plank.w("initialize abort:already initialized")
                    // Leaves both the locked block and withContext, keeping the existing config
                    // and color.
                    return@withContext
                }

                config = NautilusUiConfig(NautilusConfig)
                color = NautilusColor(config)
                // Set only after both objects are built; if either constructor throws, the status
                // stays UNINITIALIZED and withLock releases the mutex.
                currentStatus = NautilusModuleStatus.SUCCESS
            }
        }
    }

    override suspend fun initialize() {
        execInitialize()
    }

    override val configFileName: String
        get() = "moduleapps-ui-components.json"

    /**
     * Before initialization it reports UNINITIALIZED; afterwards it follows
     * NautilusConfig.isActive, so an inactive config gives RESTRICTED.
     */
    override val moduleStatus: NautilusModuleStatus
        get() = when (currentStatus) {
            NautilusModuleStatus.UNINITIALIZED -> currentStatus
            else -> if (NautilusConfig.isActive) {
                NautilusModuleStatus.SUCCESS
            } else {
                NautilusModuleStatus.RESTRICTED
            }
        }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
