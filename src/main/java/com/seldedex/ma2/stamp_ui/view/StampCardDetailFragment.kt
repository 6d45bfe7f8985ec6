/*
 * Shows one stamp card and runs its check-in. onViewCreated wires the toolbar, the two lists and
 * the check-in button, then asks NautilusStamp for the card and renders it with show. The check-in
 * button launches the code reader screen that the router names; a read code goes to
 * NautilusStamp.checkIn, whose answer reaches checkedIn, which renders the card again and opens
 * the prize and completion dialogs. Both calls go through stampListener, so an answer that arrives
 * after the view is gone is dropped.
 */
package com.seldedex.ma2.stamp_ui.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat.requireViewById
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.appbar.MaterialToolbar
import com.seldedex.ma2.R
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.analytics.NautilusBasicAnalyticsEvent
import com.seldedex.ma2.code_reader.NautilusCodeFormat
import com.seldedex.ma2.code_reader.NautilusCodeReader
import com.seldedex.ma2.code_reader.NautilusCodeReaderSetting
import com.seldedex.ma2.stamp.NautilusStamp
import com.seldedex.ma2.stamp.StampCard
import com.seldedex.ma2.stamp_ui.NautilusStampCardScreenType
import com.seldedex.ma2.stamp_ui.NautilusStampCardUI
import com.seldedex.ma2.view.NautilusErrorDialogFragment
import com.seldedex.ma2.view.buildNautilusErrorDialogFragment

/**
 * A card: its stamps and prizes; check-in reads a code with the registered QR code reader, and
 * the stamp it adds shows the prizes it reaches and, on the last stamp, the completion.
 */
class StampCardDetailFragment : Fragment(R.layout.fragment_stamp_card_detail) {
    companion object {
        /**
         * Columns of the stamp grid: a card of 12 stamps fills two rows of 5 and one row of 2.
         */
        private const val STAMPS_PER_ROW = 5
        /**
         * Tags of the dialogs shown in the child fragment manager.
         */
        private const val TAG_PRIZE = "stamp_card_check_in_prize"
        private const val TAG_COMPLETE = "stamp_card_complete"
        private const val TAG_ERROR = "stamp_card_error"
        private const val TAG_DESCRIPTION = "stamp_card_description"
    }

    /**
     * Read from the arguments on each use; StampCardContainerFragment passes its own arguments on
     * unchanged, and getInt gives 0 when the key is missing.
     */
    private val stampId get() = requireArguments().getInt(StampCardContainerFragment.ARG_STAMP_ID)

