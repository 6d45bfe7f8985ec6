/*
 * Checks the content screens against the shared stub server. It covers the category pager and its
 * detail with the view log, private and favorite-shop details, and the favorite list filled from
 * the detail's checkbox. It also covers the events sent to Amplitude and Firebase Analytics, and
 * the pager's offline error and reload. Activities are built directly with Robolectric, and each
 * test polls with `waitUntil` until the expected text shows. Screens started by taps are read back
 * from the shadow's started intents and rebuilt as real activities. The analytics test runs
 * against a server of its own, and `favoriteListShowing` rebuilds the list until the wanted
 * favorite shows.
 */
package com.seldedex.ma2.content

import com.seldedex.ma2.*
import android.app.Activity
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.amplitude.android.Amplitude
import com.google.android.material.tabs.TabLayout
import com.seldedex.ma2.R
import com.seldedex.ma2.content.view.CommonContentListPagerActivity
import com.seldedex.ma2.content.view.ContentDetailActivity
import com.seldedex.ma2.content.view.FavoriteContentListActivity
import com.seldedex.ma2.stubs.ShadowFirebaseAnalytics
import com.seldedex.ma2.stubs.server.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ContentTest : ServerTest() {
    @Before
    fun setUp() = awaitStart()

    /** A new favorite list, once the favorites on the server (which change in the background) give it [text]. */
    private fun favoriteListShowing(text: String): Activity {
        // `lateinit` because it is assigned inside the polling lambda and returned after the wait.
        lateinit var list: Activity
        // Each pass builds a fresh list activity, so a favorite stored after an earlier pass
        // loaded can still appear. The inner wait lets each instance finish loading, either with
        // rows or with the empty-list message, before its text is checked.
        waitUntil {
            list = Robolectric.buildActivity(FavoriteContentListActivity::class.java).setup().get()
            waitUntil { list.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount > 0 || "お知らせはありません" in texts(list) }
            text in texts(list)
        }
        return list
    }

    @Test
    fun noticePagerListsContentsByCategoryAndAContentOpensItsDetailWhoseViewLogReachesTheServer() {
        val pager = Robolectric.buildActivity(CommonContentListPagerActivity::class.java).setup().get()
        val tabs = pager.findViewById<TabLayout>(R.id.tab_layout)
        waitUntil { "年末年始の営業時間について" in texts(pager) }
        // The pager must show exactly these four tab titles, in this order.
        assertEquals(listOf("ダイソーからのお知らせ", "新商品", "キャンペーン", "アプリの使い方"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // Opens the first row of the first tab; its detail is expected to be content 101, whose
        // view log is awaited below.
        pager.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // the app's own start may have started its next screen meanwhile
        val opened = generateSequence { shadowOf(pager).nextStartedActivity }
            .first { it.component?.className == ContentDetailActivity::class.java.name }
        // Robolectric only records the started intent, so it is replayed into a real
        // `ContentDetailActivity` here.
        val detail = Robolectric.buildActivity(ContentDetailActivity::class.java, opened).setup().get()
        waitUntil { "年末年始の営業時間について" in texts(detail) }
        waitUntil { server.contentViewLogs().any { it.contains("\"n_content_id\":101") } }

        // Selecting the second tab must load that category's contents into the same pager.
        tabs.getTabAt(1)!!.select()
        waitUntil { "ステンレスマグカップ 新色登場" in texts(pager) }
    }

    @Test
    fun detailShowsPrivateAndFavoriteShopContents() {
        // Each id with its type must open a detail that shows that type's title.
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
        // The empty-list message must show, so this test needs no favorite on the server when it
        // starts.
        waitUntil { "お知らせはありません" in texts(empty) }

        val intent = ContentDetailActivity.createIntent(empty, 102, ContentType.COMMON)
        val detail = Robolectric.buildActivity(ContentDetailActivity::class.java, intent).setup().get()
        waitUntil { "アプリをリニューアルしました" in texts(detail) }
        val favorite = detail.findViewById<CheckBox>(R.id.checkbox_favorite)
        // The click waits for the checkbox to become enabled.
        waitUntil { favorite.isEnabled }
        favorite.performClick()

        favoriteListShowing("アプリをリニューアルしました")
    }

    @Test
    @Config(shadows = [ShadowFirebaseAnalytics::class])
    fun contentScreensSendTheirEventsWithTheContentToBothAnalyticsPlugins() = using(StubServer.start(0)) {
        // a server of its own: no favorites left by the other tests
        Amplitude.events.clear()
        ShadowFirebaseAnalytics.events.clear()
        val pager = Robolectric.buildActivity(CommonContentListPagerActivity::class.java).setup().get()
        waitUntil { "年末年始の営業時間について" in texts(pager) }
        pager.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val intent = ContentDetailActivity.createIntent(pager, 102, ContentType.COMMON)
        val detail = Robolectric.buildActivity(ContentDetailActivity::class.java, intent).setup().get()
        val favorite = detail.findViewById<CheckBox>(R.id.checkbox_favorite)
        // Waits for the detail event too, so the favorite tap is sent after "show contents
        // detail".
        waitUntil { favorite.isEnabled && Amplitude.events.any { it.eventType == "show contents detail" } }
        favorite.performClick()
        // The action button is expected to send "tap contents web" with a destination ending in
        // `/pages/renewal.html`.
        detail.findViewById<View>(R.id.button_action).performClick()
        // the list's row takes the favorite off again
        favoriteListShowing("アプリをリニューアルしました").findViewById<RecyclerView>(R.id.recycler)
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.checkbox_favorite).performClick()

        // Only the order of first sends is compared, because `filter` drops unrelated events and
        // `distinct` drops repeats.
        val names = listOf("show contents list all", "show contents list category", "show contents detail", "tap contents favorite add",
            "tap contents web", "show contents favorite list", "tap contents favorite delete")
        val sent = Amplitude.events.toList()
        assertEquals(names, sent.map { it.eventType }.filter { it in names }.distinct())
        // Firebase gets the same names with underscores for spaces, for example
        // "show_contents_detail" for "show contents detail".
        assertEquals(names.map { it.replace(' ', '_') }, ShadowFirebaseAnalytics.events.map { it.first }.filter { it.replace('_', ' ') in names }.distinct())
        // The category property of the list event is a string that includes the quotes; there is
        // one event for each of the two tabs shown.
        assertEquals(listOf("\"ダイソーからのお知らせ\"", "\"新商品\""),
            sent.filter { it.eventType == "show contents list category" }.map { it.eventProperties!!["コンテンツカテゴリ名"] })
        for (name in listOf("show contents detail", "tap contents favorite add", "tap contents web", "tap contents favorite delete")) {
            val properties = sent.first { it.eventType == name }.eventProperties!!
            // In Amplitude the id is an `Int` and the category a list; Firebase, checked below,
            // gets these as strings.
            assertEquals(listOf(102, "アプリをリニューアルしました", listOf("ダイソーからのお知らせ"), "全体"),
                listOf(properties["コンテンツID"], properties["コンテンツタイトル"], properties["コンテンツカテゴリ名"], properties["コンテンツ種別"]))
        }
        assertTrue((sent.first { it.eventType == "tap contents web" }.eventProperties!!["遷移先"] as String).endsWith("/pages/renewal.html"))
        // Firebase parameters come from a `Bundle` read as strings, so 102 arrives as "102" and
        // the list in brackets.
        val params = ShadowFirebaseAnalytics.events.first { it.first == "tap_contents_favorite_delete" }.second!!
        assertEquals(listOf("102", "[ダイソーからのお知らせ]", "全体"), listOf(params.getString("コンテンツID"), params.getString("コンテンツカテゴリ名"), params.getString("コンテンツ種別")))
    }

    @Test
    fun pagerShowsItsErrorOfflineAndLoadsOnReload() {
        // The pager is built and its error awaited inside `offline`, and the block's result is
        // then used outside it.
        val pager = offline {
            Robolectric.buildActivity(CommonContentListPagerActivity::class.java).setup().get().also { pager ->
                waitUntil { "読み込めませんでした" in texts(pager) }
            }
        }
        // `isShown` skips any hidden view with the same reload text.
        textViews(pager.window.decorView).first { it.text == "再読み込み" && it.isShown }.performClick()
        // After reloading, all four category tabs must appear.
        waitUntil { pager.findViewById<TabLayout>(R.id.tab_layout).tabCount == 4 }
    }
}
