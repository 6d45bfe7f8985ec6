package com.seldedex.ma2.core

/**
 * What the SDK core offers the app (AppSettings delegates to NautilusApp).
 */
interface NautilusCore {
    /** Encrypted store of the app's settings; usable after its initialize. */
    val cryptographyUtil: CryptographyUtil

    /** Environment this build is made for (its flavor), null when the flavor names none. */
    fun getDefaultDeploymentEnvironment(): DevelopmentEnvironment?
}
