package com.seldedex.ma2.banner

import com.seldedex.ma2.banner.api.AppParam
import com.seldedex.ma2.banner.api.WebParam

/**
 * A banner view: its listeners and the category it shows.
 */
interface NautilusBannerViewInterface {
    fun setBannerActionListener(listener: NautilusBannerViewActionListener?)
    fun setBannerEventListener(listener: NautilusBannerViewEventListener?)
    fun setCurrentBannerCategory(category: BannerCategory?)
}

/**
 * Hears banner taps. A web link listener returns true when it opened the link itself, which skips
 * the view's own launch; an in-app link is opened only by the listener.
 */
interface NautilusBannerViewActionListener {
    fun onClickBannerInternalLink(banner: Banner, webLink: WebParam): Boolean
    fun onClickBannerExternalLink(banner: Banner, webLink: WebParam): Boolean
    fun onClickBannerInAppLink(banner: Banner, appLink: AppParam)
}

/**
 * Hears the events of a banner view; no event is reported yet.
 */
interface NautilusBannerViewEventListener
