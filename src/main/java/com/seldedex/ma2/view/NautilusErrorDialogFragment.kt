package com.seldedex.ma2.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

private const val KEY_TITLE = "title"
private const val KEY_MESSAGE = "message"
private const val KEY_BUTTON = "button"

/**
 * An error dialog with a title, a message and one button. The button goes through dismiss(), so a
 * subclass can act on it there.
 */
open class NautilusErrorDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_TITLE))
            .setMessage(args.getString(KEY_MESSAGE))
            .setPositiveButton(args.getString(KEY_BUTTON)) { _, _ -> dismiss() }
            .create()
    }
}

/**
 * Sets the texts; the dialog cannot be cancelled, so its button is the only way out.
 */
fun <T : NautilusErrorDialogFragment> T.buildNautilusErrorDialogFragment(
    title: String?,
    message: String?,
    button: String?,
): T = apply {
    arguments = bundleOf(KEY_TITLE to title, KEY_MESSAGE to message, KEY_BUTTON to button)
    isCancelable = false
}
