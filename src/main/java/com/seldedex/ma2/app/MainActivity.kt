/*
 * Tab taps go to NautilusNavigation, whose route handlers call back into showFragment here to fill
 * the container and check the tab. Badge visibility lives in the view model: the push receiver and
 * the resume-time content count switch it on, and the notice tab switches it off. The location
 * permission is requested through requestLocationWithPermissionCheck, and the system's answer
 * returns through the two-argument onRequestPermissionsResult to the annotated methods.
 */
package com.seldedex.ma2.app

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seldedex.ma2.R
import com.seldedex.ma2.amplitute.CustomAnalyticsEvent
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.appnavigation.NautilusNavigation
import com.seldedex.ma2.base.BaseActivity
import com.seldedex.ma2.content.ContentApiError
import com.seldedex.ma2.content.NautilusContent
import com.seldedex.ma2.navigation.CoreAppNavigation
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest

/**
 * The main screen: the tabs top, notice, community and store show their routes' fragments in the
 * container, the search tab opens its screen. A push message that arrives lights the notification
 * badge (shown by the home tab). Each time the screen comes to the front, contents updated since the
 * last check light the notice tab's badge; choosing that tab puts it out and checks them.
 */
class MainActivity : BaseActivity<MainViewModel, ViewBinding>(), NautilusNavigation.FragmentHost {
    /**
     * Maps each tab's item id to its route path; showFragment reads the map in reverse to find the
     * tab to check.
     */
    private val tabs = mapOf(
        R.id.tab_top to CoreAppNavigation.HOME.path,
        R.id.tab_notice to CoreAppNavigation.NOTICE.path,
        R.id.tab_community to CoreAppNavigation.COMMUNITY.path,
        R.id.tab_store to CoreAppNavigation.STORE.path,
        R.id.tab_search to CoreAppNavigation.SEARCH.path,
    )
    private lateinit var bottomNavigation: BottomNavigationView

    /**
     * Any broadcast with the registered action lights the badge; the content of the intent is not
     * read.
     */
    private val pushReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            viewModel.visibleNotificationBadge(true)
        }
    }

    override fun getViewBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_main, null)
        // The lambda is ViewBinding's getRoot and simply returns the inflated layout.
        return ViewBinding { root }
    }

    override fun initialize() {
        bottomNavigation = findViewById(R.id.bottom_navigation)
        bottomNavigation.setOnItemSelectedListener { item ->
            if (item.itemId == R.id.tab_community) NautilusAnalytics.sendEvent(CustomAnalyticsEvent.TapCommunity())
            if (item.itemId == R.id.tab_store) NautilusAnalytics.sendEvent(CustomAnalyticsEvent.TapOnlineStore())
            // The last-check time is saved before navigating, so the next onResume counts only
            // contents updated after this tap.
            if (item.itemId == R.id.tab_notice) {
                viewModel.visibleNoticeTabBadge(false)
                NautilusContent.saveLastCheckDatetime()
            }
            // Every menu item needs an entry in tabs, or getValue throws.
            NautilusNavigation.navigate(tabs.getValue(item.itemId))
            // showFragment marks the tab of a shown fragment; the search tab stays unmarked.
            false
        }
        // getOrCreateBadge creates the badge on first use; after that the observer keeps its
        // visibility in line with the view model.
        viewModel.isVisibleTabBadge.observe(this) { bottomNavigation.getOrCreateBadge(R.id.tab_notice).isVisible = it }
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(pushReceiver, IntentFilter(DAISOMessagingService.INTENT_DATA_NAME))

        // Only on first creation: after recreation the fragment manager has already restored the
        // container's fragment, and navigating again would replace it.
        if (supportFragmentManager.findFragmentById(R.id.main_container) == null) {
            NautilusNavigation.navigate(CoreAppNavigation.HOME.path)
        }
        requestLocationWithPermissionCheck()
    }

    override fun showFragment(path: String, fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.main_container, fragment, path).commit()
        // A path with no tab still shows its fragment, but the checked tab stays unchanged.
        tabs.entries.firstOrNull { it.value == path }?.let { bottomNavigation.menu.findItem(it.key).isChecked = true }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the answer on so requestLocation or the denial callbacks run.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. A count of zero or a failure leaves the badge as it is; only
        // choosing the notice tab hides it.
        NautilusContent.getCommonContentCount(object : NautilusContent.ContentCountResponseListener {
            override fun onSuccess(count: Int) {
                if (count > 0) viewModel.visibleNoticeTabBadge(true)
            }

            override fun onApiProcessFailure(error: ContentApiError) = Unit
            override fun onFailure(e: Exception) = Unit
        })
    }

    /** Back from another screen (the notification list among them): the arrived messages are seen. */
    override fun onRestart() {
        super.onRestart()
        viewModel.visibleNotificationBadge(false)
    }

    override fun onDestroy() {
        // Pairs with the registration in initialize, so the receiver does not outlive the
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver)
        super.onDestroy()
    }

    /**
     * Takes a fresh fix, so that the SDK's last known location (analytics, distances) is current.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    fun requestLocation() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Asks the network provider only. The empty consumer discards the fix, and with no
        // cancellation signal the request cannot be cancelled when the activity closes.
        LocationManagerCompat.getCurrentLocation(
            locationManager, LocationManager.NETWORK_PROVIDER, null as CancellationSignal?, ContextCompat.getMainExecutor(this),
            Consumer<Location> {}
        )
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    fun showRationaleForLocation(request: PermissionRequest) {
        // Not cancelable, so the user must answer: proceed asks the system again, and cancel leads
        // to onLocationDenied.
        AlertDialog.Builder(this)
            .setTitle("位置情報許諾")
            .setMessage("現在位置の取得を行うため、位置情報にアクセスを行います")
            .setPositiveButton("許可") { _, _ -> request.proceed() }
            .setNegativeButton("拒否") { _, _ -> request.cancel() }
            .setCancelable(false)
            .show()
    }

    /** Without the permission the app goes on without a location. */
    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    fun onLocationDenied() {}

    /**
     * A permanent refusal is also ignored, so the app carries on without a location.
     */
    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    fun onLocationNeverAskAgain() {}
}
