/*
 * A ViewPager that can show a carousel adapter as an endless loop by mapping logical item indices
 * to pages in the adapter's larger page range. It also sizes its height to its tallest child when
 * the height is not fixed, and can swap in a scroller with a set duration. Looping applies only
 * while loopEnabled is set and the adapter has at least two pages. Indices get a middle offset on
 * the way in and are reduced by dataSize on the way out.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.ui.json.holder.JsonHolder
import ui.snippet.carousel.CarouselPagerAdapter
import common.ui.kit.lib.views.snippets.pager.carousel.CustomScroller

class EnhancedViewPager @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) : ViewPager(ctx, attrs) {

    var loopEnabled = false

    override fun setCurrentItem(item: Int) {
        // Routes through the two-argument override so the loop offset is applied, and never
        // animates.
        setCurrentItem(item, false)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        if (isLoopDisabled()) {
            super.setCurrentItem(item, smoothScroll)
        } else {
            // The logical index is reduced modulo the page count and shifted by the offset, e.g.
            // count 1000, dataSize 4 and item 1 give page 500 + 1 = 501.
            super.setCurrentItem(getOffsetAmount() + (item % (adapter?.count ?: 1)), smoothScroll)
        }
    }

    // Position near the middle of the looped range, aligned to the first real item.
    private fun getOffsetAmount(): Int {
        return if ((adapter?.count ?: 0) < 2) {
            adapter?.count ?: 0
        } else {
            val adapter = adapter as? CarouselPagerAdapter
            if (adapter != null) {
                val dataSize = adapter.dataSize
                // Example: dataSize 4 and count 1000 give middle 2 + 500 = 502, which is rounded
                // down to the multiple of dataSize, 500, so that page shows item 0.
                val middle = dataSize / 2 + (this.adapter?.count?.div(2) ?: 1)
                middle - middle % dataSize
            } else {
                this.adapter?.count ?: 0
            }
        }

    }

    /**
     * Unlike setCurrentItem, this adds no offset: the position is taken as already in the
     * adapter's page range and is only wrapped modulo the count.
     */
    fun setCurrentItemWrapped(item: Int, smoothScroll: Boolean) {
        if (isLoopDisabled()) {
            super.setCurrentItem(item, smoothScroll)
        } else {
            super.setCurrentItem(item % (adapter?.count ?: 1), smoothScroll)
        }
    }

    fun isLoopDisabled(): Boolean {
        return !(loopEnabled && (adapter?.count ?: 0) >= 2)
    }

    override fun getCurrentItem(): Int {
        // When looping with a CarouselPagerAdapter, the raw page is folded back by dataSize, e.g.
        // 501 with dataSize 4 gives 1; any other adapter yields the raw page.
        return ((if (isLoopDisabled()) super.getCurrentItem() else null)
            ?: (adapter as? CarouselPagerAdapter)?.run {
                if (loopEnabled) {
                    super.getCurrentItem() % dataSize
                } else {
                    null
                }
            }) ?: super.getCurrentItem()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec
        var mode = MeasureSpec.getMode(newHeightMeasureSpec)
        if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
            var height = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                val h = child.measuredHeight
                if (h > height) height = h
            }
            // Forces the height to the tallest child so a wrapping pager fits its largest page; an
            // EXACTLY spec skips this and is passed through unchanged.
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }

    // Replaces ViewPager's private scroller to control the scroll duration.
    fun setCustomScrollDuration(duration: Int) {
        try {
            ViewPager::class.java.getDeclaredField("mScroller").apply {
                isAccessible = true
                set(this@EnhancedViewPager, CustomScroller(context, duration))
            }
        }
        catch (e: Exception) {
            // Reflection failures are printed and logged, and the existing scroller stays in
            // place.
            e.printStackTrace()
            JsonHolder.helper?.logError(e)
        }
    }
}
