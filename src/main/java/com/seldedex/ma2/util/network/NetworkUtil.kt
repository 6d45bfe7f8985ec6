/*
 * Bundles the networking helpers that API callers share: a suspend wait for a Wi-Fi or cellular
 * network, wrappers that turn Retrofit HTTP failures into MaBaasApiInvalidStatusCodeException, and
 * a factory for OkHttp clients. The error wrappers decode the HTTP error body through
 * convertErrorBody, and fall back to the raw HttpException when no body can be read. okHttpClient
 * builds one base client with a logging interceptor the first time it runs. It derives every later
 * client from that base. setLogLevel therefore only takes effect if it is called before the first
 * okHttpClient call.
 */
package com.seldedex.ma2.util.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.seldedex.ma2.tools.logging.LogLevel
import com.seldedex.ma2.tools.logging.Plank
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.HttpException

object NetworkUtil {

    /**
     * Built once on the first okHttpClient call; every returned client comes from its newBuilder,
     * so they share its interceptor.
     */
    private lateinit var defaultClient: OkHttpClient

    private lateinit var interceptor: HttpLoggingInterceptor
    /**
     * Read only when the interceptor is first created, so changing it afterwards has no effect.
     */
    private var logLevel: LogLevel = LogLevel.None

    suspend fun waitForNetworkAvailable(context: Context): Boolean =
        suspendCancellableCoroutine { continuation ->
            Plank.dd("waitForNetworkAvailable() start")
            val connectivityManager = context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            // Resumes the coroutine once a network becomes available
            val networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Unregistering on the first availability stops further onAvailable calls, and
                    // the isActive check keeps an already cancelled continuation from being
                    // resumed.
                    connectivityManager.unregisterNetworkCallback(this)
                    if (continuation.isActive) {
                        continuation.resume(true)
                    }
                }
            }
            try {
                // With two transport types on one request, a network with either Wi-Fi or cellular
                // satisfies it.
                connectivityManager.requestNetwork(
                    NetworkRequest.Builder()
                        .addTransportType(
                            NetworkCapabilities.TRANSPORT_WIFI
                        )
                        .addTransportType(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        )
                        .build(), networkCallback
                )
                // If the coroutine is cancelled before any network appears, the callback is
                // removed here.
                continuation.invokeOnCancellation {
                    connectivityManager.unregisterNetworkCallback(networkCallback)
                }
            } catch (e: Exception) {
                Plank.e("requestNetwork failed")
                continuation.invokeOnCancellation {
                    connectivityManager.unregisterNetworkCallback(networkCallback)
                }
                throw e
            }
        }

    /**
     * Exceptions other than HttpException are rethrown unchanged. An HttpException is wrapped with
     * the decoded body of type E, or with itself if decoding yields null. The function is inline
     * with reified E so that convertErrorBody can use E::class.java.
     */
    inline fun <T, reified E : MaBaasApiErrorResponse> callApi(apiCall: () -> T): T {
        try {
            return apiCall()
        } catch (throwable: Throwable) {
            var error: Throwable = throwable
            Plank.dd("callApi failed")
            if (error is HttpException) {
                val errorBody = convertErrorBody<E>(error)
                error = if (errorBody != null) {
                    MaBaasApiInvalidStatusCodeException(errorBody)
                } else {
                    MaBaasApiInvalidStatusCodeException(error)
                }
            }
            throw error
        }
    }

    /**
     * Same handling as callApi, for calls that return a List.
     */
    inline fun <T, reified E : MaBaasApiErrorResponse> callArrayApi(apiCall: () -> List<T>): List<T> {
        try {
            return apiCall()
        } catch (throwable: Throwable) {
            var error: Throwable = throwable
            Plank.dd("callApi failed")
            if (error is HttpException) {
                val errorBody = convertErrorBody<E>(error)
                error = if (errorBody != null) {
                    MaBaasApiInvalidStatusCodeException(errorBody)
                } else {
                    MaBaasApiInvalidStatusCodeException(error)
                }
            }
            throw error
        }
    }

    /**
     * Returns null when there is no response, no error body, or when Moshi decoding throws,
     * because every Throwable is caught. Decoding uses Moshi's reflection-based Kotlin adapter for
     * T.
     */
    inline fun <reified T : MaBaasApiErrorResponse> convertErrorBody(throwable: HttpException): T? {
        return try {
            val errorBody = throwable.response()?.errorBody()?.source()
            if (errorBody != null) {
                val moshi: Moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                moshi.adapter(T::class.java).fromJson(errorBody)
            } else {
                null
            }
        } catch (exception: Throwable) {
            null
        }
    }

    /**
     * Each call returns a new client whose callTimeout is settings.timeoutTime seconds. In OkHttp
     * a value of 0 means no limit for the read, write and connect timeouts, so with timeoutTime 30
     * the whole call, including connecting, is capped at 30 seconds.
     */
    fun okHttpClient(settings: NetworkClientSettings): OkHttpClient {
        if (!::defaultClient.isInitialized) {
            initializeInterceptor()
            defaultClient = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build()
        }
        return defaultClient.newBuilder()
            .callTimeout(settings.timeoutTime, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)
            .writeTimeout(0, TimeUnit.SECONDS)
            .connectTimeout(0, TimeUnit.SECONDS) // So it will use callTimeout() only
            .build()
    }

    /**
     * Returns true whenever the active network has a capabilities object; no particular capability
     * is checked. It is false when there is no active network.
     */
    fun Context.isOnline(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            return true
        }
        return false
    }

    private fun initializeInterceptor() {
        // This guard means the interceptor is created only once, with whatever logLevel is set at
        // that moment.
        if (::interceptor.isInitialized) return
        interceptor = HttpLoggingInterceptorCreator.create(logLevel)
    }

    fun setLogLevel(logLevel: LogLevel) {
        this.logLevel = logLevel
    }
}
