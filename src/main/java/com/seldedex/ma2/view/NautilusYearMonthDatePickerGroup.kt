/*
 * Shows a labelled, tappable year-and-month field; tapping it opens an AlertDialog that holds a
 * NautilusYearMonthDatePickerDialogView. The dialog view is built anew on each tap from the
 * current header titles, date and pickable range, and null values leave the dialog view's own
 * defaults in place. Confirming writes the chosen year and month back into date as day 1 at
 * midnight, fills in a default display format when none was set, refreshes the shown text and
 * reports the year and month to onDateSetListener. Cancelling changes nothing.
 */
package com.seldedex.ma2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textview.MaterialTextView
import com.seldedex.ma2.core.datetime.DatetimeUtil
import com.seldedex.ma2.core.datetime.NautilusZonedDateTime

class NautilusYearMonthDatePickerGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {
    private val inflater = LayoutInflater.from(context)
    private val layout: LinearLayout
    private val titleTextView: MaterialTextView
    private val dateTextView: MaterialTextView
    private val datePickerLayout: LinearLayout

    init {
        // Initialize composite members
        this.layout = inflater.inflate(R.layout.view_year_month_picker_group, this) as LinearLayout
        this.titleTextView = layout.findViewById(R.id.title_text)
        this.dateTextView = layout.findViewById(R.id.date_text)
        // A tap anywhere on this sub-layout builds and shows a new dialog each time.
        this.datePickerLayout = layout.findViewById<LinearLayout>(R.id.date_picker_layout).apply {
            setOnClickListener { showYearMonthPickerDialog() }
        }
    }

    /**
     * A null or empty title hides the title view.
     */
    var datePickerTitle: String? = null
        set(value) {
            field = value
            initTitleTextView()
        }

    /**
     * Either setter reformats the shown text, so date and dateFormat can be set in any order and
     * give the same result.
     */
    var dateFormat: String? = null
        set(value) {
            field = value
            initDateTextView()
        }

    var date: NautilusZonedDateTime? = null
        set(value) {
            field = value
            initDateTextView()
        }

    var yearHeaderTitle: String? = null
    var monthHeaderTitle: String? = null
    /**
     * Null keeps the dialog view's default range; both values are read only when a dialog opens.
     */
    var pickableMinDate: NautilusZonedDateTime? = null
    var pickableMaxDate: NautilusZonedDateTime? = null

    /**
     * A disabled layout does not pass taps to its click listener, so the dialog cannot be opened;
     * the date text gets the same enabled state for its styling.
     */
    var datePickerGroupEnabled: Boolean = true
        set(value) {
            field = value
            datePickerLayout.isEnabled = value
            dateTextView.isEnabled = value
        }

    var positiveButtonText: String = DEFAULT_POSITIVE_BUTTON_TEXT
    var negativeButtonText: String = DEFAULT_NEGATIVE_BUTTON_TEXT
    /**
     * Receives the month as 1 to 12, as the month picker gives it.
     */
    var onDateSetListener: OnDateSetListener? = null

    private fun initTitleTextView() {
        titleTextView.apply {
            if (this@NautilusYearMonthDatePickerGroup.datePickerTitle.isNullOrEmpty()) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                text = this@NautilusYearMonthDatePickerGroup.datePickerTitle
            }
        }
    }

    private fun initDateTextView() {
        dateTextView.text = formattedDateText()
    }

    /**
     * Returns null, which empties the text, until both a format and a date are present; the
     * pattern, such as yyyy/MM, is applied to the date string by DatetimeUtil.
     */
    private fun formattedDateText(): String? {
        return if (this.dateFormat != null && this.date?.dateTimeString != null) {
            DatetimeUtil.changeFormat(date!!.dateTimeString, format = this@NautilusYearMonthDatePickerGroup.dateFormat!!)
        } else {
            null
        }
    }

    private fun showYearMonthPickerDialog(): AlertDialog {
        val builder = AlertDialog.Builder(context)
        // builder.context carries the dialog's theme, so the pickers are styled for the dialog;
        // the properties are set before the init calls because those calls read them only once.
        val yearMonthPickerDialogView = NautilusYearMonthDatePickerDialogView(builder.context).apply {
            yearHeaderTitle = this@NautilusYearMonthDatePickerGroup.yearHeaderTitle
            monthHeaderTitle = this@NautilusYearMonthDatePickerGroup.monthHeaderTitle
            this@NautilusYearMonthDatePickerGroup.date?.let { date = it }
            this@NautilusYearMonthDatePickerGroup.pickableMinDate?.let { pickableMinDate = it }
            this@NautilusYearMonthDatePickerGroup.pickableMaxDate?.let { pickableMaxDate = it }
            this.initYearPicker()
            this.initMonthPicker()
        }
        builder.apply {
            this.setView(yearMonthPickerDialogView)
            this.setPositiveButton(this@NautilusYearMonthDatePickerGroup.positiveButtonText) { _, _ ->
                val year = yearMonthPickerDialogView.selectedYear
                val month = yearMonthPickerDialogView.selectedMonth
                // The new date is built from the current time with its year and month replaced, so
                // day and time are reset and only the picked year and month carry over; the setter
                // refreshes the text, which stays empty while dateFormat is null.
                this@NautilusYearMonthDatePickerGroup.date = NautilusZonedDateTime(
                    DatetimeUtil.modifyDatetime(
                        resetDatetimeWithoutYearMonth(DatetimeUtil.now()),
                        year = year,
                        month = month
                    )
                )
                // Without a format the text would stay empty; the default yyyy/MM makes the picked
                // month visible, and its setter refreshes the text too.
                if (this@NautilusYearMonthDatePickerGroup.dateFormat == null) {
                    dateFormat = NautilusYearMonthDatePickerGroup.DEFAULT_FORMAT_YEAR_MONTH
                }
                initDateTextView()
                // The listener runs after the text has been updated.
                this@NautilusYearMonthDatePickerGroup.onDateSetListener?.onDateSet(year, month)
            }
            // A null listener makes the button only close the dialog.
            this.setNegativeButton(this@NautilusYearMonthDatePickerGroup.negativeButtonText, null)
        }

        return builder.show()
    }

    private fun resetDatetimeWithoutYearMonth(dateTime: String) = DatetimeUtil.modifyDatetime(dateTime, day = 1, hour = 0, minute = 0, second = 0, millisecond = 0)

    // Listener
    interface OnDateSetListener {
        fun onDateSet(year: Int, month: Int)
    }

    companion object {
        private const val DEFAULT_FORMAT_YEAR_MONTH = "yyyy/MM"
        private const val DEFAULT_POSITIVE_BUTTON_TEXT = "OK"
        private const val DEFAULT_NEGATIVE_BUTTON_TEXT = "キャンセル"
    }
}
