/*
 * Shows a title and a text in a dialog with a close button; both strings travel in the arguments
 * bundle, so they are still there when the dialog is recreated.
 */
package com.seldedex.ma2.stamp_ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.seldedex.ma2.stamp_ui.databinding.FragmentStampCardDescriptionBinding

/**
 * The card's text.
 */
class StampCardDescriptionDialogFragment : DialogFragment() {
    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_TEXT = "text"

        fun newInstance(title: String, text: String) = StampCardDescriptionDialogFragment().apply {
            arguments = bundleOf(ARG_TITLE to title, ARG_TEXT to text)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentStampCardDescriptionBinding.inflate(inflater, container, false).apply {
            // getString gives null when a key is missing, which leaves that text view blank.
            textViewTitle.text = requireArguments().getString(ARG_TITLE)
            textViewDescription.text = requireArguments().getString(ARG_TEXT)
            // Closing only dismisses the dialog; nothing is sent back to the caller.
            imageButtonClose.setOnClickListener { dismiss() }
        }.root
}
