/*
 * Checks permissions for MainActivity's location request and routes the results, in the shape the
 * PermissionsDispatcher library uses. requestLocationWithPermissionCheck runs requestLocation at
 * once when both fine and coarse location are held. Otherwise it shows the rationale, or asks the
 * system using request code 1. MainActivity must pass its permission results to
 * onRequestPermissionsResult, which maps them back to requestLocation or to a denial handler.
 * @file:JvmName exposes these functions to Java as static methods of
 * MainActivityPermissionsDispatcher.
 */
@file:JvmName("MainActivityPermissionsDispatcher")

package com.seldedex.ma2.app

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Identifies this request in the results. Any other code falls through the when below untouched.
 */
internal const val REQUEST_REQUESTLOCATION = 1
internal val PERMISSION_REQUESTLOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

/**
 * MainActivityからの位置情報リクエストのPermission許可チェックを行う
 * */
internal fun MainActivity.requestLocationWithPermissionCheck() {
    // BEGIN PERMISSION.CHECK
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_REQUESTLOCATION)) {
        requestLocation()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTLOCATION)) {
        showRationaleForLocation(MainActivityRequestLocationPermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_REQUESTLOCATION, REQUEST_REQUESTLOCATION)
    }
    // END PERMISSION.CHECK
}

/**
 * MainActivityからの位置情報リクエストのRequestPermissionsResult結果を受け取る
 * */
internal fun MainActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_REQUESTLOCATION -> {
            // BEGIN PERMISSION.ONREQUESTPERMISSIONSRESULT
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requestLocation()
            } else {
                // After a denial, if no rationale should be shown, the user has chosen not to be
                // asked again, so the never-ask handler runs; otherwise it is a plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTLOCATION)) {
                    onLocationNeverAskAgain()
                } else {
                    onLocationDenied()
                }
            }
            // END PERMISSION.ONREQUESTPERMISSIONSRESULT
        }
    }
}
