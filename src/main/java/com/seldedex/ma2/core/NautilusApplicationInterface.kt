package com.seldedex.ma2.core

import android.app.Activity

/**
 * Implemented by the Application: restarts the app from the given activity.
 */
interface NautilusApplicationInterface {
    fun onActivityForceRestart(activity: Activity)
}
