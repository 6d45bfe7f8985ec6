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
import com.seldedex.ma2.view.adapter.NothingSelectedSpinnerAdapter
import java.time.Year

/**
 * The registration form of a first start (gender, year and month of birth, postcode). Its answers
 * are reported as the survey answer; registering or skipping goes on with the onboarding.
 */
class UserAttributeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUserAttributeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppSettings.runningState = AppRunningState.MEMBER_REGISTRATION_SHOWING
        binding = ActivityUserAttributeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.ShowSurvey())

        val thisYear = Year.now().value
        setItems(binding.userGenderSpinnerGroup, resources.getStringArray(R.array.user_attribute_genders).toList())
        setItems(binding.spinnerBirthYear, (thisYear downTo thisYear - 100).map { "${it}年" })
        setItems(binding.spinnerBirthMonth, (1..12).map { "${it}月" })

        binding.registrationButton.setOnClickListener {
            NautilusAnalytics.sendEvent(
                NautilusBasicAnalyticsEvent.TapSurveyAnswer(
                    mapOf(
                        getString(R.string.user_attribute_gender) to answer(binding.userGenderSpinnerGroup),
                        getString(R.string.user_attribute_birth_year) to answer(binding.spinnerBirthYear),
                        getString(R.string.user_attribute_birth_month) to answer(binding.spinnerBirthMonth),
                        getString(R.string.user_attribute_postcode) to binding.userPostcodeGroup.text?.toString()?.ifEmpty { null },
                    )
                )
            )
            next()
        }
        binding.skipButton.setOnClickListener {
            NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.TapSurveyCancel())
            next()
        }
    }

    /** Position 0 is the "nothing selected" row. */
    private fun setItems(spinner: Spinner, items: List<String>) {
        val adapter = SelectedArrayAdapter<String>(this, android.R.layout.simple_spinner_item).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            addAll(items)
        }
        spinner.adapter = NothingSelectedSpinnerAdapter(adapter, R.layout.view_spinner_nothing_selected, this)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                adapter.setSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun answer(spinner: Spinner): String? = spinner.selectedItem?.toString()?.ifEmpty { null }

    private fun next() {
        NautilusOnboardingNavigation.startOnboarding()
        finish()
    }
}
