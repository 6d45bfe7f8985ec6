package com.seldedex.ma2.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/**
 * Closes the soft keyboard of the fragment's window.
 */
fun Fragment.hideKeyboard() {
    val token = (view ?: activity?.currentFocus)?.windowToken ?: return
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(token, 0)
}

/**
 * Adds fragment over the current one; back returns to it.
 */
fun FragmentTransaction.pushTo(fragment: Fragment, containerViewId: Int, tag: String) {
    add(containerViewId, fragment, tag)
    addToBackStack(tag)
}

/**
 * Replaces the fragments in the container with fragment; back restores them.
 */
fun FragmentTransaction.replaceTo(fragment: Fragment, containerViewId: Int, tag: String) {
    replace(containerViewId, fragment, tag)
    addToBackStack(tag)
}
