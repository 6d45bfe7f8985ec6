package com.seldedex.ma2.view.fragment.communityScreen

import androidx.fragment.app.Fragment
import com.seldedex.ma2.app.OthersPageUrl
import com.seldedex.ma2.view.fragment.storeScreen.StoreFragment

/**
 * The community tab: the community page, in the store tab's WebView layout.
 */
class CommunityFragment : StoreFragment() {
    companion object {
        fun newInstance(): Fragment = CommunityFragment()
    }

    override val pageUrl = OthersPageUrl.kDaisoCommunityURL
}
