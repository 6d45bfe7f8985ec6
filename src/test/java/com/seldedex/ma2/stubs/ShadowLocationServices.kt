// Stand-in for the device's location under Robolectric (see the class comment).
package com.seldedex.ma2.stubs

import android.app.Activity
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device's location under Robolectric, where Google Play services are absent:
 * the fused client's getLastLocation answers with the last known location that Robolectric's
 * LocationManager holds (ShadowLocationManager.setLastKnownLocation), null when it holds none.
 * Use with @Config(shadows = [ShadowLocationServices::class]).
 */
@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient =
            Proxy.newProxyInstance(
                FusedLocationProviderClient::class.java.classLoader,
                arrayOf(FusedLocationProviderClient::class.java)
            ) { _, method, _ ->
                check(method.name == "getLastLocation") { "${method.name} is not in the stand-in" }
                val manager = activity.getSystemService(LocationManager::class.java)
                Tasks.forResult(manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    ?: manager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
            } as FusedLocationProviderClient
    }
}
