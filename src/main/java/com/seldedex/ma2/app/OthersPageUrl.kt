/*
 * Fixed web page addresses kept as const strings, so they can be used in annotations and other
 * constant expressions.
 */
package com.seldedex.ma2.app

object OthersPageUrl {

    const val kThreeppyHomePageURL = "https://www.brand-a.example/"
    const val kStandardProductsHomePageURL = "https://brand-b.example/"
    const val kDaisoHomePageURL = "https://www.company-home.example/"
    const val kDaisoCommunityURL = "https://community.example/"
    const val kDaisoNetStoreURL = "https://netstore.example/"

    /**
     * The terms and privacy pages are paths on the same host as the home page constant above.
     */
    const val kDaisoTermUrl = "https://www.company-home.example/appterms"
    const val kPrivacyPolicyUrl = "https://www.company-home.example/privacy"
}
