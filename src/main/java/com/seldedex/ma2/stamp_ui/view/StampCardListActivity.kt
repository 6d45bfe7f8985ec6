/*
 * Hosts the stamp card list: createIntent opens it, and onCreate adds a StampCardListFragment into
 * its container.
 */
package com.seldedex.ma2.stamp_ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.seldedex.ma2.R
import com.seldedex.ma2.stamp_ui.databinding.ActivityStampCardListBinding

/**
 * The published stamp cards (route stamp).
 */
class StampCardListActivity : AppCompatActivity() {
    companion object {
        fun createIntent(context: Context) = Intent(context, StampCardListActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityStampCardListBinding.inflate(layoutInflater).root)
        // Only on a fresh start; on recreation the fragment manager restores the list fragment, so
        // adding it again would show two.
        if (savedInstanceState == null) {
            supportFragmentManager.commit { add(R.id.stamp_card_list_container, StampCardListFragment()) }
        }
    }
}
