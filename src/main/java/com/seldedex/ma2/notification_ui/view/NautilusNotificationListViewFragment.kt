/*
 * Loads the device's push message list in the view's lifecycle scope, maps each message to
 * RemoteMessageForView and puts in a new recycler adapter on every load. The first load runs from
 * onViewCreated, and the swipe refresh and the error view's reload button run it again.
 * listStateView switches between loading, error, empty and loaded according to the result. A tap
 * sends an analytics event and is then handed to the app's listener.
 */
package com.seldedex.ma2.notification_ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.imageLoader
import com.seldedex.ma2.R
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.analytics.NautilusBasicAnalyticsEvent
import com.seldedex.ma2.core.datetime.DatetimeUtil
import com.seldedex.ma2.notification.NautilusNotification
import com.seldedex.ma2.notification_ui.NautilusNotificationUi
import com.seldedex.ma2.notification_ui.databinding.FragmentNautilusNotificationListViewBinding
import com.seldedex.ma2.tools.logging.Plank
import com.seldedex.ma2.view.ListLoadState
import com.seldedex.ma2.view.NautilusCommonRecyclerViewAdapter
import kotlinx.coroutines.launch

/**
 * The push messages sent to the device, newest first; pull to reload. A tap goes to the app's
 * NautilusNotificationListItemOnClickListener.
 */
class NautilusNotificationListViewFragment : Fragment() {
    /**
     * Set to null in onDestroyView so the views are not held after they are gone; the load
     * coroutine checks it before touching any view.
     */
    private var binding: FragmentNautilusNotificationListViewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentNautilusNotificationListViewBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            toolbar.setTitle(R.string.ma2_notification_list_title)
            recycler.layoutManager = LinearLayoutManager(requireContext())
            // A swipe refresh leaves the list state as it is and relies on the refresh spinner,
            // unlike the reload button.
            swipeRefresh.setOnRefreshListener { load() }
            listStateView.initEmpty(title = getString(R.string.ma2_notification_list_empty_title))
            // The reload button shows LOADING first, because the error view stays on screen until
            // the load finishes.
            listStateView.initError(
                title = getString(R.string.ma2_notification_list_error_title),
                message = getString(R.string.ma2_notification_list_error_message),
                reloadButtonText = getString(R.string.ma2_notification_list_reload),
                reloadButtonListener = { listStateView.state(ListLoadState.LOADING); load() }
            )
            listStateView.state(ListLoadState.LOADING)
        }
        // Sent once each time the view is created, not on each reload.
        NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.ShowPushList())
        load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun load() {
        // viewLifecycleOwner's scope cancels the load when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // null marks a failure, which keeps it apart from an empty list.
            val messages = try {
                NautilusNotification.getPushMessageList().map {
                    // The send date-time is reformatted by DatetimeUtil.changeFormat to the
                    // pattern yyyy/MM/dd HH:mm for display.
                    RemoteMessageForView(it.pushId, it.title, it.message, it.imageUrl,
                        DatetimeUtil.changeFormat(it.sendDatetime, "yyyy/MM/dd HH:mm"), it.transitionParameter)
                }
            } catch (e: Exception) {
                Plank.w("push message list failed:$e")
                null
            }
            binding?.apply {
                // The spinner stops whether the load succeeded or failed.
                swipeRefresh.isRefreshing = false
                // A failure also gets an empty adapter, so old rows do not remain behind the error
                // state.
                recycler.adapter = NotificationListAdapter(requireContext().imageLoader, messages.orEmpty()).apply {
                    setOnClickListener(object : NautilusCommonRecyclerViewAdapter.OnListItemClickListener<RemoteMessageForView> {
                        override fun onItemClick(v: View, item: RemoteMessageForView) {
                            NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.TapPushListHistory(
                                item.pushId, item.title, item.transitionParameter))
                            // The Boolean result of onClickNotification is ignored; with no
                            // listener set, a tap only sends the analytics event.
                            NautilusNotificationUi.notificationListItemOnClickListener?.onClickNotification(item)
                        }
                    })
                }
                // For example, a failed load gives ERROR, an empty list gives EMPTY, and three
                // messages give LOADED.
                listStateView.state(when {
                    messages == null -> ListLoadState.ERROR
                    messages.isEmpty() -> ListLoadState.EMPTY
                    else -> ListLoadState.LOADED
                })
            }
        }
    }
}
