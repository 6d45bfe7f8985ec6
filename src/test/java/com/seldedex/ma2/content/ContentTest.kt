package com.seldedex.ma2.content

import com.seldedex.ma2.*
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.android.material.tabs.TabLayout
import com.seldedex.ma2.R
import com.seldedex.ma2.content.view.CommonContentListPagerActivity
import com.seldedex.ma2.content.view.ContentDetailActivity
import com.seldedex.ma2.content.view.FavoriteContentListActivity
import com.seldedex.ma2.stubs.server.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContentTest : ServerTest() {
    @Before
    fun setUp() = awaitStart()

    @Test
    fun noticePagerListsContentsByCategoryAndAContentOpensItsDetailWhoseViewLogReachesTheServer() {
        val pager = Robolectric.buildActivity(CommonContentListPagerActivity::class.java).setup().get()
        val tabs = pager.findViewById<TabLayout>(R.id.tab_layout)
        waitUntil { "年末年始の営業時間について" in texts(pager) }
        assertEquals(listOf("ダイソーからのお知らせ", "新商品", "キャンペーン", "アプリの使い方"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        pager.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // the app's own start may have started its next screen meanwhile
        val opened = generateSequence { shadowOf(pager).nextStartedActivity }
            .first { it.component?.className == ContentDetailActivity::class.java.name }
        val detail = Robolectric.buildActivity(ContentDetailActivity::class.java, opened).setup().get()
        waitUntil { "年末年始の営業時間について" in texts(detail) }
        waitUntil { server.contentViewLogs().any { it.contains("\"n_content_id\":101") } }

        tabs.getTabAt(1)!!.select()
        waitUntil { "ステンレスマグカップ 新色登場" in texts(pager) }
    }

    @Test
    fun detailShowsPrivateAndFavoriteShopContents() {
        for ((id, type, title) in listOf(Triple(501, ContentType.PRIVATE, "あなたへのおすすめ"),
            Triple(601, ContentType.FAVORITE_SHOP, "お気に入り店舗からのお知らせ"))) {
            val intent = ContentDetailActivity.createIntent(RuntimeEnvironment.getApplication(), id, type)
            val detail = Robolectric.buildActivity(ContentDetailActivity::class.java, intent).setup().get()
            waitUntil { title in texts(detail) }
        }
    }

    @Test
    fun favoriteListIsEmptyUntilAContentIsMarkedInItsDetail() {
        val empty = Robolectric.buildActivity(FavoriteContentListActivity::class.java).setup().get()
        waitUntil { "お知らせはありません" in texts(empty) }

        val intent = ContentDetailActivity.createIntent(empty, 102, ContentType.COMMON)
        val detail = Robolectric.buildActivity(ContentDetailActivity::class.java, intent).setup().get()
        waitUntil { "アプリをリニューアルしました" in texts(detail) }
        val favorite = detail.findViewById<CheckBox>(R.id.checkbox_favorite)
        waitUntil { favorite.isEnabled }
        favorite.performClick()

        waitUntil {
            val list = Robolectric.buildActivity(FavoriteContentListActivity::class.java).setup().get()
            waitUntil { list.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount > 0 || "お知らせはありません" in texts(list) }
            "アプリをリニューアルしました" in texts(list)
        }
    }

    @Test
    fun pagerShowsItsErrorOfflineAndLoadsOnReload() {
        val pager = offline {
            Robolectric.buildActivity(CommonContentListPagerActivity::class.java).setup().get().also { pager ->
                waitUntil { "読み込めませんでした" in texts(pager) }
            }
        }
        textViews(pager.window.decorView).first { it.text == "再読み込み" && it.isShown }.performClick()
        waitUntil { pager.findViewById<TabLayout>(R.id.tab_layout).tabCount == 4 }
    }
}
