package com.seldedex.ma2.banner

import android.content.Context
import com.seldedex.ma2.banner.api.BannerActionLog
import com.seldedex.ma2.banner.api.BannerApiCommonErrorResponse
import com.seldedex.ma2.banner.api.BannerApiService
import com.seldedex.ma2.banner.api.BannerListRequest
import com.seldedex.ma2.banner.api.CategoryListRequest
import com.seldedex.ma2.banner.api.SetBannerActionLogRequest
import com.seldedex.ma2.banner.config.NautilusBannerConfig
import com.seldedex.ma2.core.NautilusApp
import com.seldedex.ma2.util.network.NetworkUtil
import com.seldedex.ma2.util.network.PlatformApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * バナー機能。Calls run in the background and report to their listener on the main thread.
 * Action logs are kept in the app's private storage until the server has taken them.
 */
object NautilusBanner {
    private const val LOG_STORE = "com.seldedex.ma2.banner.NautilusBanner.logs"

    var config = NautilusBannerConfig()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val sendLock = Mutex()
    private val logAdapter by lazy { PlatformApi.moshi.adapter(BannerActionLog::class.java) }
    private val logStore get() = NautilusApp.application.getSharedPreferences(LOG_STORE, Context.MODE_PRIVATE)

    interface SendBannerLogResponseListener {
        /** [listOfCombinedKey]: the keys of the logs sent. */
        fun onSuccess(banner: Banner?, listOfCombinedKey: List<String>)
        /** [listOfCombinedKey]: the keys of the logs kept for the next send. */
        fun onFailure(banner: Banner?, listOfCombinedKey: List<String>, exc: Throwable?)
    }

    interface BannerListResponseListener {
        fun onSuccess(category: BannerCategory?, bannerList: List<Banner>)
        fun onFailure(exception: Exception)
    }

    /**
     * The banners of [category] by sort number; without one, of the category whose alias
     * config.carouselCategoryAlias names (no banners and a null category when there is none).
     */
    fun getBannerList(category: BannerCategory?, listener: BannerListResponseListener) {
        scope.launch {
            val report = try {
                val api = PlatformApi.create(BannerApiService::class.java)
                val shown = category ?: NetworkUtil.callApi<_, BannerApiCommonErrorResponse> {
                    with(PlatformApi.commonValues()) {
                        api.getCategoryList(CategoryListRequest(appVersion, deviceType, appLocale, osVersion, shopAccountAppId, cId, pId))
                    }
                }.items?.find { it.alias == config.carouselCategoryAlias }?.let { BannerCategory.parse(it) }
                val banners = if (shown == null) listOf() else NetworkUtil.callApi<_, BannerApiCommonErrorResponse> {
                    with(PlatformApi.commonValues()) {
                        api.getBannerList(BannerListRequest(appVersion, deviceType, appLocale, osVersion, shopAccountAppId, cId, pId,
                            listOf(shown.categoryId)))
                    }
                }.items.orEmpty()
                Runnable { listener.onSuccess(shown, banners) }
            } catch (e: Exception) {
                Runnable { listener.onFailure(e) }
            }
            withContext(Dispatchers.Main) { report.run() }
        }
    }

    /**
     * Keeps the log, then sends every kept log as flushBannerActionLog does; the listener hears
     * about them with the log's banner.
     */
    fun storeBannerActionLog(bannerLog: BannerLog, listener: SendBannerLogResponseListener) {
        logStore.edit().putString(bannerLog.combinedKey, logAdapter.toJson(bannerLog.convertIntoWebApi())).apply()
        send(bannerLog.banner, listener)
    }

    /** Sends every kept log in one request; the logs sent are dropped, the others stay kept. */
    fun flushBannerActionLog(listener: SendBannerLogResponseListener) {
        send(null, listener)
    }

    private fun send(banner: Banner?, listener: SendBannerLogResponseListener) {
        scope.launch {
            val report = sendLock.withLock {
                val logs = logStore.all.mapValues { logAdapter.fromJson(it.value as String)!! }
                try {
                    if (logs.isNotEmpty()) {
                        NetworkUtil.callApi<_, BannerApiCommonErrorResponse> {
                            with(PlatformApi.commonValues()) {
                                PlatformApi.create(BannerApiService::class.java).setBannerActionLog(SetBannerActionLogRequest(
                                    appVersion, deviceType, appLocale, osVersion, shopAccountAppId, cId, pId, logs.values.toList()))
                            }
                        }
                        logStore.edit().apply { logs.keys.forEach { remove(it) } }.commit()
                    }
                    Runnable { listener.onSuccess(banner, logs.keys.toList()) }
                } catch (e: Exception) {
                    Runnable { listener.onFailure(banner, logs.keys.toList(), e) }
                }
            }
            withContext(Dispatchers.Main) { report.run() }
        }
    }
}
