package com.seldedex.ma2.core

/**
 * Server environment the app talks to.
 */
enum class DevelopmentEnvironment {
    PUBLIC_PRODUCTION,
    PUBLIC_STAGING,
    SANDBOX_STAGING,
    SANDBOX_PRODUCTION
}
