package com.seldedex.ma2.core.location

import android.location.Location

/**
 * Supplies the user's location to the SDK screens (implemented by the app's activity).
 */
interface NautilusLocationProvider {
    fun requestUpdateUserLocation(callback: Callback)

    interface Callback {
        fun onSuccessUpdateLocation(location: Location)
        fun onFailureUpdateLocation()
    }
}
