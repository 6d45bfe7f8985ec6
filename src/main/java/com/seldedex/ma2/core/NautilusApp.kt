package com.seldedex.ma2.core

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.seldedex.ma2.BuildConfig
import com.seldedex.ma2.config.NautilusConfig
import com.seldedex.ma2.tools.logging.LogLevel
import com.seldedex.ma2.tools.logging.Plank
import com.seldedex.ma2.util.network.NetworkUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The SDK core: prepares the settings store and the configuration, then keeps the modules.
 */
object NautilusApp : NautilusCore {
    private const val CONFIG_FILE_NAME = "moduleapps-core.json"

    override val cryptographyUtil = CryptographyUtil()

    @Volatile
    var initialized = false
        private set

    internal lateinit var application: Application
        private set

    /** Environment given to initialize; the platform API answers from its servers. */
    internal var environment: DevelopmentEnvironment? = null
        private set

    private val modules = mutableListOf<NautilusModule>()
    private val moduleScope = CoroutineScope(SupervisorJob() + Dispatchers.IO +
            CoroutineExceptionHandler { _, e -> Plank.e("module initialize failed:$e") })

    fun setLogLevel(logLevel: LogLevel) {
        Plank.logLevel = logLevel
        NetworkUtil.setLogLevel(logLevel)
    }

    override fun getDefaultDeploymentEnvironment(): DevelopmentEnvironment? =
        "${BuildConfig.FLAVOR_environemnt}_${BuildConfig.FLAVOR_mode}".uppercase()
            .let { flavor -> DevelopmentEnvironment.values().firstOrNull { it.name == flavor } }

    /**
     * Opens the settings store (NautilusCryptoException when its data cannot be read) and reads
     * the core configuration (NautilusIllegalStateException when it cannot). Call on the main
     * thread; the listener hears a failure at once, a success on the main thread afterwards.
     */
    fun initialize(application: Application, config: NautilusAppConfig, listener: NautilusGlobalEventListener) {
        this.application = application
        environment = config.environment
        val failure = try {
            cryptographyUtil.initialize(application)
            cryptographyUtil.verify()
            NautilusConfig.load(application, CONFIG_FILE_NAME)
            null
        } catch (e: Exception) {
            e
        }
        if (failure == null && !initialized) {
            initialized = true
            ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) = modules().forEach { it.onResume() }
                override fun onPause(owner: LifecycleOwner) = modules().forEach { it.onPause() }
            })
        }
        // A failure is reported at once, so the app knows of it before its first activity starts.
        if (failure != null) return listener.onNautilusInitializeFailed(failure)
        Handler(Looper.getMainLooper()).post { listener.onNautilusInitialized() }
    }

    /**
     * Reads the module's configuration file, hands it the activity callbacks and initializes it.
     * A module already added is left as it is.
     */
    fun addModule(module: NautilusModule) {
        if (module in modules()) return
        NautilusConfig.load(application, module.configFileName)
        synchronized(modules) { modules += module }
        application.registerActivityLifecycleCallbacks(module)
        moduleScope.launch { module.initialize() }
    }

    private fun modules() = synchronized(modules) { modules.toList() }
}
