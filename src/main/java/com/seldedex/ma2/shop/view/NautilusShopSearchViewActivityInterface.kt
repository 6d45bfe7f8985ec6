package com.seldedex.ma2.shop.view

import android.content.Context
import android.content.Intent

interface NautilusShopSearchViewActivityInterface {
    /** Makes the intent of the app's shop search activity. */
    interface Builder {
        fun createIntent(context: Context): Intent
    }
}
