/*
 * An abstract pager snippet view. setData stores the snippet data, builds the adapter through the
 * subclass's createAdapter, shows the dot indicator when there is more than one item and the close
 * icon when asked, then starts a Timer. Each tick runs AutoScrollTask, which posts an update that
 * moves one page forward or wraps to the first page. This goes on until any touch clears
 * shouldAutoScroll on the data. A page change listener reports each item's impression once, using
 * the item's isTracked flag. Detaching from the window cancels the timer and resets the page
 * counter.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import app.ui.rv.DataSettable
import app.ui.kit.lib.organisms.snippets.viewpager.base.PagerAdapterBase
import app.ui.kit.lib.organisms.snippets.viewpager.base.PagerItemView
import app.ui.json.holder.JsonHolder
import app.auth.social.ListUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.navigation.ViewPagerCustomDuration
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator

import java.util.Timer

abstract class ZBaseViewPager<ITEMDATA : BaseViewPagerItemData,
    SNIPPETDATA : BaseViewPagerSnippetData<ITEMDATA>,
    VIEWTYPE : PagerItemView<ITEMDATA>,
    ADAPTER : PagerAdapterBase<ITEMDATA, VIEWTYPE>>
    : ConstraintLayout, DataSettable<SNIPPETDATA?> {

    private var snippetData: SNIPPETDATA? = null
    private var autoScrollTimer: Timer? = null
    /**
     * Set after the first at-rest onPageScrolled call fakes a selection of page 0. It is never
     * reset, so this happens once per view.
     */
    private var initialSelectionDone: Boolean = false
    /**
     * The auto-scroll target index. Only the update runnable advances it, and it is reset to 0 on
     * wrap-around and on detach.
     */
    private var currentPage = 0

    protected lateinit var viewPager: ViewPagerCustomDuration
    private lateinit var pagerIndicator: OverflowPagerIndicator
    private lateinit var closeIcon: ZIconFontTextView

    /**
     * The four paddings of layoutConfigData go to getDimensionPixelSize, so they must be dimension
     * resource ids. They are read only here and never from later snippet data.
     */
    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        layoutConfigData: LayoutConfigData = LayoutConfigData()
    ) : super(ctx, attrs, defStyleAttr) {
        inflate(context, R.layout.layout_viewpager_snippet, this)
        pagerIndicator = findViewById(R.id.dotsIndicator)
        viewPager = findViewById<ViewPagerCustomDuration>(R.id.viewPagerCustomDuration).apply {
            // Turning clipToPadding off lets neighbouring pages draw inside the padding.
            clipToPadding = false

            pageMargin = context.getPixelOffset(R.dimen.sushi_spacing_page_side)
            setPadding(
                context.resources.getDimensionPixelSize(layoutConfigData.paddingStart),
                context.resources.getDimensionPixelSize(layoutConfigData.paddingTop),
                context.resources.getDimensionPixelSize(layoutConfigData.paddingEnd),
                context.resources.getDimensionPixelSize(layoutConfigData.paddingBottom)
            )
        }
        closeIcon = findViewById(R.id.closeIcon)
        closeIcon.setOnClickListener(::onDismissClick)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // On the first layout at rest, for example position 0 with offset 0f and 0 px,
                // page 0 is reported as selected so its impression gets tracked.
                if (!initialSelectionDone && positionOffset == 0f && positionOffsetPixels == 0) {
                    onPageSelected(0)
                    initialSelectionDone = true
                }
            }

            override fun onPageSelected(position: Int) {
                // isTracked lives on the item and is set even when no tracker is available, so the
                // impression is not tried again later.
                snippetData?.let { data ->
                    data.items?.getOrNull(position)?.let { item ->
                        if (item.isTracked) return
                        JsonHolder.helper?.getTracker()?.let { trackingHandler ->
                            ListUtils.trackImpression(trackingHandler, item)
                        }
                        item.isTracked = true
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A later setData call creates a fresh Timer through setupTimer.
        autoScrollTimer?.cancel()
        autoScrollTimer?.purge()
        autoScrollTimer = null
        currentPage = 0
    }

    override fun setData(data: SNIPPETDATA?) {
        // A null snippet, or one with null or empty items, returns early and leaves the earlier
        // data, adapter and timer as they were.
        data ?: return

        // Null or empty checks
        if (data.items.isNullOrEmpty()) {
            return
        }

        snippetData = data
        closeIcon.visibility = if (data.shouldShowCross == true) VISIBLE else GONE

        viewPager.adapter = createAdapter(data.items)
        // Set to 5.0 here for auto-scroll; a touch lowers it to 1.0.
        viewPager.scrollDurationFactor = 5.0
        if (data.items.size > 1) {
            pagerIndicator.setupWithViewPager(viewPager)
            pagerIndicator.visibility = VISIBLE
        } else {
            pagerIndicator.visibility = GONE
        }
        setupTimer(data)
    }

    protected abstract fun onDismissClick(v: View)

    abstract fun createAdapter(items: MutableList<out ITEMDATA>): ADAPTER

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTimer(data: SNIPPETDATA) {
        // Cancelling the old timer first keeps repeated setData calls from stacking timer tasks.
        autoScrollTimer?.cancel()
        autoScrollTimer = Timer()

        viewPager.setOnTouchListener(object : OnTouchListener {
            // Any touch clears shouldAutoScroll on the data object itself, so later ticks post
            // nothing and the same data never resumes scrolling. Returning false lets the pager
            // still handle the swipe.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                data.shouldAutoScroll = false
                viewPager.scrollDurationFactor = 1.0
                return false
            }
        })
        // Handler used by the timer task to post the page update
        val handler = Handler()
        val update = Runnable {
            viewPager.post {
                val currentItem = viewPager.currentItem
                val items = data.items
                // With 3 items, ticks move currentPage to 1 and then 2. On the next tick
                // currentItem 2 equals size - 1, so the pager rewinds to 0.
                if (items != null && currentItem == items.size - 1) {
                    // Call the setCurrentItem() method to scroll the ViewPager to the first item
                    currentPage = 0
                    // The indicator is reset and attached again before the jump back to page 0.
                    pagerIndicator.resetIndicator()
                    pagerIndicator.setupWithViewPager(viewPager)
                    viewPager.setCurrentItem(0, true)
                } else {
                    // Call the setCurrentItem() method to scroll the ViewPager to the next page
                    viewPager.setCurrentItem(++currentPage, true)
                }
            }
        }

        // Start auto scrolling after 500ms and then advance every 3000ms.
        autoScrollTimer?.schedule(AutoScrollTask(data, handler, update), 500, 3000)
    }

    companion object ViewPagerDefaults
}
