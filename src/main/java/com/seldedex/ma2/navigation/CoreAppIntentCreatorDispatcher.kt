/*
 * Builds the intents that open the shop screens by handing each request to the target activity's
 * own createIntent, so routes and shop screens reach all of them through one object. It implements
 * the three shop intent-creator interfaces and adds plain functions for the search, the near-shop
 * list and the favorites; the search and the list share one activity and differ only by an extra.
 */
package com.seldedex.ma2.navigation

import android.content.Context
import android.content.Intent
import com.seldedex.ma2.app.BasicShopSearchViewActivity
import com.seldedex.ma2.shop.view.AbstractNautilusShopSearchViewActivity
import com.seldedex.ma2.shop.view.NautilusFavoriteShopListActivity
import com.seldedex.ma2.shop.view.NautilusShopDetailActivity
import com.seldedex.ma2.shop.view.NautilusShopDetailActivityIntentCreator
import com.seldedex.ma2.shop.view.NautilusShopSearchTagActivity
import com.seldedex.ma2.shop.view.NautilusShopSearchTagActivityIntentCreator
import com.seldedex.ma2.shop.view.NautilusShopSearchWordActivity
import com.seldedex.ma2.shop.view.NautilusShopSearchWordActivityIntentCreator
import com.seldedex.ma2.shop.view.ShopSearchTagForView

/**
 * Makes the intents of the shop screens, for the shop search and for the routes shop_search,
 * shop_detail, shop_favorite and shop_list.
 */
object CoreAppIntentCreatorDispatcher :
    NautilusShopDetailActivityIntentCreator,
    NautilusShopSearchTagActivityIntentCreator,
    NautilusShopSearchWordActivityIntentCreator {

    /**
     * The ShopDetail route calls this only after shop_id has parsed as an Int, so shopId is passed
     * on without further checks.
     */
    override fun createShopDetailActivityIntent(context: Context, shopId: Int): Intent =
        NautilusShopDetailActivity.createIntent(context, shopId)

    /**
     * The selected tags and prefecture codes are forwarded unchanged to the tag search screen's
     * intent.
     */
    override fun createShopSearchTagActivityIntent(
        context: Context,
        selectedTagMap: Map<Int, List<ShopSearchTagForView>>,
        selectedPrefectureCodeList: List<Int>
    ): Intent = NautilusShopSearchTagActivity.createIntent(context, selectedTagMap, selectedPrefectureCodeList)

    /**
     * searchWord may be null and is forwarded unchanged.
     */
    override fun createShopSearchWordActivityIntent(context: Context, searchWord: String?): Intent =
        NautilusShopSearchWordActivity.createIntent(context, searchWord)

    /**
     * The same activity as createShopListActivityIntent, but without the EXTRA_SHOW_LIST extra
     * that the list variant adds.
     */
    fun createShopSearchActivityIntent(context: Context): Intent = BasicShopSearchViewActivity.createIntent(context)

    /** The shop search with its list of the shops near the user open. */
    fun createShopListActivityIntent(context: Context): Intent = BasicShopSearchViewActivity.createIntent(context)
        .putExtra(AbstractNautilusShopSearchViewActivity.EXTRA_SHOW_LIST, true)

    fun createFavoriteShopListActivityIntent(context: Context): Intent = NautilusFavoriteShopListActivity.createIntent(context)
}
