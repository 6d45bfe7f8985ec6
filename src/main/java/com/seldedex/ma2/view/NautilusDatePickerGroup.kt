/*
 * Shows a title and a formatted date from an inflated layout and lets the user change the date
 * through a DatePickerDialog. Setting date or dateFormat reformats the date text, and setting
 * datePickerTitle shows or hides the title. Tapping the date area opens the dialog seeded from the
 * stored date, or from the current date field by field, limited by the optional minimum, maximum
 * and first day of week. A pick stores a new date, refreshes the text and notifies
 * onDateSetListener with a 1-based month.
 */
package com.seldedex.ma2.view

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.google.android.material.textview.MaterialTextView
import com.seldedex.ma2.core.datetime.DatetimeUtil
import com.seldedex.ma2.core.datetime.NautilusDateTimeParseException
import com.seldedex.ma2.core.datetime.NautilusZonedDateTime

import java.util.Calendar
import java.util.Locale

class NautilusDatePickerGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Maps each day to its Calendar constant, the value the dialog's DatePicker takes as
     * firstDayOfWeek.
     */
    enum class DayOfWeekType(val typeValue: Int) {
        SUNDAY(Calendar.SUNDAY),
        MONDAY(Calendar.MONDAY),
        TUESDAY(Calendar.TUESDAY),
        WEDNESDAY(Calendar.WEDNESDAY),
        THURSDAY(Calendar.THURSDAY),
        FRIDAY(Calendar.FRIDAY),
        SATURDAY(Calendar.SATURDAY)
    }

    interface OnDateSetListener {
        fun onDateSet(year: Int, month: Int, dayOfMonth: Int)
    }

    companion object {
        private const val FORMAT_YEAR = "yyyy"
        private const val FORMAT_MONTH = "MM"
        private const val FORMAT_DAY = "dd"
        /**
         * DatePickerDialog counts months from 0, the rest of this class from 1: a stored month of
         * 03 opens the dialog at 2, and a picked 2 is stored and reported as 3.
         */
        private const val OFFSET_MONTH = 1
    }

    var contentId: Int? = null
    var contentGroupId: Int? = null
    var date: NautilusZonedDateTime? = null
        @Throws(NautilusDateTimeParseException::class)
        set(value) {
            // The field is assigned first because the text is formatted from it.
            field = value
            initDateTextView()
        }
    var datePickerTitle: String? = null
        set(value) {
            field = value
            initTitleTextView()
        }
    var dateFormat: String? = null
        @Throws(NautilusDateTimeParseException::class)
        set(value) {
            field = value
            initDateTextView()
        }
    var onDateSetListener: OnDateSetListener? = null
    var pickableMinDate: NautilusZonedDateTime? = null
    var pickableMaxDate: NautilusZonedDateTime? = null
    var firstDayOfWeek: DayOfWeekType? = null
    var datePickerGroupEnabled = true
        set(value) {
            // A disabled layout delivers no clicks, so the dialog can't be opened while this is
            // false.
            datePickerLayout.isEnabled = value
            dateTextView.isEnabled = value
            field = value
        }

    /**
     * Declared before init so it is already set when the layout is inflated there.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val titleTextView: MaterialTextView
    private val dateTextView: MaterialTextView
    private val datePickerLayout: LinearLayout

    init {
        // Inflating with this as root attaches the layout's children to the group, so findViewById
        // finds them.
        inflater.inflate(R.layout.view_date_picker_group, this)
        titleTextView = findViewById(R.id.title_text)
        dateTextView = findViewById(R.id.date_text)
        datePickerLayout = findViewById(R.id.date_picker_layout)
        datePickerLayout.setOnClickListener { showDatePickerDialog() }
    }

    private fun initTitleTextView() {
        val title = datePickerTitle
        if (title.isNullOrEmpty()) {
            titleTextView.visibility = View.GONE
        } else {
            titleTextView.text = title
            titleTextView.visibility = View.VISIBLE
        }
    }

    @Throws(NautilusDateTimeParseException::class)
    private fun initDateTextView() {
        val formattedDateText = formattedDateText()
        // The text is replaced only when both a format and a date string exist; otherwise the
        // previous text stays.
        if (formattedDateText != null) {
            this.dateTextView.text = formattedDateText
        }
    }

    @Throws(NautilusDateTimeParseException::class)
    private fun formattedDateText(): String? {
        val format = dateFormat
        if (format != null) {
            date?.dateTimeString?.let {
                return DatetimeUtil.changeFormat(
                    it,
                    format = format
                )
            }
        }
        return null
    }

    private fun showDatePickerDialog() {
        val datePickerDialog = DatePickerDialog(
            context,
            { _, year, monthOfYear, dayOfMonth ->
                date = NautilusZonedDateTime(
                    DatetimeUtil.modifyDatetime(
                        DatetimeUtil.now(),
                        year,
                        monthOfYear + OFFSET_MONTH,
                        dayOfMonth
                    )
                )
                initDateTextView()
                onDateSetListener?.onDateSet(year, monthOfYear + OFFSET_MONTH, dayOfMonth)
            }
            ,// set year, month, day
            toDateItem(FORMAT_YEAR) ?: toNowDateItem(FORMAT_YEAR),
            (toDateItem(FORMAT_MONTH) ?: toNowDateItem(FORMAT_MONTH)) - OFFSET_MONTH,
            toDateItem(FORMAT_DAY) ?: toNowDateItem(FORMAT_DAY)
        )
        datePickerDialog.datePicker.apply {
            // Qualified with this@ because inside apply a bare firstDayOfWeek means the
            // DatePicker's own property.
            this@NautilusDatePickerGroup.firstDayOfWeek?.let { firstDayOfWeek = it.typeValue }
            pickableMinDate?.let { minDate = toEpochMilli(it) }
            pickableMaxDate?.let { maxDate = toEpochMilli(it) }
        }
        datePickerDialog.show()
    }

    /**
     * Formats the current time with a single-field pattern and parses it, e.g. "MM" giving "03"
     * and then 3.
     */
    private fun toNowDateItem(format: String) = DatetimeUtil.changeFormat(
        DatetimeUtil.now(),
        format = format
    ).toInt()

    private fun toDateItem(format: String): Int? {
        // Same as toNowDateItem for the stored date; null when there is no date or date string, so
        // the caller falls back to now.
        date?.dateTimeString?.let {
            return DatetimeUtil.changeFormat(
                it,
                format = format
            )
                ?.toInt()
        }
        return null
    }

    /**
     * Reads dateTimeString in DatetimeUtil.FORMAT_DATETIME with Locale.JAPAN to give epoch
     * milliseconds for the picker's minDate and maxDate.
     */
    private fun toEpochMilli(value: NautilusZonedDateTime) = DatetimeUtil.getEpochMilli(
        dateTimeString = value.dateTimeString,
        format = DatetimeUtil.FORMAT_DATETIME,
        locale = Locale.JAPAN
    )
}
