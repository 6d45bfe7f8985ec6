package com.seldedex.ma2.app

import android.app.Activity
import com.seldedex.ma2.core.NautilusApplicationInterface

/**
 * The restricted dialog's button: the application restarts the app from this activity.
 */
class AppRestrictedCallback(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        (activity.application as NautilusApplicationInterface).onActivityForceRestart(activity)
    }
}
