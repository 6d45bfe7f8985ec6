package com.seldedex.ma2.app

import com.seldedex.ma2.banner.Banner
import com.seldedex.ma2.banner.NautilusBanner
import com.seldedex.ma2.tools.logging.Plank

/**
 * Logs the outcome of sending the kept banner action logs; logs that failed stay kept for the next
 * flush.
 */
class BannerLogResponseListener : NautilusBanner.SendBannerLogResponseListener {
    override fun onSuccess(banner: Banner?, listOfCombinedKey: List<String>) {
        Plank.d("banner action logs sent: ${listOfCombinedKey.size}")
    }

    override fun onFailure(banner: Banner?, listOfCombinedKey: List<String>, exc: Throwable?) {
        Plank.w("banner action logs kept (${listOfCombinedKey.size}): $exc")
    }
}
