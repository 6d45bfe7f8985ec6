/*
 * Maps each navigation path to a NautilusNavigation.Handler that turns the path's parameters into
 * an Intent for an activity. Every handler here is a ScreenHandler, so none of them supplies a
 * fragment or a nav-graph destination. The constructor that takes a CoreAppNavigation and a lambda
 * wraps the lambda in a ScreenHandler, the one that takes only a CoreAppNavigation opens
 * StandInActivity, and the primary constructor takes a ready path and handler. Handlers that need
 * an id parse it with toIntOrNull and return no intent when the id is absent or not a number.
 */
package com.seldedex.ma2.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraphBuilder
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.seldedex.ma2.appnavigation.NautilusNavigation
import com.seldedex.ma2.content.ContentType
import com.seldedex.ma2.content.view.CommonContentListPagerActivity
import com.seldedex.ma2.content.view.ContentDetailActivity
import com.seldedex.ma2.content.view.FavoriteContentListActivity
import com.seldedex.ma2.notification_ui.view.NautilusNotificationListViewActivity
import com.seldedex.ma2.stamp_ui.view.StampCardDetailActivity
import com.seldedex.ma2.stamp_ui.view.StampCardListActivity
import com.seldedex.ma2.stubs.StandInActivity
import com.seldedex.ma2.view.in_app_browser.NautilusInAppBrowserActivity

/** A route that opens a screen of its own (no fragment in the main screen). */
private class ScreenHandler(
    private val create: (Context, Map<String, String?>) -> Intent?
) : NautilusNavigation.Handler {
    /**
     * Whatever the lambda returns is the answer, including null when a required parameter is
     * missing or invalid.
     */
    override fun createIntent(context: Context, parameters: Map<String, String?>) = create(context, parameters)
    /**
     * No fragment, because these routes only open activities.
     */
    override fun createFragment(parameters: Map<String, String?>): Fragment? = null
    /**
     * Left empty because no route here adds a fragment destination to the graph.
     */
    override fun addFragmentDestination(navGraphBuilder: NavGraphBuilder, destId: Int) {}
}

/** Routes of modules this tree does not hold: the stand-in screen shows the route and its parameters. */
private fun standIn(path: String) = ScreenHandler { context, parameters -> StandInActivity.createIntent(context, path, parameters) }

/**
 * Shared by the core and the compatible content-detail routes. For example, content_id "42" gives
 * an intent for content 42 of the given type, while a missing content_id or "abc" gives null.
 */
private fun contentDetail(type: ContentType) = ScreenHandler { context, parameters ->
    parameters["content_id"]?.toIntOrNull()?.let { ContentDetailActivity.createIntent(context, it, type) }
}

/**
 * The library's routes: each has its path from [CoreAppNavigation] and the handler that opens its
 * screen with the path's parameters.
 */
sealed class CoreAppNavigationRoute(val path: String, val handler: NautilusNavigation.Handler) {
    /**
     * Used by the routes with their own screen; the path is taken from the CoreAppNavigation
     * entry.
     */
    constructor(navigation: CoreAppNavigation, create: (Context, Map<String, String?>) -> Intent?) :
        this(navigation.path, ScreenHandler(create))

    /**
     * Routes built this way open StandInActivity with their own path and the parameters they were
     * called with.
     */
    constructor(navigation: CoreAppNavigation) : this(navigation.path, standIn(navigation.path))

    /**
     * The coupon routes here and LotteryList all use the one-argument constructor.
     */
    object CouponList : CoreAppNavigationRoute(CoreAppNavigation.COUPON_LIST)
    object CouponDetail : CoreAppNavigationRoute(CoreAppNavigation.COUPON_DETAIL)
    object PersonalizedCouponDetail : CoreAppNavigationRoute(CoreAppNavigation.PERSONALIZED_COUPON_DETAIL)
    object ShopCouponDetail : CoreAppNavigationRoute(CoreAppNavigation.SHOP_COUPON_DETAIL)
    object PrizeCouponDetail : CoreAppNavigationRoute(CoreAppNavigation.PRIZE_COUPON_DETAIL)
    object FavoriteCouponList : CoreAppNavigationRoute(CoreAppNavigation.FAVORITE_COUPON_LIST)

    /**
     * Parameters are ignored, so any extra query values have no effect on the search screen.
     */
    object ShopSearch : CoreAppNavigationRoute(CoreAppNavigation.SHOP_SEARCH, { context, _ ->
        CoreAppIntentCreatorDispatcher.createShopSearchActivityIntent(context)
    })
    /**
     * For example, shop_id "12" opens the detail of shop 12; a missing or non-numeric shop_id
     * yields no intent.
     */
    object ShopDetail : CoreAppNavigationRoute(CoreAppNavigation.SHOP_DETAIL, { context, parameters ->
        parameters["shop_id"]?.toIntOrNull()?.let { CoreAppIntentCreatorDispatcher.createShopDetailActivityIntent(context, it) }
    })
    object FavoriteShopList : CoreAppNavigationRoute(CoreAppNavigation.FAVORITE_SHOP, { context, _ ->
        CoreAppIntentCreatorDispatcher.createFavoriteShopListActivityIntent(context)
    })
    /**
     * Opens the same activity as ShopSearch, with the list extra added by the dispatcher.
     */
    object ShopList : CoreAppNavigationRoute(CoreAppNavigation.SHOP_LIST, { context, _ ->
        CoreAppIntentCreatorDispatcher.createShopListActivityIntent(context)
    })

