/*
 * Base view for banner widgets that turns a tapped banner into navigation, an action log and an
 * analytics event. Subclasses call onItemClickFromLinkType on a tap; it picks the handling by link
 * type, lets the action listener consume web links first, then stores a TAP log and sends a tap
 * event. The category from setCurrentBannerCategory is read only when the event is built, so it
 * should be set before taps arrive.
 */
package com.seldedex.ma2.banner.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.URLUtil
import android.widget.FrameLayout

import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.analytics.NautilusBasicAnalyticsEvent
import com.seldedex.ma2.analytics.NautilusBasicAnalyticsEvent.BannerDisplayedType
import com.seldedex.ma2.banner.Banner
import com.seldedex.ma2.banner.BannerActionType
import com.seldedex.ma2.banner.BannerCategory
import com.seldedex.ma2.banner.BannerLog
import com.seldedex.ma2.banner.NautilusBanner
import com.seldedex.ma2.banner.NautilusBannerViewActionListener
import com.seldedex.ma2.banner.NautilusBannerViewEventListener
import com.seldedex.ma2.banner.NautilusBannerViewInterface
import com.seldedex.ma2.banner.api.LinkType
import com.seldedex.ma2.banner.config.NautilusBannerConfig
import com.seldedex.ma2.core.datetime.DatetimeUtil
import com.seldedex.ma2.core.datetime.NautilusZonedDateTime
import com.seldedex.ma2.tools.logging.Plank
import com.seldedex.ma2.view.browser.NautilusWebHelper
import com.seldedex.ma2.view.browser.URLBrowseType

abstract class AbstractNautilusBannerView : FrameLayout, NautilusBannerViewInterface {
    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    protected var eventListener: NautilusBannerViewEventListener? = null
    private var actionListener: NautilusBannerViewActionListener? = null
    /**
     * Read from NautilusBanner once when the view is constructed, so each instance keeps the value
     * it saw then.
     */
    protected val config: NautilusBannerConfig = NautilusBanner.config
    /**
     * Stays null until setCurrentBannerCategory is called; tap events then carry a null category
     * name.
     */
    protected var category: BannerCategory? = null

    abstract fun initialize()

    override fun setBannerActionListener(listener: NautilusBannerViewActionListener?) {
        this.actionListener = listener
    }

    override fun setBannerEventListener(listener: NautilusBannerViewEventListener?) {
        this.eventListener = listener
    }

    override fun setCurrentBannerCategory(category: BannerCategory?) {
        this.category = category
    }

    protected fun onItemClickFromLinkType(
        type: BannerDisplayedType, index: Int, banner: Banner
    ) {
        // Only INTERNAL, EXT and FUNC act here; any other link type does no navigation, but the
        // log and event steps below still run.
        when (banner.linkType) {
            LinkType.INTERNAL -> {
                // webLink、linkUrl がnull、またはurlがWebURL形式でない場合、リンクは開かない
                val webLink = banner.webLink
                val url = webLink?.linkUrl
                // isNetworkUrl accepts only http and https URLs, so a mailto: link passes the null
                // checks yet opens nothing.
                if (webLink != null && url != null && URLUtil.isNetworkUrl(url)) {
                    // A listener returning true takes over navigation; with no listener the elvis
                    // yields false and the URL opens in a web view.
                    val isConsumed = actionListener?.onClickBannerInternalLink(banner, webLink) ?: false
                    if (!isConsumed) NautilusWebHelper.launchUrl(
                        context, Uri.parse(url), URLBrowseType.WEB_VIEW
                    )
                }
            }
            LinkType.EXT -> {
                // webLink、linkUrl がnull、またはurlがWebURL形式でない場合、リンクは開かない
                val webLink = banner.webLink
                val url = webLink?.linkUrl
                if (webLink != null && url != null && URLUtil.isNetworkUrl(url)) {
                    // Same consume rule as internal links, but the fallback opens Chrome Custom
                    // Tabs instead of the web view.
                    val isConsumed = actionListener?.onClickBannerExternalLink(banner, webLink) ?: false
                    if (!isConsumed) NautilusWebHelper.launchUrl(
                        context, Uri.parse(url), URLBrowseType.CHROME_CUSTOM_TABS
                    )
                }
            }
            // App links have no default navigation: without an action listener the tap only
            // produces the log and event.
            LinkType.FUNC -> {
                // appLinkがnullの場合、リンクは空のため通知しない
                banner.appLink?.let { appLink ->
                    actionListener?.onClickBannerInAppLink(banner, appLink)
                }
            }
            else -> {}
        }

        // アクションログを書き込み
        storeBannerActionLog(BannerActionType.TAP, banner)

        // 「transParam」 が空の場合、イベントは送信しない
        sendTapBannerEventIfBannerHasLink(type, banner, index)
    }

    /**
     * Wraps the banner with the current time and action type and hands it to NautilusBanner;
     * success is only logged and failure ignored, so callers get no feedback.
     */
    protected fun storeBannerActionLog(type: BannerActionType, banner: Banner) {
        val bannerLog = BannerLog(
            banner,
            NautilusZonedDateTime(DatetimeUtil.now()),
            type
        )

        NautilusBanner.storeBannerActionLog(
            bannerLog,
            object : NautilusBanner.SendBannerLogResponseListener {
                override fun onSuccess(banner: Banner?, listOfCombinedKey: List<String>) {
                    Plank.dd("banner logs are sent")
                }

                override fun onFailure(banner: Banner?, listOfCombinedKey: List<String>, exc: Throwable?) {
                    // 失敗時は特に処理しない
                }
            }
        )
    }

    private fun sendTapBannerEventIfBannerHasLink(
        bannerDisplayedType: BannerDisplayedType, banner: Banner, bannerDisplayedIndex: Int
    ) {
        // For web links the URL itself serves as the trans param, so a tap on a non-network URL
        // still sends an event although no page opened.
        val transParam = when (banner.linkType) {
            LinkType.INTERNAL, LinkType.EXT -> banner.webLink?.linkUrl
            LinkType.FUNC                   -> banner.appLink?.transParam
            else                            -> null
        }

        // trans_param が存在しない場合イベントを送信しない。
        if (transParam == null) return

        NautilusAnalytics.sendEvent(
            NautilusBasicAnalyticsEvent.TapBanner(
                banner.bannerId,
                banner.bannerManageTitle,
                category?.categoryName, /* nullable */
                bannerDisplayedType,
                bannerDisplayedIndex,
                transParam
            )
        )
    }
}