    /**
     * Registered as a field so it exists before the fragment is created, as the Activity Result
     * API requires. The code goes on to checkIn only when the reader ended with RESULT_OK and
     * returned EXTRA_CODE; a cancel or a missing code does nothing.
     */
    private val codeReader = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringExtra(NautilusCodeReader.EXTRA_CODE)
            ?.takeIf { result.resultCode == Activity.RESULT_OK }
            ?.let { code -> NautilusStamp.checkIn(stampId, code,
                stampListener({ showError(R.string.stamp_card_check_in_error_title, it) }, ::checkedIn)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireViewById<MaterialToolbar>(view, R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_ph_back)
            // Back finishes the whole activity rather than popping a fragment.
            setNavigationOnClickListener { requireActivity().finish() }
        }
        requireViewById<RecyclerView>(view, R.id.recycler_stamp).layoutManager = GridLayoutManager(view.context, STAMPS_PER_ROW)
        requireViewById<RecyclerView>(view, R.id.recycler_prize).layoutManager = LinearLayoutManager(view.context)
        // When the router has no activity for the QR code reader screen, a tap only sends the
        // analytics event.
        requireViewById<View>(view, R.id.button_check_in).setOnClickListener {
            NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.TapStampCardCheckIn())
            NautilusStampCardUI.getRouter().activityClass(NautilusStampCardScreenType.QR_CODE_READER)?.let { reader ->
                codeReader.launch(NautilusCodeReader.createIntent(it.context, reader, NautilusCodeReaderSetting(
                    getString(R.string.stamp_card_check_in), getString(R.string.stamp_card_code_reader_usage),
                    NautilusCodeFormat.QR_CODE)))
            }
        }
        // The first load reports failures under stamp_card_error_title, while the check-in uses
        // stamp_card_check_in_error_title.
        NautilusStamp.getStampCard(stampId, stampListener({ showError(R.string.stamp_card_error_title, it) }) { card: StampCard ->
            show(card)
            NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.ShowStampCardDetail(card.stampCardId, card.stampCardTitle))
        })
    }

    /**
     * Gets the card as checkIn returns it, with the new stamp already counted. The screen is
     * rendered again before any dialog opens, and both dialogs can open after the same check-in.
     */
    private fun checkedIn(card: StampCard) {
        show(card)
        // A prize whose numberOfStamps equals the new count was just reached: with 4 stamps after
        // check-in, a prize at 4 shows and prizes at 3 or 5 do not. A null current count matches
        // no prize.
        val prizes = card.stampCardPrizeList.filter { it.numberOfStamps == card.numberOfCurrentStamps }
        if (prizes.isNotEmpty()) {
            StampCardCheckInPrizeDialogFragment.newInstance(prizes).show(childFragmentManager, TAG_PRIZE)
            // The prizes carry no id (the API sends none).
            NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.ShowStampCardPrizeAutoExchangeDialog(
                card.stampCardId, card.stampCardTitle, null, prizes.map { it.prizeName }))
        }
        // The card is complete when the current count equals its total; a null count never
        // completes it.
        if (card.numberOfCurrentStamps == card.numberOfStamps) {
            StampCardCompleteDialogFragment.newInstance(card.stampCardCompleteImageUrl)
                .show(childFragmentManager, TAG_COMPLETE)
            NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.ShowStampCardCompleteDialog(card.stampCardId, card.stampCardTitle))
        }
    }

    /**
     * Renders the whole screen from card, on the first load and again after each check-in; each
     * call replaces the adapters and the information click listener rather than adding to them.
     */
    private fun show(card: StampCard) {
        val view = requireView()
        val context = view.context
        // A null count of current stamps is taken as none collected.
        val current = card.numberOfCurrentStamps ?: 0
        requireViewById<MaterialToolbar>(view, R.id.toolbar).title = card.stampCardTitle
        // On a failed load the no-header drawable shows instead.
        requireViewById<ImageView>(view, R.id.image_view_header).load(card.headerImageUrl) {
            error(R.drawable.ma_stampcard_detail_no_header_image)
        }
        requireViewById<TextView>(view, R.id.text_view_title).text = card.stampCardTitle
        requireViewById<View>(view, R.id.image_view_information).setOnClickListener {
            StampCardDescriptionDialogFragment.newInstance(card.stampCardTitle, card.stampCardText)
                .show(childFragmentManager, TAG_DESCRIPTION)
            NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.ShowStampCardDescriptionMessage())
        }
        // The publish period and, below it, the stamp availability; availabilityText gives null
        // when any of its parts is missing, which leaves only the period.
        requireViewById<TextView>(view, R.id.text_view_period).text =
            listOfNotNull(card.publishPeriodText(context), card.availabilityText(context)).joinToString("\n")
        requireViewById<TextView>(view, R.id.text_view_stamp_num).text = card.stampNumText(context)
        // One cell per stamp, holding the stamp number itself (1 to numberOfStamps) rather than
        // the adapter position. Cells up to current show the image whose sortNo equals that
        // number, the others the empty stamp: a 10-stamp card with 3 collected shows cells 1 to 3
        // collected and 4 to 10 empty.
        requireViewById<RecyclerView>(view, R.id.recycler_stamp).adapter =
            StampListAdapter((1..card.numberOfStamps).toList(), R.layout.view_stamp_item) { item, position ->
                if (position <= current) {
                    (item as ImageView).load(card.stampCardImageList.find { it.sortNo == position }?.imageUrl) {
                        // Shown in place of a collected stamp's image when its load fails.
                        error(R.drawable.ma_stampcard_detail_collected_stamp_normal)
                    }
                } else {
                    (item as ImageView).setImageResource(R.drawable.ma_stampcard_detail_non_collected_stamp_normal)
                }
            }
        // One row per prize, in the order of stampCardPrizeList, each reading as its stamp count
        // and name through stamp_card_prize_at.
        requireViewById<RecyclerView>(view, R.id.recycler_prize).adapter =
            StampListAdapter(card.stampCardPrizeList, R.layout.view_stamp_card_prize_item) { item, prize ->
                bindPrize(item, getString(R.string.stamp_card_prize_at, prize.numberOfStamps, prize.prizeName),
                    prize.prizeImageUrl)
            }
        // Hidden when the card has no exchange limit, and its text is then set to null as well.
        requireViewById<TextView>(view, R.id.text_view_exchange_limit_datetime).also { limit ->
            limit.isVisible = card.prizeExchangeLimitDateTime != null
            limit.text = card.prizeExchangeLimitDateTime?.let { getString(R.string.stamp_card_exchange_limit, it.date()) }
        }
    }

    /**
     * title is a string resource id; the server's message shows when there is one, otherwise the
     * generic stamp_card_error_message.
     */
    private fun showError(title: Int, message: String?) {
        NautilusErrorDialogFragment().buildNautilusErrorDialogFragment(
            getString(title),
            message ?: getString(R.string.stamp_card_error_message),
            getString(android.R.string.ok)
        ).show(childFragmentManager, TAG_ERROR)
    }
}
