/*
 * Reads the carrier name and the default locale once at construction and exposes them through the
 * carrier and locale interfaces. The values are fixed after creation, so later locale or network
 * changes are not reflected.
 */
package com.seldedex.ma2.core

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

/**
 * デバイスやそのOSのバージョン情報を表す。
 */
class NautilusDeviceInfo(context: Context) :
    NautilusCarrierInfo,
    NautilusLocaleInfo {
    companion object {
        private const val DEFAULT_VALUE = "Unknown"
    }

    /**
     * 端末の通信キャリア名を表す。
     */
    override val carrierName: String =
        context.run {
            var carrier = DEFAULT_VALUE
            // Devices without telephony skip the TelephonyManager lookup and report Unknown.
            if (!applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY))
                return@run carrier

            val telManager = applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            carrier = try {
                val carrierName: String? = telManager.networkOperatorName
                // A null or blank operator name becomes Unknown. Otherwise the name is
                // URL-encoded, so 'My Carrier' becomes 'My+Carrier', which keeps the User-Agent
                // token free of spaces.
                if (carrierName.isNullOrBlank()) DEFAULT_VALUE
                else URLEncoder.encode(telManager.networkOperatorName, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                DEFAULT_VALUE
            }
            return@run carrier
        }

    /**
     * 国を表す。（ex）JP
     */
    val country: String = Locale.getDefault().country

    /**
     * 言語を表す。（ex）ja
     */
    val language: String = Locale.getDefault().language

    /**
     * アプリケーションのロケール情報を表す。
     *
     * 言語とISO3166の国名定義を合わせたものを表す。
     */
    override val appLocale: String = "${language}_$country"
}