    object ContentList : CoreAppNavigationRoute(CoreAppNavigation.CONTENT_LIST, { context, _ ->
        CommonContentListPagerActivity.createIntent(context)
    })
    /**
     * Uses the primary constructor with the entry's path, since contentDetail already returns a
     * handler; the private content route below uses PRIVATE and the shop content route uses
     * FAVORITE_SHOP.
     */
    object CommonContentDetail : CoreAppNavigationRoute(CoreAppNavigation.COMMON_CONTENT_DETAIL.path, contentDetail(ContentType.COMMON))
    object PersonalizedContentDetail : CoreAppNavigationRoute(CoreAppNavigation.PERSONALIZED_CONTENT_DETAIL.path, contentDetail(ContentType.PRIVATE))
    object ShopContentDetail : CoreAppNavigationRoute(CoreAppNavigation.SHOP_CONTENT_DETAIL.path, contentDetail(ContentType.FAVORITE_SHOP))
    object FavoriteContentList : CoreAppNavigationRoute(CoreAppNavigation.FAVORITE_CONTENT_LIST, { context, _ ->
        FavoriteContentListActivity.createIntent(context)
    })

    object NotificationList : CoreAppNavigationRoute(CoreAppNavigation.NOTIFICATION_LIST, { context, _ ->
        NautilusNotificationListViewActivity.createIntent(context)
    })

    object LotteryList : CoreAppNavigationRoute(CoreAppNavigation.LOTTERY_LIST)

    object StampList : CoreAppNavigationRoute(CoreAppNavigation.STAMP_LIST, { context, _ ->
        StampCardListActivity.createIntent(context)
    })
    /**
     * Parses stamp_id the same way ShopDetail parses shop_id; a non-numeric id yields no intent.
     */
    object StampDetail : CoreAppNavigationRoute(CoreAppNavigation.STAMP_DETAIL, { context, parameters ->
        parameters["stamp_id"]?.toIntOrNull()?.let { StampCardDetailActivity.createIntent(context, it) }
    })

    /**
     * Opens the licenses list activity of the Play services oss-licenses library directly, without
     * a dispatcher.
     */
    object OssLicenses : CoreAppNavigationRoute(CoreAppNavigation.OSS_LICENSES, { context, _ ->
        Intent(context, OssLicensesMenuActivity::class.java)
    })

    /** Only web addresses; any other path is no URL. */
    object Url : CoreAppNavigationRoute(CoreAppNavigation.URL, { context, parameters ->
        parameters["url"]?.takeIf { URLUtil.isNetworkUrl(it) }
            ?.let { NautilusInAppBrowserActivity.createIntentForWebPage(context, Uri.parse(it)) }
    })
    /**
     * The only check on redirect_key is that it is present; its value is handed to the browser
     * intent as it is.
     */
    object Redirector : CoreAppNavigationRoute(CoreAppNavigation.REDIRECTOR, { context, parameters ->
        parameters["redirect_key"]?.let { NautilusInAppBrowserActivity.createIntentForRedirector(context, it) }
    })
}

/**
 * The paths of the previous app (MA1) that messages and links may still carry. The tree names none,
 * so they follow CoreAppNavigation's with the prefix "ma1_".
 */
sealed class MA1CompatibleNavigationRoute(path: String, handler: NautilusNavigation.Handler) :
    CoreAppNavigationRoute(path, handler) {
    /**
     * Reuses the core ContentList handler object, so both paths open the same screen.
     */
    object ContentList : MA1CompatibleNavigationRoute("ma1_content", CoreAppNavigationRoute.ContentList.handler)
    /**
     * The backslash keeps ${content_id} literal in the Kotlin string instead of interpolating it;
     * the placeholder names the same content_id key that contentDetail reads.
     */
    object CommonContentDetail : MA1CompatibleNavigationRoute("ma1_content:\${content_id}", contentDetail(ContentType.COMMON))
    object PersonalizedContentDetail : MA1CompatibleNavigationRoute("ma1_private_content:\${content_id}", contentDetail(ContentType.PRIVATE))
    object ShopContentDetail : MA1CompatibleNavigationRoute("ma1_favorite_shop_content:\${content_id}", contentDetail(ContentType.FAVORITE_SHOP))
    /**
     * Like the coupon routes, ScratchList opens StandInActivity, here with its own path.
     */
    object ScratchList : MA1CompatibleNavigationRoute("ma1_scratch", standIn("ma1_scratch"))
}
