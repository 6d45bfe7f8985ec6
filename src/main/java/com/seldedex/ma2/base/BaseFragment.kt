/*
 * Gives fragments a view binding that lives from onCreateView to onDestroyView, runs the
 * subclass's initialize once the view exists, and lets a tap on the root view hide the keyboard.
 * Navigation helpers push or replace fragments through the parent fragment manager only while the
 * fragment is added.
 */
package com.seldedex.ma2.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.seldedex.ma2.extensions.hideKeyboard
import com.seldedex.ma2.extensions.pushTo
import com.seldedex.ma2.extensions.replaceTo

/**
 * 親Fragment
 */
abstract class BaseFragment<VB: ViewBinding> : Fragment() {

    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    val binding: VB get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = inflateViewBinding(inflater, container)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初期化
        initialize()

        // キーボードを閉じる
        view.setOnClickListener { hideKeyboard() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment holding views after its view is destroyed, while
        // the fragment itself may stay alive on the back stack.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
    }

    abstract fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) : VB

    abstract fun initialize()

    /**
     * 戻るボタンをタップ時のイベント
     */
    open fun onIconBackPressed() {
    }

    /**
     * Fragmentベースのバックボタン処理
     * activity側で別途内部fragmentのバックボタン処理が設定されている場合は競合
     */
    private fun onBackPressedDispatcherFragment() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Pops the parent manager's back stack at once; the callback is enabled from
                // creation, so it takes back presses until removed.
                parentFragmentManager.popBackStackImmediate()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    /**
     * Stackに指定のFragmentを追加します。
     * @param fragment 対象のFragment
     */
    fun pushTo(fragment: Fragment, containerViewId: Int, tag: String) {
        // Skips the transaction when not added, because parentFragmentManager throws for a
        // fragment without a manager.
        if (!this.isAdded) return
        this.parentFragmentManager.beginTransaction().also { transaction ->
            transaction.pushTo(fragment, containerViewId, tag)
            // The open transition is set only when pushing; replaceTo commits without one.
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction.commit()
        }
    }

    /**
     * Stackを置き換え、指定のFragmentを追加します。
     * @param fragment 対象のFragment
     */
    fun replaceTo(fragment: Fragment, containerViewId: Int, tag: String) {
        if (!this.isAdded) return
        this.parentFragmentManager.beginTransaction().also { transaction ->
            transaction.replaceTo(fragment, containerViewId, tag)
            transaction.commit()
        }
    }

}
