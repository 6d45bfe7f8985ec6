/*
 * Shows a row of dots, one per page, with the current page's dot marked as selected. attachTo
 * keeps the row in step with a ViewPager2 by calling setPage on each page selection and once right
 * away. setPage reuses the dot views it already has. It removes extras from the end or inflates
 * new ones, so the row grows and shrinks with the page count.
 */
package com.seldedex.ma2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

import com.seldedex.ma2.view.databinding.ViewPageIndicatorBinding
import com.seldedex.ma2.view.databinding.ViewPageIndicatorDotBinding

/**
 * One dot per page; the dot of the current page is selected.
 */
class PageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewPageIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shows the pages of pager's adapter and follows the page selected in pager.
     */
    fun attachTo(pager: ViewPager2) {
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The page count is read again at every selection, so a change in adapter size is
                // picked up; a pager without an adapter gives zero dots.
                setPage(pager.adapter?.itemCount ?: 0, position)
            }
        })
        // Draws the current state now instead of waiting for the first selection.
        setPage(pager.adapter?.itemCount ?: 0, pager.currentItem)
    }

    fun setPage(pageCount: Int, currentPage: Int) {
        val dots = binding.pageIndicator
        while (dots.childCount > pageCount) dots.removeViewAt(dots.childCount - 1)
        while (dots.childCount < pageCount) {
            ViewPageIndicatorDotBinding.inflate(LayoutInflater.from(context), dots, true)
        }
        // A currentPage outside 0 until pageCount leaves every dot unselected; for example, 3
        // pages with currentPage 5 show no selected dot.
        for (i in 0 until pageCount) dots.getChildAt(i).isSelected = i == currentPage
    }
}
