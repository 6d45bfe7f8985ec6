/*
 * Registers the app's navigation routes with NautilusNavigation when called on the application
 * object. Coupon, shop, content, notification, lottery, stamp, license, MA1-compatible, URL and
 * redirector routes are collected into one list, and each route's path is bound to its handler.
 */
package com.seldedex.ma2.navigation

import com.seldedex.ma2.app.MAApplication
import com.seldedex.ma2.appnavigation.NautilusNavigation

/**
 * Extension on MAApplication so it can be called during application setup; it reads no application
 * state itself.
 */
fun MAApplication.addRoutesFromNautilus() {
    // Mixes CoreAppNavigationRoute and MA1CompatibleNavigationRoute entries, so both must expose
    // path and handler for the loop below.
    listOf(
        // クーポン
        CoreAppNavigationRoute.CouponList,
        CoreAppNavigationRoute.CouponDetail,
        CoreAppNavigationRoute.PersonalizedCouponDetail,
        CoreAppNavigationRoute.ShopCouponDetail,
        CoreAppNavigationRoute.PrizeCouponDetail,
        CoreAppNavigationRoute.FavoriteCouponList,

        // ショップ
        CoreAppNavigationRoute.ShopSearch,
        CoreAppNavigationRoute.ShopDetail,
        CoreAppNavigationRoute.FavoriteShopList,
        CoreAppNavigationRoute.ShopList,

        // コンテンツ
        CoreAppNavigationRoute.ContentList,
        CoreAppNavigationRoute.CommonContentDetail,
        CoreAppNavigationRoute.PersonalizedContentDetail,
        CoreAppNavigationRoute.ShopContentDetail,
        CoreAppNavigationRoute.FavoriteContentList,

        // 通知
        CoreAppNavigationRoute.NotificationList,

        // 抽選
        CoreAppNavigationRoute.LotteryList,

        // デジタルスタンプ
        CoreAppNavigationRoute.StampList,
        CoreAppNavigationRoute.StampDetail,

        // OSSライセンス
        CoreAppNavigationRoute.OssLicenses,

        // MA1互換用
        MA1CompatibleNavigationRoute.ContentList,
        MA1CompatibleNavigationRoute.CommonContentDetail,
        MA1CompatibleNavigationRoute.PersonalizedContentDetail,
        MA1CompatibleNavigationRoute.ShopContentDetail,
        MA1CompatibleNavigationRoute.ScratchList,

        // URL遷移
        CoreAppNavigationRoute.Url,

        // リダイレクター
        CoreAppNavigationRoute.Redirector,
    ).forEach {
        // Registered in list order, one call per route, with the route's handler as the open
        // callback.
        NautilusNavigation.register(
            path = it.path,
            open = it.handler,
        )
    }
}
