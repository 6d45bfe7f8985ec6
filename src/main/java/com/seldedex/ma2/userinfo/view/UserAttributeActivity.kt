/*
 * Fills three spinners and a postcode field, and on register sends what was chosen as one
 * analytics event; register and skip both end in next, which starts the onboarding and closes this
 * screen. setItems wraps each spinner's list so that its first row means nothing chosen, and
 * answer reads a spinner back as null when nothing usable is chosen.
 */
package com.seldedex.ma2.userinfo.view

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import com.seldedex.ma2.R
import com.seldedex.ma2.adapter.SelectedArrayAdapter
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.analytics.NautilusBasicAnalyticsEvent
import com.seldedex.ma2.appnavigation.NautilusOnboardingNavigation
import com.seldedex.ma2.apputil.AppRunningState
import com.seldedex.ma2.apputil.AppSettings
import com.seldedex.ma2.databinding.ActivityUserAttributeBinding
import com.seldedex.ma2.utils.Constants
import com.seldedex.ma2.view.adapter.NothingSelectedSpinnerAdapter
import java.time.Year

/**
 * The registration form of a first start (gender, year and month of birth, postcode): the member
 * attributes, which registering reports with the postcode among the survey answers; registering or
 * skipping goes on with the onboarding.
 */
class UserAttributeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUserAttributeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recorded in AppSettings as soon as the screen is created, before its layout is set.
        AppSettings.runningState = AppRunningState.MEMBER_REGISTRATION_SHOWING
        binding = ActivityUserAttributeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.ShowMemberAttribute())

        val thisYear = Year.now().value
        setItems(binding.userGenderSpinnerGroup, resources.getStringArray(R.array.user_attribute_genders).toList())
        // Year options run newest first from this year back 100 years: for year Y that is Y年 down
        // to (Y-100)年, 101 entries.
        setItems(binding.spinnerBirthYear, (thisYear downTo thisYear - 100).map { "${it}年" })
        // Months from Constants.MIN_MONTH to Constants.MAX_MONTH with the 月 suffix, which register
        // strips again.
        setItems(binding.spinnerBirthMonth, (Constants.MIN_MONTH..Constants.MAX_MONTH).map { "${it}月" })

        binding.registrationButton.setOnClickListener {
            // The suffixes added in setItems are removed to get bare numbers, and the month is
            // padded to two digits: 1990年 and 3月 give the birthday 1990/03.
            val year = answer(binding.spinnerBirthYear)?.removeSuffix("年")
            val month = answer(binding.spinnerBirthMonth)?.removeSuffix("月")?.padStart(2, '0')
            // The postcode goes in as the survey answer keyed by the postcode label string, null
            // when the field is empty; the other attribute fields are sent as null.
            NautilusAnalytics.sendEvent(
                NautilusBasicAnalyticsEvent.TapMemberAttributeRegisterWithSurveyQA(
                    gender = answer(binding.userGenderSpinnerGroup),
                    // yyyy/MM, when both are chosen
                    birthday = if (year != null && month != null) "$year/$month" else null,
                    prefecture = null, municipality = null, brandId = null, manageCode = null, options = null,
                    surveyQA = mapOf(
                        getString(R.string.user_attribute_postcode) to binding.userPostcodeGroup.text?.toString()?.ifEmpty { null },
                    )
                )
            )
            next()
        }
        // Skip sends only the cancel event and then goes on just as register does.
        binding.skipButton.setOnClickListener {
            NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.TapMemberAttributeCancel())
            next()
        }
    }

    /** Position 0 is the "nothing selected" row. */
    private fun setItems(spinner: Spinner, items: List<String>) {
        // The inner adapter holds the real items; NothingSelectedSpinnerAdapter wraps it and shows
        // view_spinner_nothing_selected as the first row.
        val adapter = SelectedArrayAdapter<String>(this, android.R.layout.simple_spinner_item).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            addAll(items)
        }
        spinner.adapter = NothingSelectedSpinnerAdapter(adapter, R.layout.view_spinner_nothing_selected, this)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position is the wrapping adapter's, so it counts the nothing-selected row too.
                adapter.setSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * The selected item as text, or null when nothing is selected or its text is empty.
     */
    private fun answer(spinner: Spinner): String? = spinner.selectedItem?.toString()?.ifEmpty { null }

    /**
     * finish removes this screen, so back from the onboarding does not return to it.
     */
    private fun next() {
        NautilusOnboardingNavigation.startOnboarding()
        finish()
    }
}
