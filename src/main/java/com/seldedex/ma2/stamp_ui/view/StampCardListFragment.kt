/*
 * Lists the published stamp cards. onResume sets the state view to loading and calls load, and so
 * do pull to refresh and the retry of the error state. load asks NautilusStamp for the list, hands
 * the result to show, which builds a new adapter, and sets the state view to error, empty or
 * loaded. Tapping a card starts StampCardDetailActivity with its id.
 */
package com.seldedex.ma2.stamp_ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat.requireViewById
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.seldedex.ma2.R
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.analytics.NautilusBasicAnalyticsEvent
import com.seldedex.ma2.stamp.NautilusStamp
import com.seldedex.ma2.stamp.StampCard
import com.seldedex.ma2.stamp_ui.databinding.FragmentStampCardListBinding
import com.seldedex.ma2.view.ListLoadState

/**
 * The published cards, loaded again each time the screen shows; a card opens its detail.
 */
class StampCardListFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?. or an early
     * return, so an answer that arrives later does nothing.
     */
    private var binding: FragmentStampCardListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentStampCardListBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            toolbar.setTitle(R.string.stamp_card_list_title)
            toolbar.setNavigationIcon(R.drawable.ic_ph_back)
            toolbar.setNavigationOnClickListener { requireActivity().finish() }
            recycler.layoutManager = LinearLayoutManager(view.context)
            swipeRefresh.setOnRefreshListener { load() }
        }
        NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.ShowStampCardList())
    }

    /**
     * Runs on each return to the screen, so the list is fetched again every time, for example
     * after coming back from a card's detail.
     */
    override fun onResume() {
        super.onResume()
        binding?.listStateView?.state(ListLoadState.LOADING)
        load()
    }

    override fun onDestroyView() {
        // Cleared before super, so the binding and its views are not held after the view is
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    /**
     * On failure the list is emptied and the state view shows the error with a reload action that
     * goes back to loading and calls load again; on success the state is EMPTY for an empty list
     * and LOADED otherwise.
     */
    private fun load() {
        NautilusStamp.getStampCardList(stampListener({ message ->
            show(emptyList())
            binding?.listStateView?.apply {
                error(getString(R.string.stamp_card_error_title), message ?: getString(R.string.stamp_card_error_message),
                    getString(R.string.stamp_card_reload)) { state(ListLoadState.LOADING); load() }
                state(ListLoadState.ERROR)
            }
        }) { cards: List<StampCard> ->
            show(cards)
            binding?.listStateView?.apply {
                // The empty text is set on every success, before the state chooses whether it
                // shows.
                empty(getString(R.string.stamp_card_list_empty))
                state(if (cards.isEmpty()) ListLoadState.EMPTY else ListLoadState.LOADED)
            }
        })
    }

    private fun show(cards: List<StampCard>) {
        // Nothing to render once the view is gone.
        val binding = binding ?: return
        // Stops the refresh spinner on success and on failure alike, since both paths call show.
        binding.swipeRefresh.isRefreshing = false
        binding.recycler.adapter = StampListAdapter(cards, R.layout.view_stamp_card_item) { item, card ->
            requireViewById<ImageView>(item, R.id.image_view_header).load(card.headerImageUrl) {
                error(R.drawable.ma_stampcard_list_cell_no_image)
            }
            requireViewById<TextView>(item, R.id.text_view_title).text = card.stampCardTitle
            requireViewById<TextView>(item, R.id.text_view_period).text = card.publishPeriodText(item.context)
            requireViewById<TextView>(item, R.id.text_view_stamp_num).text = card.stampNumText(item.context)
            item.setOnClickListener {
                // The card's id becomes the stamp id of the detail screen.
                startActivity(StampCardDetailActivity.createIntent(item.context, card.stampCardId))
            }
        }
    }
}
