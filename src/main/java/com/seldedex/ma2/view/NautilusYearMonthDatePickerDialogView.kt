/*
 * Provides the body of a year-and-month picker dialog: two NumberPickers, each with an optional
 * header label above it. A caller sets date, pickableMinDate and pickableMaxDate first, then calls
 * initYearPicker and initMonthPicker, which read those values once to set ranges and starting
 * values. Year and month are pulled out of date strings by formatting them with a year or month
 * pattern and parsing the result as Int. Changing the year narrows the month picker when it is the
 * first or last pickable year, and selectedYear and selectedMonth hold what the caller reads back.
 */
package com.seldedex.ma2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.google.android.material.textview.MaterialTextView
import com.seldedex.ma2.core.datetime.DatetimeUtil
import com.seldedex.ma2.core.datetime.NautilusZonedDateTime

class NautilusYearMonthDatePickerDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {
    private val inflater = LayoutInflater.from(context)
    private val layout: LinearLayout
    private val yearHeaderTitleTextView: MaterialTextView
    private val yearPicker: NumberPicker
    private val monthHeaderTitleTextView: MaterialTextView
    private val monthPicker: NumberPicker

    init {
        // With this view as the root, inflate attaches the layout's children here and returns
        // this, so the cast to LinearLayout holds.
        this.layout = this.inflater.inflate(R.layout.view_year_month_picker_dialog, this) as LinearLayout
        this.yearHeaderTitleTextView = layout.findViewById(R.id.text_year_header_title)
        this.yearPicker = layout.findViewById(R.id.picker_year)
        this.monthHeaderTitleTextView = layout.findViewById(R.id.text_month_header_title)
        this.monthPicker = layout.findViewById(R.id.picker_month)
    }

    /**
     * Null hides the header with GONE, so it takes no space; any non-null string, even an empty
     * one, shows it.
     */
    var yearHeaderTitle: String? = null
        set(value) {
            field = value
            if (value != null) {
                yearHeaderTitleTextView.visibility = VISIBLE
                yearHeaderTitleTextView.text = value
            } else {
                yearHeaderTitleTextView.visibility = GONE
            }
        }
    var monthHeaderTitle: String? = null
        set(value) {
            field = value
            if (value != null) {
                monthHeaderTitleTextView.visibility = VISIBLE
                monthHeaderTitleTextView.text = value
            } else {
                monthHeaderTitleTextView.visibility = GONE
            }
        }
    /**
     * The default is day 1 at 00:00:00.000 of the current month; the initializer does not run the
     * setter, so selectedYear and selectedMonth are set from now on their own.
     */
    var date: NautilusZonedDateTime = NautilusZonedDateTime(resetDatetimeWithoutYearMonth(DatetimeUtil.now()))
        set(value) {
            field = value
            // The setter moves only the selection, not the pickers, so date must be set before
            // initYearPicker and initMonthPicker for the pickers to show it.
            selectedYear = DatetimeUtil.changeFormat(value.dateTimeString, format = FORMAT_YEAR).toInt()
            selectedMonth = DatetimeUtil.changeFormat(value.dateTimeString, format = FORMAT_MONTH).toInt()
        }
    /**
     * By default the range runs from January of the year SELECT_YEAR_INTERVAL (100) years before
     * the current one to December of the year 100 years after; later code reads only the year and
     * month of these dates.
     */
    var pickableMinDate: NautilusZonedDateTime =
        NautilusZonedDateTime(
            DatetimeUtil.modifyDatetime(
                resetDatetimeWithoutYearMonth(DatetimeUtil.now()),
                year = DatetimeUtil.changeFormat(DatetimeUtil.now(), format = FORMAT_YEAR).toInt() - SELECT_YEAR_INTERVAL,
                month = FIRST_MONTH
            )
        )
    var pickableMaxDate: NautilusZonedDateTime =
        NautilusZonedDateTime(
            DatetimeUtil.modifyDatetime(
                resetDatetimeWithoutYearMonth(DatetimeUtil.now()),
                year = DatetimeUtil.changeFormat(DatetimeUtil.now(), format = FORMAT_YEAR).toInt() + SELECT_YEAR_INTERVAL,
                month = LAST_MONTH
            )
        )
    /**
     * Only the date setter and the picker listeners change these values after construction.
     */
    var selectedYear: Int = DatetimeUtil.changeFormat(DatetimeUtil.now(), format = FORMAT_YEAR).toInt()
        private set
    var selectedMonth: Int = DatetimeUtil.changeFormat(DatetimeUtil.now(), format = FORMAT_MONTH).toInt()
        private set

