/*
 * Chooses one of three paths for BasicShopSearchViewActivity's location request: call
 * requestLocation at once, show a rationale first, or ask the system. The activity must pass its
 * onRequestPermissionsResult here so the answer reaches the matching callback. Only coarse
 * location is checked.
 */
package com.seldedex.ma2.app

import android.Manifest
import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

/**
 * BasicShopSearchViewActivityの位置情報リクエストのPermission許可チェックを行う
 */
object BasicShopSearchViewActivityPermissionsDispatcher {
    /**
     * This code links the system's answer to this request; onRequestPermissionsResult ignores any
     * other code.
     */
    private const val REQUEST_REQUESTLOCATION = 2
    private val PERMISSION_REQUESTLOCATION = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)

    @JvmStatic
    fun requestLocationWithPermissionCheck(target: BasicShopSearchViewActivity) {
        if (PermissionUtils.hasSelfPermissions(target, *PERMISSION_REQUESTLOCATION)) {
            target.requestLocation()
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_REQUESTLOCATION)) {
            target.showRationaleForLocation(RequestLocationPermissionRequest(target))
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTLOCATION, REQUEST_REQUESTLOCATION)
        }
    }

    @JvmStatic
    fun onRequestPermissionsResult(target: BasicShopSearchViewActivity, requestCode: Int, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_REQUESTLOCATION -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    target.requestLocation()
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_REQUESTLOCATION)) {
                    target.onLocationNeverAskAgain()
                } else {
                    target.onLocationDenied()
                }
            }
        }
    }

    private class RequestLocationPermissionRequest(target: BasicShopSearchViewActivity) : PermissionRequest {
        /**
         * Held weakly so a rationale dialog that outlives the activity does not keep it alive;
         * proceed and cancel then do nothing.
         */
        private val weakTarget = WeakReference(target)

        override fun proceed() {
            val target = weakTarget.get() ?: return
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTLOCATION, REQUEST_REQUESTLOCATION)
        }

        override fun cancel() {
            weakTarget.get()?.onLocationDenied()
        }
    }
}
