/*
 * A dialog listing the prizes that a check-in reached. newInstance stores the prizes as two
 * parallel string lists in the arguments: the names and the image URLs. onCreateView zips the two
 * lists back together by position and shows each pair through StampListAdapter, binding it with
 * bindPrize.
 */
package com.seldedex.ma2.stamp_ui.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldedex.ma2.R
import com.seldedex.ma2.stamp.StampPrizeInfo
import com.seldedex.ma2.stamp_ui.databinding.FragmentStampCardCheckInPrizeBinding

/**
 * The prizes that a check-in reached.
 */
class StampCardCheckInPrizeDialogFragment : DialogFragment() {
    companion object {
        private const val ARG_NAMES = "names"
        private const val ARG_IMAGE_URLS = "image_urls"

        fun newInstance(prizes: List<StampPrizeInfo>) = StampCardCheckInPrizeDialogFragment().apply {
            // bundleOf needs ArrayList to store string lists. A null URL stays as a null entry,
            // which keeps both lists aligned by index.
            arguments = bundleOf(ARG_NAMES to ArrayList(prizes.map { it.prizeName }),
                ARG_IMAGE_URLS to ArrayList(prizes.map { it.prizeImageUrl?.toString() }))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentStampCardCheckInPrizeBinding.inflate(inflater, container, false).apply {
            val names = requireArguments().getStringArrayList(ARG_NAMES).orEmpty()
            // zip stops at the shorter list; the two lists have the same length when they come
            // from newInstance.
            val imageUrls = requireArguments().getStringArrayList(ARG_IMAGE_URLS).orEmpty()
            textViewTitle.setText(R.string.stamp_card_check_in_prize_title)
            recyclerPrize.layoutManager = LinearLayoutManager(inflater.context)
            recyclerPrize.adapter = StampListAdapter(names.zip(imageUrls), R.layout.view_stamp_card_prize_item) { item, prize ->
                bindPrize(item, prize.first, prize.second?.let(Uri::parse))
            }
            imageButtonClose.setOnClickListener { dismiss() }
        }.root
}
