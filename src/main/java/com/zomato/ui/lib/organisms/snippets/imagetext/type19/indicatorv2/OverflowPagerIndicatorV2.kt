/*
 * Draws a row of page indicators for a ViewPager and keeps at most maxIndicatorCount of them in
 * view by sliding a window as pages change. Assigning count builds an IndicatorLayoutState, which
 * holds one numeric state per page and the visible range, and it sizes indicatorOffsets and
 * animators to match. The page listener walks that state one step per page, writes new state codes
 * and shifts clipOffset. The shift comes back through onIndicatorChanged, which animates
 * animatedPosition. onDraw then hands each visible index, its state and its current size to the
 * chosen renderer. setViewPager must be called before the indicator follows a pager, and setting
 * the renderer re-runs applyRendererConfig.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicatorv2

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.lib.R
import kotlin.math.abs
import kotlin.math.min
import androidx.core.view.OneShotPreDrawListener
import ui.pager.indicator.shape.AnimatedLineIndicator
import ui.pager.indicator.shape.CircleIndicator
import ui.pager.indicator.shape.Indicator
import ui.pager.indicator.shape.IndicatorLayoutState
import ui.pager.indicator.shape.IndicatorLayoutState.OnIndicatorChangeListener
import ui.pager.indicator.shape.LineIndicator
import ui.pager.indicator.shape.OverflowIndicatorUpdateListener
import ui.pager.indicator.shape.SizeResolver

class OverflowPagerIndicatorV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), OnIndicatorChangeListener {

    companion object {
        private val interpolator = DecelerateInterpolator()
    }

    private val attributeSet = attrs

    /**
     * Map from state code to size, taken from the renderer and passed to IndicatorLayoutState as
     * its size map.
     */
    private var indicatorColors = emptyMap<Int, Int>()
    /**
     * Current drawn size of each indicator, one entry per page; onPageSelected animates or snaps
     * these toward the size the state gives.
     */
    var indicatorOffsets = IntArray(0)
    /**
     * Horizontal offset passed to the renderer on every draw, eased toward the clipOffset reported
     * by the layout state.
     */
    private var animatedPosition = 0
    /**
     * One animator per page, so each indicator's size animation can be cancelled and restarted on
     * its own.
     */
    private var animators = emptyArray<ValueAnimator>()
    private var state: IndicatorLayoutState? = null
    private var viewPager: ViewPager? = null
    private var pageListener: ViewPager.OnPageChangeListener? = null
    private var adapterListener: ViewPager.OnAdapterChangeListener? = null
    private var positionAnimator: ValueAnimator? = null

    private var maxIndicatorCount: Int = 6
    /**
     * Int.MIN_VALUE marks this and the next fields as not set by XML, so the renderer's own
     * defaults are used instead.
     */
    private var backgroundColor: Int = Int.MIN_VALUE
    private var configuredSpacing: Int = Int.MIN_VALUE
    private var spacing: Int = 0
    private var selectedColor: Int = Int.MIN_VALUE
    private var defaultColor: Int = Int.MIN_VALUE
    private var customIndicatorEnabled: Boolean = true
    private var indicatorType: Int = 0
    lateinit var renderer: Indicator
    /**
     * Top and bottom padding; onMeasure adds it twice to the height.
     */
    private var verticalOffset: Int = 0

    var count: Int = 0
        set(value) {
            // For zero or one page the view is hidden and the method returns early, so the field,
            // state and arrays keep their previous values.
            if (value <= 1) {
                visibility = GONE
                return
            }
            visibility = VISIBLE
            field = value
            val state = IndicatorLayoutState(
                count = value,
                indicatorBigSize = indicatorMaxSize,
                indicatorSmallSize = spacing,
                indicatorStateSizeMap = indicatorColors,
                listener = this,
                maxVisibleItems = maxIndicatorCount
            )
            this.state = state

            // Each indicator starts at the size its initial state maps to, so nothing animates on
            // the first draw.
            val indicatorOffsets = IntArray(value)
            var position = 0
            for (it in state.indicatorStates) {
                indicatorOffsets[position] = state.getInactiveShapeSize(it)
                position++
            }
            this.indicatorOffsets = indicatorOffsets
            animators = Array(value) { ValueAnimator() }
            invalidate()
        }

    init {
        // The renderer is created before the other attributes are read, because
        // applyRendererConfig and indicatorMaxSize both read from it.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OverflowPagerIndicatorV2)

        indicatorType = typedArray.getInt(R.styleable.OverflowPagerIndicatorV2_indicatorType, 0)

        renderer = createRenderer(null)

        configuredSpacing = typedArray.getDimensionPixelSize(
            R.styleable.OverflowPagerIndicatorV2_indicatorSpacing,
            Int.MIN_VALUE
        )
        defaultColor = typedArray.getColor(
            R.styleable.OverflowPagerIndicatorV2_indicatorDefaultColor,
            Int.MIN_VALUE
        )
        selectedColor = typedArray.getColor(
            R.styleable.OverflowPagerIndicatorV2_indicatorSelectedColor,
            Int.MIN_VALUE
        )
        maxIndicatorCount = typedArray.getColor(
            R.styleable.OverflowPagerIndicatorV2_maxIndicatorCount,
            6
        )

        backgroundColor = typedArray.getColor(R.styleable.OverflowPagerIndicatorV2_indicatorBgColor, Int.MIN_VALUE)
        customIndicatorEnabled = typedArray.getBoolean(R.styleable.OverflowPagerIndicatorV2_customIndicatorEnabled, true)

        // Resolves spacing, colours and indicator size from the renderer wherever the attributes
        // were left unset.
        applyRendererConfig()

        // A background colour gets the larger vertical padding, so the rounded background has room
        // around the dots.
        verticalOffset = if(backgroundColor != Int.MIN_VALUE) resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between) else resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

        typedArray.recycle()
    }

    /**
     * Size of the largest indicator, as set on the renderer by applyRendererConfig.
     */
    private val indicatorMaxSize: Int
        get() = renderer.getIndicatorSize()


    /**
     * Each read builds a new listener whose currentPage starts at 0, so setViewPager and
     * onAdapterChanged each begin counting from the first page.
     */
    private val pageChangeListener: ViewPager.OnPageChangeListener
        get() = object : ViewPager.OnPageChangeListener {
            var currentPage = 0

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                // Only a move to a neighbouring page animates; longer jumps still step the state
                // one page at a time, then snap the sizes.
                val animate = abs(currentPage - position) <= 1
                val difference = abs(position - currentPage)
                // The direction is fixed for the whole loop because currentPage is updated only
                // after it.
                for (i in 0 until difference) {
                    if (currentPage < position) {
                        state?.apply {
                            // Already on the last page, so there is no step forward to take.
                            if(currentPosition >= indicatorStates.size - 1) return@apply

                            currentPosition += 1

                            // visibleTo keeps the value from before this step, which lets the
                            // shift check tell whether visibleFrom moved.
                            visibleTo = visibleFrom

                            val secondToEndIndex = maxVisibleItems - 2
                            // visibleFrom advances while the selection is still short of the
                            // second-to-last slot, when the last page is reached, or when every
                            // page fits in view. Otherwise it stays put and the window slides
                            // instead.
                            if(visibleFrom < secondToEndIndex || currentPosition == indicatorStates.size - 1 || indicatorStates.size <= maxVisibleItems) {
                                visibleFrom += 1
                            }

                            indicatorStates[currentPosition] = 4
                            indicatorStates[currentPosition - 1] = 3

                            // the visible window shifts only when the selection stays at the same slot
                            val notifyChanges = when {
                                // Example with maxVisibleItems 6: secondToEndIndex is 4. At
                                // currentPosition 7 it marks 3 and 2 as state 1, 4 as state 2, and
                                // 8 as state 1. Index 2 is startIndex, and 1 and below are cleared
                                // to 0 until an index that is already 0. This branch never runs on
                                // the last page, so currentPosition + 1 is within bounds.
                                visibleFrom == secondToEndIndex && visibleTo == visibleFrom -> {
                                    indicatorStates[currentPosition - secondToEndIndex] = 1
                                    indicatorStates[currentPosition - (maxVisibleItems - 3)] = 2
                                    val startIndex = currentPosition - (maxVisibleItems - 1)
                                    if(startIndex >= 0) {
                                        indicatorStates[startIndex] = 1
                                        // collapse the indicators that left the visible window
                                        for (pos in (currentPosition - maxVisibleItems downTo 0).takeWhile { indicatorStates[it] != 0 }) {
                                            indicatorStates[pos] = 0
                                        }
                                    }
                                    indicatorStates[currentPosition + 1] = 1

                                    true
                                }

                                else -> false
                            }

                            if(notifyChanges) {
                                // indicatorSmallSize holds spacing, so the clip moves one slot,
                                // indicatorMaxSize + spacing, which is the step onDraw uses
                                // between indicators.
                                clipOffset += indicatorBigSize + indicatorSmallSize
                                listener?.onIndicatorChanged(clipOffset, animate)
                            }
                        }
                    } else {
                        state?.apply {
                            // Already on the first page, so there is no step back to take.
                            if(currentPosition == 0) return@apply
                            currentPosition -= 1
                            visibleTo = visibleFrom

                            // Mirrors the forward rule: visibleFrom drops unless the selection
                            // sits at slot 1 with more pages before it and more pages than fit in
                            // view.
                            if(visibleFrom > 1 || currentPosition == 0 || indicatorStates.size <= maxVisibleItems) {
                                visibleFrom -= 1
                            }

                            indicatorStates[currentPosition] = 4
                            indicatorStates[currentPosition + 1] = 3


                            val notifyChanges = when {
                                // Mirror of the forward shift. With maxVisibleItems 6 at
                                // currentPosition 2, indices 5 and 6 become state 1 and index 4
                                // becomes state 2. The following indices are cleared to 0, and
                                // index 1 becomes state 1, which always exists because this branch
                                // needs currentPosition above 0.
                                visibleFrom == 1 && visibleTo == visibleFrom -> {
                                    indicatorStates[currentPosition + maxVisibleItems - 2] = 1
                                    indicatorStates[currentPosition + maxVisibleItems - 3] = 2
                                    val startIndex = currentPosition + maxVisibleItems - 1
                                    if(startIndex < indicatorStates.size) {
                                        indicatorStates[startIndex] = 1
                                        // collapse the indicators that left the visible window
                                        for (pos in (startIndex + 1 until indicatorStates.size).takeWhile { indicatorStates[it] != 0 }) {
                                            indicatorStates[pos] = 0
                                        }
                                    }
                                    indicatorStates[currentPosition - 1] = 1
                                    true
                                }
                                else -> {
                                    false
                                }
                            }

                            if(notifyChanges) {
                                clipOffset -= indicatorBigSize + indicatorSmallSize
                                listener?.onIndicatorChanged(clipOffset, animate)
                            }
                        }
                    }
                }

                if (animate) {
                    state?.apply layoutState@{
                        val indices = getVisibleRange()
                        // Only visible indicators animate; sizes outside the range stay as they
                        // were until they are snapped or animated into view.
                        for (i in indices.first until indices.second) {
                            animators[i].cancel()
                            // Any animation already running for this index is cancelled first, and
                            // the new one starts from the size it reached.
                            animators[i] = ValueAnimator.ofInt(indicatorOffsets[i], getInactiveShapeSize(indicatorStates[i]))
                                .apply {
                                    duration = 200
                                    interpolator = Companion.interpolator
                                    // The update listener receives this index, the layout state
                                    // and this view on every frame.
                                    addUpdateListener(OverflowIndicatorUpdateListener(i, this@layoutState, this@OverflowPagerIndicatorV2))
                                }
                            animators[i].start()
                        }
                    }
                } else {
                    state?.let {
                        var position = 0
                        // Without animation, every indicator jumps straight to its state's size
                        // and the view redraws once.
                        for (state in it.indicatorStates) {
                            indicatorOffsets[position] = it.getInactiveShapeSize(state)
                            position++
                        }
                    }
                    invalidate()
                }

                currentPage = position
            }
        }

    override fun onIndicatorChanged(position: Int, animate: Boolean) {
        // The running animation is cancelled so that two animations never write animatedPosition
        // at the same time.
        positionAnimator?.cancel()

        if (animate) {
            positionAnimator = ValueAnimator.ofInt(animatedPosition, position).apply {
                duration = 200
                interpolator = Companion.interpolator
                addUpdateListener {
                    animatedPosition = it.animatedValue as Int
                    invalidate()
                }
                start()
            }
        } else {
            // No invalidate here; callers on this path redraw on their own.
            animatedPosition = position
        }
    }

    fun setViewPager(viewPager: ViewPager) {
        // Listeners are removed from the previous pager before viewPager is reassigned, because
        // removePagerListeners reads that field.
        removePagerListeners()
        this.viewPager = viewPager

        pageListener?.let { viewPager.removeOnPageChangeListener(it) }
        val adapter = viewPager.adapter
        // Assigning count rebuilds the layout state and size arrays, or hides the view for fewer
        // than two pages.
        count = adapter?.count ?: 0

        val pageListener = pageChangeListener
        viewPager.addOnPageChangeListener(pageListener)
        this.pageListener = pageListener

        adapterListener?.let { viewPager.removeOnAdapterChangeListener(it) }
        val adapterListener = AdapterChangeListener()
        viewPager.addOnAdapterChangeListener(adapterListener)
        this.adapterListener = adapterListener

        if(backgroundColor != Int.MIN_VALUE){
            // Runs once before the next draw, when height is known. The radius is half the height,
            // so the ends are fully rounded, and the dimension resource is used if height is still
            // 0.
            OneShotPreDrawListener.add(this) {
                val defaultRadius = this@OverflowPagerIndicatorV2.resources.getDimension(R.dimen.sushi_corner_radius_large)
                val radius = (height / 2).toFloat().let {
                    if (it <= 0) { null } else { it }
                } ?: defaultRadius
                setRoundedBackgroundView(this@OverflowPagerIndicatorV2, backgroundColor, radius)
            }
        }
        // Eases the horizontal offset back to 0 for the new pager.
        onIndicatorChanged(0, true)
    }

    /**
     * Type 1 gives a line, type 2 an animated line that takes the auto-scroll time, and any other
     * value gives circles.
     */
    fun createRenderer(indicatorConfig: IndicatorConfig?): Indicator = when (indicatorType) {
        1 -> LineIndicator()
        2 -> AnimatedLineIndicator(this, indicatorConfig?.autoScrollTime)
        else -> CircleIndicator()
    }

    fun applyRendererConfig() {
        // A renderer with no size map gives an empty map, so the indicator size falls back to 0.
        indicatorColors = renderer.getInactiveShapeSizeMap() ?: emptyMap()
        // Spacing falls back to the renderer's preferred size when no spacing was set in XML.
        spacing = if(configuredSpacing == Int.MIN_VALUE) renderer.getPreferredIndicatorSize() else configuredSpacing

        renderer.setSelectedColor(if(defaultColor == Int.MIN_VALUE) renderer.getInactiveColor() else defaultColor)
        renderer.setUnselectedColor(if(selectedColor == Int.MIN_VALUE) renderer.getActiveColor() else selectedColor)
        // The renderer is sized to the largest value in the size map.
        renderer.setIndicatorSize(indicatorColors.values.maxOrNull() ?: 0)
    }

    fun removePagerListeners() {
        pageListener?.let {
            viewPager?.removeOnPageChangeListener(it)
        }
        adapterListener?.let {
            viewPager?.removeOnAdapterChangeListener(it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first means a re-attach never registers the same listener twice.
        removePagerListeners()

        pageListener?.let {
            viewPager?.addOnPageChangeListener(it)
        }
        adapterListener?.let {
            viewPager?.addOnAdapterChangeListener(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removePagerListeners()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Without a layout state every page index is drawn.
        val range = state?.getVisibleRange() ?: (0 to count)

        val visibleStart = range.first
        val visibleEnd = range.second
        // Example: with visibleStart 2, indicatorMaxSize 8 and spacing 4, the first visible
        // indicator is drawn at x 4 + 2 × 12 = 28.
        var positionX = spacing + visibleStart * (indicatorMaxSize + spacing)
        val yPosition = renderer.getStartX(verticalOffset)

        for (index in visibleStart until visibleEnd) {
            val screenState = state?.indicatorStates?.get(index)


            if(customIndicatorEnabled) {
                // The size comes from the adapter only when it implements SizeResolver; otherwise
                // 0, which sends the index to drawShape.
                val adapter = (viewPager?.adapter as? SizeResolver)?.getViewSizeForIndicatorState(index) ?: 0
                if(adapter == 1) {
                    renderer.draw(
                        canvas,
                        positionX.toFloat(),
                        yPosition,
                        animatedPosition,
                        screenState,
                        indicatorOffsets[index]
                    )
                } else {
                    renderer.drawShape(
                        canvas,
                        positionX.toFloat(),
                        yPosition,
                        animatedPosition,
                        screenState,
                        indicatorOffsets[index]
                    )
                }
            } else {
                renderer.drawShape(
                    canvas,
                    positionX.toFloat(),
                    yPosition,
                    animatedPosition,
                    screenState,
                    indicatorOffsets[index]
                )
            }

            positionX += indicatorMaxSize + spacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: with count 10, maxIndicatorCount 6, size 8 and spacing 4, the width is 12 × 6 +
        // 4 = 76 and the height is 8 + 2 × verticalOffset.
        val itemCount = min(count, maxIndicatorCount)
        val desiredWidth = (indicatorMaxSize + spacing) * itemCount + spacing
        val desiredHeight = indicatorMaxSize + verticalOffset*2

        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    inner class AdapterChangeListener : ViewPager.OnAdapterChangeListener {
        override fun onAdapterChanged(
            viewPager: ViewPager,
            oldAdapter: PagerAdapter?,
            newAdapter: PagerAdapter?
        ) {
            // The old page listener is replaced, so the new adapter's pages are counted from page
            // 0.
            pageListener?.let { viewPager.removeOnPageChangeListener(it) }
            count = newAdapter?.count ?: 0

            pageChangeListener.let {
                viewPager.addOnPageChangeListener(it)
                pageListener = it
            }
        }
    }

    fun setDefaultIndicatorColor(color: Int?){
        // Null and the Int.MIN_VALUE sentinel are ignored, and the current colour is kept.
        if(color != null && color != Int.MIN_VALUE){
            renderer.setSelectedColor(color)
            invalidate()
        }
    }

    fun setSelectedIndicatorColor(color: Int?){
        if(color != null && color != Int.MIN_VALUE){
            renderer.setUnselectedColor(color)
            invalidate()
        }
    }

    fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
        indicatorType = indicatorConfig.type
        // Only the renderer and its settings change here; the layout state and offsets built by
        // count keep their sizes until count is assigned again.
        renderer = createRenderer(indicatorConfig)

        context.obtainStyledAttributes(attributeSet, R.styleable.OverflowPagerIndicatorV2).recycle()
        applyRendererConfig()
        invalidate()
    }

    /** Lets the active indicator's progress animate again (e.g. when auto scroll resumes). */
    fun startAnimation() {
        // Guarded so that a call made before the renderer is assigned does nothing but redraw.
        if (::renderer.isInitialized) renderer.show()
        invalidate()
    }

    /** Holds the active indicator's progress still (e.g. while auto scroll is paused). */
    fun stopAnimation() {
        // Same guard as startAnimation, for calls that arrive before the renderer exists.
        if (::renderer.isInitialized) renderer.hide()
        invalidate()
    }
}
