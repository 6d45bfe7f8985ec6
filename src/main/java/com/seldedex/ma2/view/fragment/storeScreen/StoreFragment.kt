package com.seldedex.ma2.view.fragment.storeScreen

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.seldedex.ma2.app.OthersPageUrl
import com.seldedex.ma2.base.BaseFragment
import com.seldedex.ma2.databinding.FragmentStoreBinding

/**
 * The store tab: the net store's page in a WebView. Subclasses show another page.
 */
open class StoreFragment : BaseFragment<FragmentStoreBinding>() {
    companion object {
        fun newInstance(): Fragment = StoreFragment()
    }

    open val pageUrl = OthersPageUrl.kDaisoNetStoreURL

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentStoreBinding.inflate(inflater, container, false)

    override fun initialize() {
        binding.webview.apply {
            settings.javaScriptEnabled = true
            // Links open inside the tab.
            webViewClient = WebViewClient()
            loadUrl(pageUrl)
        }
    }
}
