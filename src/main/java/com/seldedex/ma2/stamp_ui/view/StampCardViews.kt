/*
 * Shared pieces of the stamp card screens: a generic adapter that binds a list into one layout, a
 * response listener that calls back only while a fragment has its view, text builders for a card's
 * period, stamp count and availability, and a binder for a prize row. The list and detail
 * fragments build their lists with StampListAdapter and wrap their NautilusStamp calls in
 * stampListener.
 */
package com.seldedex.ma2.stamp_ui.view

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat.requireViewById
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.seldedex.ma2.R
import com.seldedex.ma2.core.datetime.DatetimeUtil
import com.seldedex.ma2.core.datetime.NautilusZonedDateTime
import com.seldedex.ma2.stamp.NautilusStamp
import com.seldedex.ma2.stamp.StampApiError
import com.seldedex.ma2.stamp.StampAvailablePeriodType
import com.seldedex.ma2.stamp.StampAvailableType
import com.seldedex.ma2.stamp.StampCard

/** [items], each bound into a view of [layout]. */
internal class StampListAdapter<T>(
    private val items: List<T>,
    private val layout: Int,
    private val bind: (View, T) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every row uses the same layout, so one anonymous holder type is enough; bind does all the
     * work on its item view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}

    /**
     * bind gets the item value, not the position, and runs again for each recycled view, so it has
     * to set every field it uses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bind(holder.itemView, items[position])

    override fun getItemCount() = items.size
}

/** A listener heard only while the fragment has its view; [onError] gets the server's message. */
internal fun <T> Fragment.stampListener(onError: (String?) -> Unit, onSuccess: (T) -> Unit) =
    object : NautilusStamp.ResponseListener<T> {
        // A null view means the fragment's view is destroyed or not yet created; the result is
        // then dropped with no callback.
        override fun onSuccess(result: T) {
            if (view != null) onSuccess(result)
        }

        // An API failure passes the server's message on; any other exception passes null, so the
        // caller falls back to its generic text.
        override fun onApiProcessFailure(error: StampApiError) {
            if (view != null) onError(error.errorMessage)
        }

        override fun onFailure(e: Exception) {
            if (view != null) onError(null)
        }
    }

/**
 * A card with no end date gets an empty end in the text.
 */
internal fun StampCard.publishPeriodText(context: Context) = context.getString(
    R.string.stamp_card_publish_period, publishStartDateTime.date(), publishEndDateTime?.date().orEmpty()
)

/**
 * A null current count shows as 0.
 */
internal fun StampCard.stampNumText(context: Context) =
    context.getString(R.string.stamp_card_stamp_num, numberOfCurrentStamps ?: 0, numberOfStamps)

/** How long a stamp lasts, or null when the card has no available period. */
internal fun StampCard.availabilityText(context: Context): String? {
    // Null as soon as the period type, the period length or the available type is missing, since
    // each ?: return null leaves the function there. Type MONTH with period 3 and FROM_CHECK_IN
    // fills stamp_card_period_month with 3 and puts that text into
    // stamp_card_available_from_check_in.
    val period = context.getString(when (stampAvailablePeriodType ?: return null) {
        StampAvailablePeriodType.DAY -> R.string.stamp_card_period_day
        StampAvailablePeriodType.MONTH -> R.string.stamp_card_period_month
        StampAvailablePeriodType.YEAR -> R.string.stamp_card_period_year
    }, stampAvailablePeriod ?: return null)
    return context.getString(when (stampAvailableType ?: return null) {
        StampAvailableType.FROM_CHECK_IN -> R.string.stamp_card_available_from_check_in
        StampAvailableType.FROM_FIRST_CHECK_IN -> R.string.stamp_card_available_from_first_check_in
    }, period)
}

/**
 * Reformats the date-time string as yyyy/MM/dd through DatetimeUtil.
 */
internal fun NautilusZonedDateTime.date() = DatetimeUtil.changeFormat(dateTimeString, "yyyy/MM/dd")

/** A view_stamp_card_prize_item. */
internal fun bindPrize(view: View, text: String, imageUrl: Uri?) {
    requireViewById<TextView>(view, R.id.text_view_prize).text = text
    // The no-prize drawable shows when the image load fails.
    requireViewById<ImageView>(view, R.id.image_view_prize).load(imageUrl) {
        error(R.drawable.ma_stampcard_detail_no_prize_image)
    }
}
