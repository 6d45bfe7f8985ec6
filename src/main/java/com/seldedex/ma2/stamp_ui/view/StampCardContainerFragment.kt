/*
 * Wraps the card detail in a child fragment: newInstance puts the stamp id into the arguments, and
 * onCreateView adds a StampCardDetailFragment into R.id.container with those same arguments, so
 * the detail reads the id under ARG_STAMP_ID.
 */
package com.seldedex.ma2.stamp_ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.seldedex.ma2.R
import com.seldedex.ma2.stamp_ui.databinding.FragmentStampCardContainerBinding

/**
 * The card screen as a fragment: holds the card's detail.
 */
class StampCardContainerFragment : Fragment() {
    companion object {
        /**
         * Internal so that StampCardDetailFragment reads the id under the same key that
         * newInstance writes.
         */
        internal const val ARG_STAMP_ID = "stamp_id"

        fun newInstance(stampId: Int) = StampCardContainerFragment().apply {
            arguments = bundleOf(ARG_STAMP_ID to stampId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only on a fresh start; after recreation the child fragment manager restores the detail
        // itself, and adding it again would put a second detail into the container.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                add(R.id.container, StampCardDetailFragment::class.java, requireArguments())
            }
        }
        return FragmentStampCardContainerBinding.inflate(inflater, container, false).root
    }
}
