/*
 * Holds the development environment, which defaults to SANDBOX_PRODUCTION, and exposes the
 * DatetimeUtil object. The constructor is private, so instances come from Builder: optionally call
 * setEnvironment, then call build.
 */
package com.seldedex.ma2.core

import com.seldedex.ma2.core.datetime.DatetimeUtil

/**
 * アプリの設定情報へのアクセスを提供する。
 */
class NautilusAppConfig private constructor() {
    class Builder() {
        private var env: DevelopmentEnvironment? = null

        @Suppress("UNUSED_PARAMETER")
        @Deprecated(
            message = "java.timeが利用できないSDKバージョンが26未満の場合への代替実装が存在した名残であり、minSdkVersionが28の現在では不要となった。今後のアップデートで廃止予定",
            replaceWith = ReplaceWith("NautilusAppConfig.Builder()"),
            level = DeprecationLevel.WARNING
        )
        constructor(datetimeUtil: DatetimeUtil) : this()

        fun setEnvironment(environment: DevelopmentEnvironment) = apply { env = environment }

        fun build(): NautilusAppConfig {
            val config = NautilusAppConfig()
            // Overrides the default only if setEnvironment was called; repeated calls keep the
            // last value.
            env?.let { config._env = it }
            return config
        }
    }

    /**
     * 現在の開発環境
     */
    val environment get() = _env

    private var _env: DevelopmentEnvironment = DevelopmentEnvironment.SANDBOX_PRODUCTION
    /**
     * 日時関連のユーティリティ
     */
    val datetimeUtil = DatetimeUtil
}