    /**
     * The range is read here only once, so changing pickableMinDate or pickableMaxDate afterwards
     * does not affect this picker; with no wrap, scrolling stops at the ends.
     */
    fun initYearPicker() {
        this.yearPicker.apply {
            wrapSelectorWheel = false
            minValue = minYear()
            maxValue = maxYear()
            value = selectedYear

            setOnValueChangedListener { _, _, newVal ->
                this@NautilusYearMonthDatePickerDialogView.selectedYear = newVal
                updateMonthPickerRange()
            }
        }
    }

    /**
     * The month range depends on selectedYear, so date must already be set; values run 1 to 12 and
     * do not wrap.
     */
    fun initMonthPicker() {
        this.monthPicker.apply {
            wrapSelectorWheel = false
            updateMonthPickerRange()
            value = selectedMonth

            setOnValueChangedListener { _, _, newVal ->
                this@NautilusYearMonthDatePickerDialogView.selectedMonth = newVal
            }
        }
    }

    private fun minYear(): Int = DatetimeUtil.changeFormat(pickableMinDate.dateTimeString, format = FORMAT_YEAR).toInt()
    private fun maxYear(): Int = DatetimeUtil.changeFormat(pickableMaxDate.dateTimeString, format = FORMAT_YEAR).toInt()
    private fun minMonth(): Int = DatetimeUtil.changeFormat(pickableMinDate.dateTimeString, format = FORMAT_MONTH).toInt()
    private fun maxMonth(): Int = DatetimeUtil.changeFormat(pickableMaxDate.dateTimeString, format = FORMAT_MONTH).toInt()

    /**
     * For example, with pickableMinDate in March of the first year, picking that year gives months
     * 3 to 12 and a selected month of 1 becomes 3. NumberPicker clamps its own value when its
     * bounds change without calling the change listener, so selectedMonth is clamped here by hand
     * to match what is shown; any other year gets all 12 months.
     */
    private fun updateMonthPickerRange() {
        when (selectedYear) {
            minYear() -> {
                monthPicker.apply {
                    minValue = minMonth()
                    maxValue = LAST_MONTH
                    if (selectedMonth < minValue) selectedMonth = minValue
                }
            }
            maxYear() -> {
                monthPicker.apply {
                    minValue = FIRST_MONTH
                    maxValue = maxMonth()
                    if (selectedMonth > maxValue) selectedMonth = maxValue
                }
            }
            else -> {
                monthPicker.apply {
                    minValue = FIRST_MONTH
                    maxValue = LAST_MONTH
                }
            }
        }
    }

    /**
     * Sets day to 1 and the time to midnight, so only the year and month of the result differ from
     * one call to the next.
     */
    private fun resetDatetimeWithoutYearMonth(dateTime: String) = DatetimeUtil.modifyDatetime(dateTime, day = 1, hour = 0, minute = 0, second = 0, millisecond = 0)

    companion object {
        private const val SELECT_YEAR_INTERVAL = 100

        private const val FORMAT_YEAR = "yyyy"
        private const val FORMAT_MONTH = "MM"

        private const val FIRST_MONTH = 1
        private const val LAST_MONTH = 12
    }
}
