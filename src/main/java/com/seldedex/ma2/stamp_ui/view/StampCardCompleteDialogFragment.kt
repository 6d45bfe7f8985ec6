/*
 * A dialog shown when a card is completed, with an optional image and a fixed message; the image
 * URL is passed through the fragment arguments.
 */
package com.seldedex.ma2.stamp_ui.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import coil.load
import com.seldedex.ma2.R
import com.seldedex.ma2.stamp_ui.databinding.FragmentStampCardCompleteBinding

/**
 * The card's last stamp was added.
 */
class StampCardCompleteDialogFragment : DialogFragment() {
    companion object {
        private const val ARG_IMAGE_URL = "image_url"

        fun newInstance(imageUrl: Uri?) = StampCardCompleteDialogFragment().apply {
            // Stored as a string in the arguments, which are kept when the fragment is recreated;
            // null means there is no image.
            arguments = bundleOf(ARG_IMAGE_URL to imageUrl?.toString())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentStampCardCompleteBinding.inflate(inflater, container, false).apply {
            val imageUrl = requireArguments().getString(ARG_IMAGE_URL)
            // With no URL, the image view is hidden.
            imageViewComplete.isVisible = imageUrl != null
            imageViewComplete.load(imageUrl)
            textViewMessage.setText(R.string.stamp_card_complete_message)
            imageButtonClose.setOnClickListener { dismiss() }
        }.root
}
