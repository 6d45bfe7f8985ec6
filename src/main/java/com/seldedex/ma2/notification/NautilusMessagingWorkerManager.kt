package com.seldedex.ma2.notification

import android.content.Context
import com.seldedex.ma2.tools.logging.Plank
import com.seldedex.ma2.util.network.NetworkUtil
import com.seldedex.ma2.util.network.NetworkUtil.isOnline
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Registers the device for push messages in the background of the app process.
 */
object NautilusMessagingWorkerManager {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var worker: Job? = null

    /**
     * Starts the registration once a network is available, unless one is still running; a
     * failure is logged, and the next start of the app tries again.
     */
    @Synchronized
    fun enqueueRegistrationWorker(context: Context) {
        val appContext = context.applicationContext
        NautilusNotificationHandler.createNotificationChannel(appContext)
        if (worker?.isActive == true) return
        worker = scope.launch {
            try {
                if (!appContext.isOnline()) NetworkUtil.waitForNetworkAvailable(appContext)
                NautilusNotification.registerDevice()
            } catch (e: Exception) {
                Plank.e("registration worker failed:$e")
            }
        }
    }
}
