/*
 * Shop search screen that can report the user's location and that builds navigation intents by
 * forwarding to CoreAppIntentCreatorDispatcher. A location request stores the caller's callback
 * and then hands off to the PermissionsDispatcher helper. The helper either calls requestLocation
 * once ACCESS_COARSE_LOCATION is held, or calls one of the rationale, denied or never-ask
 * handlers. Each path that ends the request reports success or failure to the stored callback and
 * then clears it. A second request that arrives before the first ends replaces the callback, so
 * the first caller is never told the result.
 */
package com.seldedex.ma2.app

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.gms.location.LocationServices
import com.seldedex.ma2.core.location.NautilusLocationProvider
import com.seldedex.ma2.navigation.CoreAppIntentCreatorDispatcher
import com.seldedex.ma2.shop.view.AbstractNautilusShopSearchViewActivity
import com.seldedex.ma2.shop.view.NautilusShopDetailActivityIntentCreator
import com.seldedex.ma2.shop.view.NautilusShopSearchTagActivityIntentCreator
import com.seldedex.ma2.shop.view.NautilusShopSearchViewActivityInterface
import com.seldedex.ma2.shop.view.NautilusShopSearchWordActivityIntentCreator
import com.seldedex.ma2.shop.view.ShopSearchTagForView
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest

class BasicShopSearchViewActivity :
    AbstractNautilusShopSearchViewActivity(),
    NautilusLocationProvider,
    NautilusShopDetailActivityIntentCreator,
    NautilusShopSearchTagActivityIntentCreator,
    NautilusShopSearchWordActivityIntentCreator {
    companion object : NautilusShopSearchViewActivityInterface.Builder {
        @JvmStatic
        override fun createIntent(context: Context): Intent {
            return Intent(context, BasicShopSearchViewActivity::class.java)
        }
    }

    /**
     * Holds the caller waiting for a location. It is non-null only between
     * requestUpdateUserLocation and the first reported outcome.
     */
    private var locationCallback: NautilusLocationProvider.Callback? = null
    /**
     * All three creators are the same dispatcher object, each typed to one interface so that the
     * matching override below can forward to it.
     */
    private val shopDetailIntentCreator: NautilusShopDetailActivityIntentCreator = CoreAppIntentCreatorDispatcher
    private val shopSearchTagIntentCreator: NautilusShopSearchTagActivityIntentCreator = CoreAppIntentCreatorDispatcher
    private val shopSearchWordIntentCreator: NautilusShopSearchWordActivityIntentCreator = CoreAppIntentCreatorDispatcher

    override fun requestUpdateUserLocation(callback: NautilusLocationProvider.Callback) {
        locationCallback = callback
        BasicShopSearchViewActivityPermissionsDispatcher.requestLocationWithPermissionCheck(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The base class handles the result first, and then the helper routes this activity's
        // request code to requestLocation or to the denied or never-ask handlers.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        BasicShopSearchViewActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    fun requestLocation() {
        // lastLocation gives a cached fix rather than starting a new fix, so its result can be
        // null when the device has none cached.
        val locationClient = LocationServices.getFusedLocationProviderClient(this)
        // The run branch handles a null task, so the callback still gets a failure instead of
        // waiting forever.
        locationClient.lastLocation?.let {
            it.addOnSuccessListener { location ->
                if (location != null) {
                    locationCallback?.onSuccessUpdateLocation(location)
                    locationCallback = null
                } else {
                    locationCallback?.onFailureUpdateLocation()
                    locationCallback = null
                }
            }
            it.addOnFailureListener {
                locationCallback?.onFailureUpdateLocation()
                locationCallback = null
            }
        } ?: kotlin.run {
            locationCallback?.onFailureUpdateLocation()
            locationCallback = null
        }
    }

    @OnShowRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
    fun showRationaleForLocation(request: PermissionRequest) {
        // android12端末以上でACCESS_COARSE_LOCATIONが許可済みの場合はそのまま位置情報を取得する
        if (isAccessCoarseLocationGranted()) {
            requestLocation()
            return
        }
        // The dialog cannot be cancelled, so the user must choose: allow calls proceed() to ask
        // the system again, and deny calls cancel().
        AlertDialog.Builder(this)
            .setPositiveButton("許可") { _, _ ->
                request.proceed()
            }
            .setNegativeButton("拒否") { _, _ ->
                request.cancel()
            }
            .setCancelable(false)
            .setTitle("位置情報許諾")
            .setMessage("現在位置の取得を行うため、位置情報にアクセスを行います")
            .create()
            .show()
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION)
    fun onLocationDenied() {
        // android12端末以上でACCESS_COARSE_LOCATIONが許可済みの場合はそのまま位置情報を取得する
        if (isAccessCoarseLocationGranted()) {
            requestLocation()
            return
        }
        // Failure is reported and the callback cleared, so the waiting screen does not hang.
        locationCallback?.onFailureUpdateLocation()
        locationCallback = null
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_COARSE_LOCATION)
    fun onLocationNeverAskAgain() {
        // android12端末以上でACCESS_COARSE_LOCATIONが許可済みの場合はそのまま位置情報を取得する
        if (isAccessCoarseLocationGranted()) {
            requestLocation()
            return
        }
        // The system no longer shows its prompt here, so unless the Android 12 check passes,
        // failure is the only outcome.
        locationCallback?.onFailureUpdateLocation()
        locationCallback = null
    }

    private fun isAccessCoarseLocationGranted(): Boolean {
        // Example: with SDK_INT 30, which is below S (31), this returns false without checking, so
        // the dialog or the failure path runs; with SDK_INT 31 it returns true only when coarse
        // location is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return false
        return checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    override fun createShopDetailActivityIntent(context: Context, shopId: Int): Intent {
        return shopDetailIntentCreator.createShopDetailActivityIntent(context, shopId)
    }

    /**
     * Builds nothing itself: the tag map and prefecture codes go unchanged to the shared
     * dispatcher.
     */
    @Deprecated("Router経由の呼び出しに変更するため廃止します", ReplaceWith("NautilusShop.router.routeShopSearcTag(Context, NautilusShopSearchWordNavParams.createBundle(selectedTagMap, selectedPrefectureCodeList))"))
    override fun createShopSearchTagActivityIntent(context: Context, selectedTagMap: Map<Int, List<ShopSearchTagForView>>, selectedPrefectureCodeList: List<Int>): Intent {
        return shopSearchTagIntentCreator.createShopSearchTagActivityIntent(context, selectedTagMap, selectedPrefectureCodeList)
    }

    @Deprecated("Router経由の呼び出しに変更するため廃止します", ReplaceWith("NautilusShop.router.routeShopSearchWord(Context, NautilusShopSearchWordNavParams.createBundle(searchWord))"))
    override fun createShopSearchWordActivityIntent(context: Context, searchWord: String?): Intent {
        return shopSearchWordIntentCreator.createShopSearchWordActivityIntent(context, searchWord)
    }
}
