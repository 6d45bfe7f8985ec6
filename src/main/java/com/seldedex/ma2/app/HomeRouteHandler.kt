/*
 * Gives the "top" route a fragment, an intent and a navigation-graph destination, all for the home
 * screen. NautilusNavigation uses the fragment when the current activity hosts fragments and uses
 * the intent otherwise.
 */
package com.seldedex.ma2.app

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import com.seldedex.ma2.appnavigation.NautilusNavigation
import com.seldedex.ma2.view.fragment.topScreen.TopFragment

/**
 * Route "top": the home tab in the main screen, or the main screen itself from elsewhere.
 */
class HomeRouteHandler : NautilusNavigation.Handler {
    /**
     * From another screen this opens MainActivity, whose empty container then makes it navigate to
     * HOME again, which creates the fragment.
     */
    override fun createIntent(context: Context, parameters: Map<String, String?>): Intent? =
        Intent(context, MainActivity::class.java)

    override fun createFragment(parameters: Map<String, String?>): Fragment? {
        // Runs on every fragment creation; ShowTopPageUtil sends its event only the first time
        // after its own initialize.
        ShowTopPageUtil.onShowTopPage()
        return TopFragment.newInstance()
    }

    override fun addFragmentDestination(navGraphBuilder: NavGraphBuilder, destId: Int) {
        navGraphBuilder.destination(
            FragmentNavigatorDestinationBuilder(
                navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java), destId, TopFragment::class
            )
        )
    }
}
