package com.seldedex.ma2.view.adapter

import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.SpinnerAdapter

/**
 * Wraps a SpinnerAdapter and puts one placeholder row at position 0. Wrapped positions shift by
 * EXTRA, so spinner position 3 is wrapped position 2.
 */
class NothingSelectedSpinnerAdapter : SpinnerAdapter, ListAdapter {
    private val adapter: SpinnerAdapter
    private val layoutInflater: LayoutInflater
    private val context: Context?

    private val nothingSelectedLayout: Int
    private val nothingSelectedDropdownLayout: Int

    /**
     * Use this constructor to have NO 'Select One...' item, instead use
     * a view such as a TextView.
     *
     * @param spinnerAdapter
     * the adapter used with the given spinner
     * @param nothingSelectedLayout
     * the layout resource to use as the "nothing selected" view
     * @param context
     * to get layout inflater service
     */
    constructor(spinnerAdapter: SpinnerAdapter, nothingSelectedLayout: Int, context: Context?) : this(
        spinnerAdapter,
        nothingSelectedLayout,
        -1,
        context
    ) {
    }

    /**
     * Use this constructor to define a "Select One..." layout for the first
     * spinner item
     *
     * @param spinnerAdapter
     * the adapter used with the given spinner
     * @param nothingSelectedLayout
     * the layout resource to use as the "nothing selected" view
     * @param nothingSelectedDropdownLayout
     * the layout resource to use as the "nothing selected" dropdown item
     * @param context
     * to get layout inflater service
     */
    constructor(
        spinnerAdapter: SpinnerAdapter, nothingSelectedLayout: Int,
        nothingSelectedDropdownLayout: Int, context: Context?
    ) {
        adapter = spinnerAdapter
        this.nothingSelectedLayout = nothingSelectedLayout
        this.nothingSelectedDropdownLayout = nothingSelectedDropdownLayout
        layoutInflater = LayoutInflater.from(context)
        this.context = context
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (position == 0) {
            return getNothingSelectedView(parent)
        }
        // convertView is not passed on, so a recycled placeholder view is never reused for a
        // wrapped row. All rows report the same view type.
        return adapter.getView(position - EXTRA, null, parent)
    }

    /**
     * @param parent
     * @return the "Nothing Selected" view to display.
     */
    protected fun getNothingSelectedView(parent: ViewGroup): View {
        return layoutInflater.inflate(nothingSelectedLayout, parent, false)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (position == 0) {
            // -1 means no dropdown layout was given. An empty View then stands in for the
            // placeholder in the dropdown.
            if (nothingSelectedDropdownLayout == -1) {
                return View(context)
            }
            return getNothingSelectedDropdownView(parent)
        }
        return adapter.getDropDownView(position - EXTRA, null, parent)
    }

    /**
     * @param parent
     * @return the "Select One..." view to display in the dropdown list
     */
    protected fun getNothingSelectedDropdownView(parent: ViewGroup): View {
        return layoutInflater.inflate(nothingSelectedDropdownLayout, parent, false)
    }

    override fun getCount(): Int {
        val count: Int = adapter.count
        // An empty wrapped adapter gives 0, not a lone placeholder. Three wrapped items give 4.
        return if (count == 0) 0 else count + EXTRA
    }

    override fun getItem(position: Int): Any {
        // The placeholder's item is an empty string. A null item from the wrapped adapter throws
        // here.
        return if (position == 0) "" else adapter.getItem(position - EXTRA)!!
    }

    override fun getItemId(position: Int): Long {
        // Position 0 gets id -1.
        return if (position >= 1) adapter.getItemId(position - EXTRA) else position.toLong() - EXTRA
    }

    override fun hasStableIds(): Boolean {
        return adapter.hasStableIds()
    }

    override fun isEmpty(): Boolean {
        return adapter.isEmpty
    }

    /**
     * Observers attach to the wrapped adapter, so its data changes reach the spinner.
     */
    override fun registerDataSetObserver(observer: DataSetObserver) {
        adapter.registerDataSetObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        adapter.unregisterDataSetObserver(observer)
    }

    /**
     * Always false, because position 0 is disabled.
     */
    override fun areAllItemsEnabled(): Boolean {
        return false
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * The placeholder cannot be picked from the dropdown.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

    companion object {
        private const val EXTRA: Int = 1
    }
}
