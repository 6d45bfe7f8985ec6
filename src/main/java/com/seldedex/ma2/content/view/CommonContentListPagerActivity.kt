/*
 * Full-screen host for the category pager list; other screens start it through createIntent, which
 * adds no extras.
 */
package com.seldedex.ma2.content.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.seldedex.ma2.R
import com.seldedex.ma2.content.databinding.ActivityCommonContentListPagerBinding

/**
 * お知らせ一覧画面: hosts CommonContentListPagerFragment.
 */
class CommonContentListPagerActivity : AppCompatActivity() {
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, CommonContentListPagerActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityCommonContentListPagerBinding.inflate(layoutInflater).root)
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the one already there, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, CommonContentListPagerFragment.newInstance()).commit()
        }
    }
}
