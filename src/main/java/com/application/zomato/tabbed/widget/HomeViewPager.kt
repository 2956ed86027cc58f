package com.application.zomato.tabbed.widget

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * The pager of the home tabs. Besides the pager itself it keeps an "expected position": the page
 * to show once the adapter's tabs arrive, so a reload of the tab list lands on the chosen tab
 * instead of the first one.
 */
class HomeViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    interface OnPageChangeListener : ViewPager.OnPageChangeListener

    interface PageTransformer : ViewPager.PageTransformer

    interface OnAdapterChangeListener {
        fun onAdapterChanged(viewPager: HomeViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?)
    }

    private var expectedPosition = NO_POSITION
    private var observedAdapter: PagerAdapter? = null

    private val dataObserver = object : DataSetObserver() {
        override fun onChanged() = applyExpectedPosition()
    }

    init {
        addOnAdapterChangeListener(ViewPager.OnAdapterChangeListener { _, oldAdapter, newAdapter ->
            oldAdapter?.unregisterDataSetObserver(dataObserver)
            observedAdapter = newAdapter
            newAdapter?.registerDataSetObserver(dataObserver)
            applyExpectedPosition()
        })
    }

    fun addOnAdapterChangeListener(listener: OnAdapterChangeListener) {
        addOnAdapterChangeListener(ViewPager.OnAdapterChangeListener { _, oldAdapter, newAdapter ->
            listener.onAdapterChanged(this, oldAdapter, newAdapter)
        })
    }

    /** Shows [position] now if the adapter already has it, otherwise once its tabs arrive. */
    fun setExpectedPosition(position: Int) {
        expectedPosition = position
        applyExpectedPosition()
    }

    private fun applyExpectedPosition() {
        val count = adapter?.count ?: 0
        val position = expectedPosition
        if (position in 0 until count) {
            expectedPosition = NO_POSITION
            if (currentItem != position) setCurrentItem(position, false)
        }
    }

    companion object {
        private const val NO_POSITION = -1
    }
}
