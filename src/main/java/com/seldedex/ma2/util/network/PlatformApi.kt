package com.seldedex.ma2.util.network

import com.seldedex.ma2.BuildConfig
import com.seldedex.ma2.config.NautilusConfig
import com.seldedex.ma2.core.DevelopmentEnvironment
import com.seldedex.ma2.core.NautilusApp
import com.seldedex.ma2.core.NautilusAppInfo
import com.seldedex.ma2.core.ServerSetting
import com.seldedex.ma2.identify.data.NautilusAnonymousUser
import com.seldedex.ma2.identify.data.NautilusKnownUser
import com.seldedex.ma2.identify.data.NautilusUser
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.UUID
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Client of the platform API that the SDK parts call (after NautilusApp.initialize): Retrofit
 * services with Moshi over NetworkUtil's client, on the server of the initialized environment.
 * Call errors go through NetworkUtil.callApi.
 */
object PlatformApi {
    private const val TIMEOUT_SECONDS = 30L
    private const val DEVICE_TYPE_ANDROID = 2
    /** Store key of the platform's user, kept as its JSON. */
    private const val KEY_USER = "com.seldedex.ma2.util.network.PlatformApi.USER"
    /** Store key (NautilusApp.cryptographyUtil) of the member's customer id. */
    const val KEY_CID = "com.seldedex.ma2.util.network.PlatformApi.CID"

    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    private val appInfo by lazy { NautilusAppInfo(NautilusApp.application) }

    val baseUrl: String
        get() = ServerSetting.url(
            when (NautilusApp.environment) {
                DevelopmentEnvironment.PUBLIC_PRODUCTION, null -> "https://platform-prd.example/"
                DevelopmentEnvironment.PUBLIC_STAGING -> "https://platform-stg.example/"
                DevelopmentEnvironment.SANDBOX_PRODUCTION -> "https://platform-sandbox-prd.example/"
                DevelopmentEnvironment.SANDBOX_STAGING -> "https://platform-sandbox-stg.example/"
            }, "platform/"
        )

    fun <T> create(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(NetworkUtil.okHttpClient(NetworkClientSettings(TIMEOUT_SECONDS)))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(service)

    /** Values every request carries (a_app_version, n_device_type, a_app_locale, ...). */
    data class CommonValues(
        val appVersion: String,
        val deviceType: Int,
        val appLocale: String,
        val osVersion: String,
        val shopAccountAppId: Int,
        val cId: String?,
        val pId: String
    )

    /** The pId is the stored user's: an anonymous user with a new pId is made once per install. */
    fun commonValues(): CommonValues {
        val store = NautilusApp.cryptographyUtil
        val pId = synchronized(this) { user().pId }
        return CommonValues(
            appVersion = BuildConfig.VERSION_NAME,
            deviceType = DEVICE_TYPE_ANDROID,
            appLocale = appInfo.appLocale,
            osVersion = appInfo.osVersion,
            shopAccountAppId = NautilusConfig.shopAccountAppId,
            cId = store.load(KEY_CID),
            pId = pId
        )
    }

    private fun user(): NautilusUser {
        val store = NautilusApp.cryptographyUtil
        val json = store.load(KEY_USER)
            ?: return NautilusAnonymousUser(pId = UUID.randomUUID().toString()).also { store.save(KEY_USER, it.toJsonObject().toString()) }
        return if (JSONObject(json).optBoolean("isAnonymous", true)) NautilusAnonymousUser.moshiAdapter.fromJson(json)!!
            else NautilusKnownUser.moshiAdapter.fromJson(json)!!
    }
}
