/*
 * Shows error dialogs built from view bindings: showExceptionDialog fills in a given title and
 * message, showExceptionWithErrorCodeDialog derives the message and code from an exception, and
 * both end in show, which opens a non-cancelable AlertDialog whose OK view dismisses it and then
 * calls onOk.
 */
package com.seldedex.ma2.utils

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.fragment.app.FragmentActivity
import com.seldedex.ma2.R
import com.seldedex.ma2.databinding.DialogApiExceptionBinding
import com.seldedex.ma2.databinding.DialogApiWithErrorCodeExceptionBinding
import com.seldedex.ma2.datasource.api.exception.APIException

/**
 * Holds no state; each call inflates a new view and builds a new dialog.
 */
object DialogUtils {

    /**
     * The user-facing message of each search engine error code.
     */
    private val errorCodeMessages = mapOf(
        Constants.INVALID_REQUEST_PARAMS to Constants.INVALID_REQUEST_PARAMS_MESSAGE,
        Constants.INVALID_DATA_FORMAT to Constants.INVALID_DATA_FORMAT_MESSAGE,
        Constants.INTERNAL_SEARCH_DATA to Constants.INTERNAL_SEARCH_DATA_MESSAGE,
        Constants.INTERNAL_PARAM_PROCESSING to Constants.INTERNAL_PARAM_PROCESSING_MESSAGE,
        Constants.INTERNAL_PARAM_INDEXING to Constants.INTERNAL_PARAM_INDEXING_MESSAGE,
        Constants.INTERNAL_SETTING_NOT_EXIST to Constants.INTERNAL_SETTING_NOT_EXIST_MESSAGE,
        Constants.DEFECT_IN_INTERNAL_SETTING to Constants.DEFECT_IN_INTERNAL_SETTING_MESSAGE,
    )

    /**
     * A null title or message leaves that text view empty; onOk may be null when the caller only
     * needs the dialog closed.
     */
    fun showExceptionDialog(activity: Activity, title: String?, message: String?, onOk: (() -> Unit)?) {
        val binding = DialogApiExceptionBinding.inflate(activity.layoutInflater)
        binding.txtTitle.text = title
        binding.txtErrorMessage.text = message
        show(activity, binding.root, binding.txtOk, onOk)
    }

    /**
     * Shows the exception's message; an APIException also shows its status as the error code,
     * with the message of that code when it is a known one.
     */
    fun showExceptionWithErrorCodeDialog(activity: FragmentActivity, exception: Exception, onOk: () -> Unit) {
        val binding = DialogApiWithErrorCodeExceptionBinding.inflate(activity.layoutInflater)
        // Only an APIException carries a code; any other exception leaves code null, which hides
        // the code line and shows exception.message.
        val code = (exception as? APIException)?.status
        // A status found in errorCodeMessages replaces the exception's message with that code's
        // fixed text; an unknown status falls back to the message.
        binding.txtErrorMessage.text = errorCodeMessages[code] ?: exception.message
        // The line is hidden for a null or empty status, though its text is still set on the next
        // line.
        binding.txtErrorCode.isGone = code.isNullOrEmpty()
        binding.txtErrorCode.text = activity.getString(R.string.error_code, code)
        show(activity, binding.root, binding.txtOk, onOk)
    }

    private fun show(activity: Activity, view: View, ok: View, onOk: (() -> Unit)?) {
        // setCancelable(false) keeps back presses and outside taps from closing the dialog, so the
        // user closes it through the OK view.
        val dialog = AlertDialog.Builder(activity).setView(view).setCancelable(false).show()
        ok.setOnClickListener {
            // Dismissed before onOk runs, so a callback that opens another dialog or finishes the
            // activity does so after this one is gone.
            dialog.dismiss()
            onOk?.invoke()
        }
    }
}
