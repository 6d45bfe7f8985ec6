package com.seldedex.ma2.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/**
 * Closes the soft keyboard of the fragment's window; does nothing before the view exists.
 */
fun Fragment.hideKeyboard() {
    val view = view ?: return
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Shows the fragment in the container on top of the back stack, so back returns to the previous one.
 */
fun FragmentTransaction.pushTo(fragment: Fragment, containerViewId: Int, tag: String) {
    replace(containerViewId, fragment, tag)
    addToBackStack(tag)
}

/**
 * Shows the fragment in the container in place of the current one, without a back stack entry.
 */
fun FragmentTransaction.replaceTo(fragment: Fragment, containerViewId: Int, tag: String) {
    replace(containerViewId, fragment, tag)
}
