package com.seldedex.ma2.config

import android.content.Context
import com.seldedex.ma2.config.internal.LocalConfigFileValue
import com.seldedex.ma2.config.internal.LocalConfigFile_Version01
import com.seldedex.ma2.core.NautilusIllegalStateException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Configuration values read from the asset files of the core and of each module
 * (LocalConfigFile_Version01 shape). Once activated, getValueForKey answers with the value a file
 * gives the key, else with the caller's default.
 */
object NautilusConfig {
    private const val SCHEMA_VERSION = 1

    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter(LocalConfigFile_Version01::class.java)
    private val files = LinkedHashMap<String, LocalConfigFile_Version01>()
    private lateinit var context: Context

    @Volatile
    var isActive = false
        private set

    /** shop_account_app_id of the first file read (the core's). */
    internal val shopAccountAppId: Int
        @Synchronized get() = files.values.first().shopAccountAppId

    /** True once a configuration file has been read. */
    @Synchronized
    fun isReady(): Boolean = files.isNotEmpty()

    fun activate() {
        isActive = true
    }

    /** Reads every file read so far again. */
    fun reload() {
        synchronized(this) { files.keys.toList() }.forEach { load(context, it) }
    }

    /** Reads (or reads again) an asset file; throws NautilusIllegalStateException if it cannot. */
    internal fun load(context: Context, fileName: String) {
        this.context = context.applicationContext
        val file = try {
            adapter.fromJson(context.assets.open(fileName).use { it.bufferedReader().readText() })!!
        } catch (e: Exception) {
            throw NautilusIllegalStateException("configuration $fileName cannot be read", e)
        }
        if (file.schemaVersion != SCHEMA_VERSION) {
            throw NautilusIllegalStateException("configuration $fileName has schema ${file.schemaVersion}")
        }
        synchronized(this) { files[fileName] = file }
    }

    internal fun getValueForKey(key: String, defaultValue: Boolean) =
        NautilusConfigValue(key, booleanValue = find(key)?.booleanValue ?: defaultValue)

    internal fun getValueForKey(key: String, defaultValue: String) =
        NautilusConfigValue(key, stringValue = find(key)?.stringValue ?: defaultValue)

    @Synchronized
    private fun find(key: String): LocalConfigFileValue? = if (!isActive) null else
        files.values.flatMap { it.values }.lastOrNull { it.configValueName == key && it.isValidValue }
}
