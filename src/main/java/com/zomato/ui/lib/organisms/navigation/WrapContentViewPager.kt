/*
 * Sizes a ViewPager to its tallest page instead of filling its parent. On each measure pass it
 * calls ViewPager's non-public populate method so that adapter pages exist as children. It then
 * measures every child with the padding removed, clears the LayoutParams field named d through
 * reflection, and keeps the largest height. That height is stored in lastMeasuredHeight and is the
 * starting value for later passes, so the pager grows but does not shrink until the adapter
 * reports a data change through the observer that setAdapter attaches.
 */
package com.zomato.ui.lib.organisms.navigation

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * WrapContentViewPager is designed to support ViewPager with wrap content height on non match parent
 * height.
 *
 * In case of match parent you can use ViewPager directly.
 *
 */

class WrapContentViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * Cached reflective handle to populate; if the lookup fails it stays null, so the lookup is
     * tried again on every measure.
     */
    private var populateMethod: Method? = null
    /**
     * Tallest content height from the previous pass, without vertical padding; it is the lower
     * bound for the next pass unless dataChangedFlag is set.
     */
    private var lastMeasuredHeight: Int = 0
    /**
     * Cached handle to the LayoutParams field d, cached and retried the same way as
     * populateMethod.
     */
    private var decorFlagField: Field? = null
    private var dataSetObserver: DataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            super.onChanged()
            dataChangedFlag = true
        }
    }
    /**
     * Set by dataSetObserver and reset by the next onMeasure, which then measures the height again
     * from zero.
     */
    internal var dataChangedFlag: Boolean = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        var childHeightVal = MeasureSpec.getSize(heightMeasureSpec)

        var height = lastMeasuredHeight

        // adapter data changed, so the stored height is measured again from scratch
        if (dataChangedFlag) {
            dataChangedFlag = false
            height = 0
        }

        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd, MeasureSpec.getMode(widthMeasureSpec))

        val childHeightMeasureSpec =
                when (childHeightMode) {
                    // Example: EXACTLY or AT_MOST 500 with 10 px top and bottom padding gives
                    // children AT_MOST 480, so each page reports its own height up to that limit.
                    MeasureSpec.EXACTLY, MeasureSpec.AT_MOST -> MeasureSpec.makeMeasureSpec(Math.max(0, childHeightVal - paddingTop - paddingBottom), MeasureSpec.AT_MOST)
                    else -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                }

        val innerMethod: Method? =
                if (populateMethod != null) {
                    populateMethod
                } else {
                    try {
                        ViewPager::class.java.getDeclaredMethod("populate").apply { isAccessible = true }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }

        try {
            // Runs before the child loop so pages from the adapter are attached; if the call
            // fails, only children that are already attached are measured.
            innerMethod?.invoke(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        populateMethod = innerMethod

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child?.measure(childWidthMeasureSpec, childHeightMeasureSpec)
            val layoutParams = child?.layoutParams as? LayoutParams
            val internalField =
                    if (decorFlagField != null) {
                        decorFlagField
                    } else {
                        try {
                            LayoutParams::class.java.getDeclaredField("d").apply { isAccessible = true }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
            try {
                internalField?.set(layoutParams, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            decorFlagField = internalField
            val measureHeight = child?.measuredHeight ?: 0
            if (measureHeight > height) {
                height = measureHeight
            }
        }
        height += paddingTop + paddingBottom

        // Example with 20 px total vertical padding and a 300 px tallest page: AT_MOST 500 gives
        // 320, which fits and is used; EXACTLY 500 always keeps 500; UNSPECIFIED uses 320.
        val canOccupyMaxParentHeight = if (childHeightMode == MeasureSpec.AT_MOST) height <= childHeightVal else childHeightMode != MeasureSpec.EXACTLY

        childHeightVal = if (canOccupyMaxParentHeight) height else childHeightVal

        // storing measured height
        lastMeasuredHeight = Math.max(0, childHeightVal - paddingTop - paddingBottom)

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), childHeightVal)
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        val oldAdapter = getAdapter()
        // Unregisters before switching adapters, so only changes in the current adapter mark the
        // stored height as stale.
        oldAdapter?.unregisterDataSetObserver(dataSetObserver)
        super.setAdapter(adapter)
        adapter?.registerDataSetObserver(dataSetObserver)
    }
}
