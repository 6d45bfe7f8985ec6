/*
 * Hosts one stamp card: createIntent puts the stamp id into an extra, and onCreate passes it to
 * StampCardContainerFragment, which in turn adds the detail fragment.
 */
package com.seldedex.ma2.stamp_ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.seldedex.ma2.R
import com.seldedex.ma2.stamp_ui.databinding.ActivityStampCardDetailBinding

/**
 * One stamp card with its check-in (route stamp:${stamp_id}).
 */
class StampCardDetailActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_STAMP_ID = "stamp_id"

        fun createIntent(context: Context, stampId: Int): Intent =
            Intent(context, StampCardDetailActivity::class.java).putExtra(EXTRA_STAMP_ID, stampId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityStampCardDetailBinding.inflate(layoutInflater).root)
        // Only on a fresh start; after recreation the fragment manager restores the container
        // fragment, so adding it again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // getIntExtra falls back to 0 when the intent lacks the extra, so the detail would
                // then ask for stamp id 0.
                add(R.id.stamp_card_detail_container,
                    StampCardContainerFragment.newInstance(intent.getIntExtra(EXTRA_STAMP_ID, 0)))
            }
        }
    }
}
