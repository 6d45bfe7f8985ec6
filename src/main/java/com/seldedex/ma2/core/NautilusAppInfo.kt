/*
 * Gathers app and device identity once at construction: the package name from resources, the
 * application ID, the version name and label from PackageManager, the OS release, and a User-Agent
 * string. Carrier and locale come through the base class.
 */
package com.seldedex.ma2.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * アプリの設定情報へのアクセスを提供する。
 */
class NautilusAppInfo(context: Context) : NautilusAppInfoBase(NautilusDeviceInfo(context)) {
    companion object {
        /**
         * Spaces in Build.MODEL become this character, so a model 'Pixel 7' appears as 'Pixel_7'.
         */
        private const val ALT_SPACE = '_'
        private const val DEFAULT_VALUE = "Unknown"
        private const val OS_NAME = "Android"
    }

    /**
     * アプリのパッケージ名
     */
    val appPackageName: String = context.applicationContext.getString(
        R.string.ma2_app_package_name
    )

    /**
     * アプリケーションID
     */
    val appId: String = context.applicationContext.packageName

    /**
     * アプリケーションのバージョン
     */
    val appVersion: String

    /**
     * アプリケーションの表示名
     */
    val appName: String

    val osVersion = Build.VERSION.RELEASE

    /**
     * Declared before userAgent, whose initializer reads appVersion, so this block must stay above
     * it.
     */
    init {
        val packageManager = context.applicationContext.packageManager
        // A NameNotFoundException yields null, so both version and name fall back to Unknown.
        val packageInfo = try {
            packageManager.getPackageInfo(context.applicationContext.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        appVersion = packageInfo?.versionName ?: DEFAULT_VALUE
        appName = packageInfo?.packageName
            ?.let { packageManager.getApplicationInfo(it, PackageManager.GET_META_DATA) }
            ?.let { packageManager.getApplicationLabel(it) }
            ?.toString()
            ?: DEFAULT_VALUE
    }

    /**
     * User-Agent文字列を表現する。
     */
    val userAgent: String = "$appId/$appVersion " +
            "$OS_NAME/$osVersion Device/${Build.MODEL.replace(' ', ALT_SPACE)} Network/$carrierName"
}
