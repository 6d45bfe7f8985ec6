/*
 * PermissionRequest handed to MainActivity's rationale handler. proceed asks the system again with
 * the same permissions and request code, and cancel reports a denial.
 */
package com.seldedex.ma2.app

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class MainActivityRequestLocationPermissionRequest(target: MainActivity) : PermissionRequest {
    /**
     * A weak reference stops a pending request from keeping a destroyed activity alive. Once the
     * activity is collected, both methods do nothing.
     */
    private val weakTarget: WeakReference<MainActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_REQUESTLOCATION, REQUEST_REQUESTLOCATION)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onLocationDenied()
    }
}
