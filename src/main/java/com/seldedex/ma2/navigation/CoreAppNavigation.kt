/*
 * Defines every in-app navigation destination paired with the path string it is reached by. A path
 * is either a plain name or a name, a colon and a placeholder such as ${coupon_id}. The backslash
 * makes each $ a literal character, so no string template is expanded at compile time.
 */
package com.seldedex.ma2.navigation

/**
 * アプリ内の遷移先とそのパスを表す
 */
enum class CoreAppNavigation(
    val path: String,
){
    /**
     * The whole path is a single placeholder, so a URL destination has no fixed prefix.
     */
    URL("\${url}"),
    REDIRECTOR("web:\${redirect_key}"),
    COUPON_LIST("common_coupon"),
    COUPON_DETAIL("common_coupon:\${coupon_id}"),
    PERSONALIZED_COUPON_DETAIL("individual_coupon:\${coupon_id}"),
    SHOP_COUPON_DETAIL("common_active_coupon:\${coupon_id}"),
    PRIZE_COUPON_DETAIL("individual_active_coupon:\${coupon_id}"),
    FAVORITE_COUPON_LIST("favorite_coupon"),
    SHOP_SEARCH("shop_search"),
    SHOP_DETAIL("shop_detail:\${shop_id}"),
    FAVORITE_SHOP("shop_favorite"),
    SHOP_LIST("shop_list"),
    CONTENT_LIST("content"),
    COMMON_CONTENT_DETAIL("content:\${content_id}"),
    PERSONALIZED_CONTENT_DETAIL("private_content:\${content_id}"),
    SHOP_CONTENT_DETAIL("favorite_shop_content:\${content_id}"),
    FAVORITE_CONTENT_LIST("favorite_content"),
    NOTIFICATION_LIST("pushbox"),
    LOTTERY_LIST("lottery"),
    LOTTERY_DETAIL("lottery:\${lottery_id}"),
    STAMP_LIST("stamp"),
    STAMP_DETAIL("stamp:\${stamp_id}"),
    OSS_LICENSES("oss_licenses"),

    /**
     * These entries carry plain names with no placeholder and are kept apart from the detail and
     * list paths above.
     */
    HOME("top"),
    NOTICE("notice"),
    COMMUNITY("community"),
    STORE("store"),
    SEARCH("search"),
}
