package com.zomato.ui.lib.organisms.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose page-change animations last [scrollDurationFactor] times their usual time
 * (5.0 makes timed auto-scrolls slow and smooth; 1.0 is the pager's own speed).
 */
open class ViewPagerCustomDuration @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    var scrollDurationFactor: Double = 1.0

    init {
        // ViewPager animates through its private Scroller; it is swapped for one that stretches
        // the duration (the pager's own interpolator is kept).
        try {
            val interpolatorField = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolatorField.isAccessible = true
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            scrollerField.set(this, DurationScroller(context, interpolatorField.get(null) as? Interpolator))
        } catch (e: Exception) {
            // Without the field the pager keeps its usual speed.
        }
    }

    private inner class DurationScroller(context: Context, interpolator: Interpolator?) : Scroller(context, interpolator) {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, (duration * scrollDurationFactor).toInt())
        }
    }
}
