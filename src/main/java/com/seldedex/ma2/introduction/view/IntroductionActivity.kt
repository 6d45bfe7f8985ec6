/*
 * Runs the first-start introduction. It marks the running state, loads every drawable of the page
 * array into memory, and shows them through a ViewPager2 in the fragment layout attached to the
 * activity's container. A page callback relabels the action button and reports each shown page to
 * analytics. The button either advances one page or ends the introduction.
 */
package com.seldedex.ma2.introduction.view

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.seldedex.ma2.R
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.analytics.NautilusBasicAnalyticsEvent
import com.seldedex.ma2.appnavigation.NautilusOnboardingNavigation
import com.seldedex.ma2.apputil.AppRunningState
import com.seldedex.ma2.apputil.AppSettings
import com.seldedex.ma2.introduction.databinding.ActivityIntroductionBinding
import com.seldedex.ma2.introduction.databinding.FragmentIntroductionBinding
import com.seldedex.ma2.introduction.databinding.ViewIntroductionItemBinding

/**
 * The introduction of a first start: its pages (R.array.introduction_pages) in a pager; the action
 * button turns the page and, on the last one, goes on with the onboarding.
 */
class IntroductionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppSettings.runningState = AppRunningState.INTRODUCTION_SHOWING
        val root = ActivityIntroductionBinding.inflate(layoutInflater)
        setContentView(root.root)
        // The fragment layout is inflated straight into the activity's container with attach true,
        // with no Fragment object involved.
        val binding = FragmentIntroductionBinding.inflate(layoutInflater, root.container, true)

        // Every drawable is read before recycle, because the TypedArray must not be used after it
        // is recycled.
        val pages = resources.obtainTypedArray(R.array.introduction_pages)
        val images = (0 until pages.length()).map { pages.getDrawable(it) }
        pages.recycle()
        binding.pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = images.size

            // Each page view is inflated unattached, and the pager adds it itself.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ViewIntroductionItemBinding.inflate(layoutInflater, parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The image view is looked up again on every bind, because the holder keeps no
                // binding.
                ViewIntroductionItemBinding.bind(holder.itemView).itemImage.setImageDrawable(images[position])
            }
        }
        binding.pageIndicator.attachTo(binding.pager)
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With 3 images, position 2 is last and shows introduction_start, while positions
                // 0 and 1 show introduction_next.
                val last = position == images.size - 1
                binding.actionButton.setText(if (last) R.string.introduction_start else R.string.introduction_next)
                // Pages are reported counting from 1, so position 0 is page 1.
                NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.ShowIntroduction(position + 1))
            }
        })
        binding.actionButton.setOnClickListener {
            val page = binding.pager.currentItem
            // On the last page, e.g. page 2 of 3, the check fails and the introduction ends. With
            // no images, 0 < -1 is false, so a tap ends it at once.
            if (page < images.size - 1) {
                binding.pager.currentItem = page + 1
            } else {
                NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.TapIntroductionClose(page + 1))
                NautilusOnboardingNavigation.startOnboarding()
                // finish removes the introduction, so back from the onboarding does not return to
                // it.
                finish()
            }
        }
    }
}
