package com.seldedex.ma2.shop.view

import android.content.Context
import android.content.Intent

/** Makes the intents with which the shop search opens the other shop screens. */
interface NautilusShopDetailActivityIntentCreator {
    fun createShopDetailActivityIntent(context: Context, shopId: Int): Intent
}

interface NautilusShopSearchTagActivityIntentCreator {
    fun createShopSearchTagActivityIntent(
        context: Context,
        selectedTagMap: Map<Int, List<ShopSearchTagForView>>,
        selectedPrefectureCodeList: List<Int>
    ): Intent
}

interface NautilusShopSearchWordActivityIntentCreator {
    fun createShopSearchWordActivityIntent(context: Context, searchWord: String?): Intent
}
