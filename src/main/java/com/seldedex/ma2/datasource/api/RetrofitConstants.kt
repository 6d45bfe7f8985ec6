/*
 * Picks the base URLs and endpoint names for the network clients from
 * AppSettings.defaultDevelopmentEnvironment. Each property is a getter, so the environment is read
 * again on every access rather than once. The four base URLs pass the chosen constant and a path
 * segment to ServerSetting.url and return its result, while the two endpoint names are returned as
 * chosen.
 */
package com.seldedex.ma2.datasource.api

import com.seldedex.ma2.apputil.AppSettings
import com.seldedex.ma2.core.DevelopmentEnvironment
import com.seldedex.ma2.core.ServerSetting

object RetrofitConstants {

    /**
     * The production and staging sets below run in parallel: each base URL and endpoint has one
     * constant per set, and the getters further down choose between them.
     */
    private const val PRODUCTION_BASE_URL = "http://catalog-prd.example/p1/v1/shopapp/"
    private const val PRODUCTION_BASE_SUGGESTION_URL = "http://suggest-prd.example/qsuggest/v1/shopapp/"
    private const val PRODUCTION_BASE_LOG_URL = "http://log-prd.example/"
    private const val PRODUCTION_DAISO_ZAIKO_API_URL = "https://stock-prd.example/"
    private const val PRODUCTION_DAISO_ZAIKO_API_ENDPOINT = "api_get_store_zaiko"
    private const val PRODUCTION_DAISO_NEARBY_API_ENDPOINT = "api_get_nearby_store"

    private const val STAGING_BASE_URL = "http://catalog-stg.example/p1/v1/shopapp/"
    private const val STAGING_BASE_SUGGESTION_URL = "http://suggest-stg.example/qsuggest/v1/shopapp/"
    private const val STAGING_BASE_LOG_URL = "http://log-stg.example/"
    private const val STAGING_DAISO_ZAIKO_API_URL = "https://stock-stg.example/"
    private const val STAGING_DAISO_ZAIKO_API_ENDPOINT = "api_get_store_zaiko_dry"
    private const val STAGING_DAISO_NEARBY_API_ENDPOINT = "api_get_nearby_store_dry"

    /**
     * Null and both PUBLIC values select the production constant, and both SANDBOX values select
     * the staging one. The when covers every case, so adding an environment value breaks
     * compilation until it is mapped here and in each other getter.
     */
    val BASE_URL: String
        get() = ServerSetting.url(when (AppSettings.defaultDevelopmentEnvironment) {
            DevelopmentEnvironment.PUBLIC_PRODUCTION,
            DevelopmentEnvironment.PUBLIC_STAGING, null -> PRODUCTION_BASE_URL

            DevelopmentEnvironment.SANDBOX_STAGING,
            DevelopmentEnvironment.SANDBOX_PRODUCTION -> STAGING_BASE_URL

        }, "catalog/")



    val BASE_SUGGESTION_URL: String
        get() = ServerSetting.url(when (AppSettings.defaultDevelopmentEnvironment) {
            DevelopmentEnvironment.PUBLIC_PRODUCTION,
            DevelopmentEnvironment.PUBLIC_STAGING, null -> PRODUCTION_BASE_SUGGESTION_URL

            DevelopmentEnvironment.SANDBOX_STAGING,
            DevelopmentEnvironment.SANDBOX_PRODUCTION -> STAGING_BASE_SUGGESTION_URL

        }, "suggest/")


    /**
     * Unlike the other base URLs, this one passes an empty path segment to ServerSetting.url.
     */
    val BASE_LOG_URL: String
        get() = ServerSetting.url(when (AppSettings.defaultDevelopmentEnvironment) {
            DevelopmentEnvironment.PUBLIC_PRODUCTION,
            DevelopmentEnvironment.PUBLIC_STAGING, null -> PRODUCTION_BASE_LOG_URL

            DevelopmentEnvironment.SANDBOX_STAGING,
            DevelopmentEnvironment.SANDBOX_PRODUCTION -> STAGING_BASE_LOG_URL

        }, "")


    val DAISO_ZAIKO_API_URL: String
        get() = ServerSetting.url(when (AppSettings.defaultDevelopmentEnvironment) {
            DevelopmentEnvironment.PUBLIC_PRODUCTION,
            DevelopmentEnvironment.PUBLIC_STAGING, null -> PRODUCTION_DAISO_ZAIKO_API_URL

            DevelopmentEnvironment.SANDBOX_STAGING,
            DevelopmentEnvironment.SANDBOX_PRODUCTION -> STAGING_DAISO_ZAIKO_API_URL

        }, "stock/")


    /**
     * This getter returns the raw constant without passing it through ServerSetting.url, so the
     * value carries no base URL.
     */
    val DAISO_ZAIKO_API_ENDPOINT: String
        get() = when (AppSettings.defaultDevelopmentEnvironment) {
            DevelopmentEnvironment.PUBLIC_PRODUCTION,
            DevelopmentEnvironment.PUBLIC_STAGING, null -> PRODUCTION_DAISO_ZAIKO_API_ENDPOINT

            DevelopmentEnvironment.SANDBOX_STAGING,
            DevelopmentEnvironment.SANDBOX_PRODUCTION -> STAGING_DAISO_ZAIKO_API_ENDPOINT

        }

    /**
     * It uses the same environment mapping as DAISO_ZAIKO_API_ENDPOINT and is likewise returned
     * without ServerSetting.url.
     */
    val DAISO_NEARBY_API_ENDPOINT: String
        get() = when (AppSettings.defaultDevelopmentEnvironment) {
            DevelopmentEnvironment.PUBLIC_PRODUCTION,
            DevelopmentEnvironment.PUBLIC_STAGING, null -> PRODUCTION_DAISO_NEARBY_API_ENDPOINT

            DevelopmentEnvironment.SANDBOX_STAGING,
            DevelopmentEnvironment.SANDBOX_PRODUCTION -> STAGING_DAISO_NEARBY_API_ENDPOINT

        }
}
