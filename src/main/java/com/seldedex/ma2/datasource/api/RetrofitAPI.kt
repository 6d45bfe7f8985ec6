/*
 * Builds four Retrofit clients, one for each base URL read from RetrofitConstants, and exposes an
 * APIService proxy for each through one shared instance. Each Retrofit gets its own OkHttpClient
 * from client(), which logs every request URL before sending it. The base URLs are read once, when
 * the instance is first built, so later changes to the environment setting do not reach these
 * clients.
 */
package com.seldedex.ma2.datasource.api

import com.seldedex.ma2.datasource.api.service.APIService
import com.seldedex.ma2.utils.LogUtils

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitAPI {
    private val apiClient: Retrofit = Retrofit.Builder()
        .baseUrl(RetrofitConstants.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .client(client())
        .build()

    private val apiUniSuggestClient = Retrofit.Builder()
        .baseUrl(RetrofitConstants.BASE_SUGGESTION_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .client(client())
        .build()

    /**
     * The proxies are created on first read. The catalog and suggestion services share the
     * APIService interface, but each resolves relative paths against a different base URL.
     */
    val apiService: APIService by lazy { apiClient.create(APIService::class.java) }
    val apiSuggest: APIService by lazy { apiUniSuggestClient.create(APIService::class.java) }

    private val apiLogClient: Retrofit = Retrofit.Builder()
        .baseUrl(RetrofitConstants.BASE_LOG_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .client(client())
        .build()

    val apiLog: APIService by lazy { apiLogClient.create(APIService::class.java) }

    private fun client(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // The interceptor logs the URL and then forwards the request unchanged, so it never alters
        // or blocks a call.
        builder.addInterceptor { chain: Interceptor.Chain ->
            val request: Request = chain.request()
            LogUtils.d("URL: " + request.url)

            chain.proceed(request)
        }
        return builder.build()
    }

    private val daisoApiClient: Retrofit = Retrofit.Builder()
        .baseUrl(RetrofitConstants.DAISO_ZAIKO_API_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .client(client())
        .build()

    val daisoApiService: APIService by lazy { daisoApiClient.create(APIService::class.java) }

    companion object {
        private var INSTANCE: RetrofitAPI? = null

        val instance: RetrofitAPI
            get() {
                if (INSTANCE == null) {
                    INSTANCE = RetrofitAPI()
                }
                return INSTANCE!!
            }
    }
}
