/*
 * Shows the favorite content list: the activity sets its layout, sends the favorite-list analytics
 * event on every onCreate, including recreations, and puts the favorite instance of
 * ContentListFragment into R.id.container.
 */
package com.seldedex.ma2.content.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.seldedex.ma2.R
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.analytics.NautilusBasicAnalyticsEvent
import com.seldedex.ma2.content.databinding.ActivityFavoriteContentListBinding

/**
 * お気に入りコンテンツ一覧画面。
 */
class FavoriteContentListActivity : AppCompatActivity() {
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, FavoriteContentListActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityFavoriteContentListBinding.inflate(layoutInflater).root)
        NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.ShowContentsFavoriteList())
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the one already in the container and replacing it would discard its
        // state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ContentListFragment.newFavoriteInstance()).commit()
        }
    }
}
