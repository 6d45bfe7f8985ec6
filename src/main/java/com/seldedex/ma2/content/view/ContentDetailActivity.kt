/*
 * Hosts the detail fragment for one content, passing on the id and the type that createIntent put
 * in the intent.
 */
package com.seldedex.ma2.content.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.seldedex.ma2.R
import com.seldedex.ma2.content.ContentType
import com.seldedex.ma2.content.databinding.ActivityContentDetailBinding

/**
 * コンテンツ詳細画面: hosts ContentDetailFragment for one common, private or favorite-shop content.
 */
class ContentDetailActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_CONTENT_ID = "content_id"
        private const val EXTRA_CONTENT_TYPE = "content_type"

        /**
         * The type is stored as its enum name and read back with valueOf, so the two must match.
         */
        fun createIntent(context: Context, contentId: Int, contentType: ContentType): Intent =
            Intent(context, ContentDetailActivity::class.java)
                .putExtra(EXTRA_CONTENT_ID, contentId)
                .putExtra(EXTRA_CONTENT_TYPE, contentType.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityContentDetailBinding.inflate(layoutInflater).root)
        // Runs only on a fresh start; after recreation the restored fragment keeps its own
        // arguments. A missing id reads as 0, and a missing type makes the non-null assertion
        // throw.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.container,
                ContentDetailFragment.newInstance(
                    intent.getIntExtra(EXTRA_CONTENT_ID, 0),
                    ContentType.valueOf(intent.getStringExtra(EXTRA_CONTENT_TYPE)!!)
                )
            ).commit()
        }
    }
}
