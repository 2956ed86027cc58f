/*
 * Draws a colored rectangle under the selected tab of a sibling BottomNavigationBar and slides it
 * between tabs. The XML attributes read at construction give the color, a horizontal inset and the
 * bar's id. On attach the view finds the bar through its parent, copies its elevation, records its
 * tab views and registers a selection listener; on detach it lets go of all three. Selection goes
 * through selectTab, which sizes the drawable to the tab and either snaps indicatorRect or
 * animates its four edges through the reflected setters, while onDraw clips the drawable to that
 * rect.
 */
package com.application.zomato.tabbed.bottomnavigationbar

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.forEach
import com.application.zomato.R
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class BottomNavigationBarIndicator
/**
 * Generates the Java constructors that layout inflation calls with a Context and an AttributeSet.
 */
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0,
) : View(context, attributeSet, defRes) {
    // Stays -1 when there are no attributes or no target id, and onAttachedToWindow then returns
    // at once.
    private val targetViewId: Int
    private val indicatorDrawable: Drawable
    private var indicatorPadding: Int = 0
    private var indicatorRect: Rect = Rect()
    // Stored before the tab lookup in selectTab, so an index with no tab yet is kept and reapplied
    // by the posted call on the next attach.
    private var selectedIndex: Int = INITIAL_POSITION
    private var indicatorAnimator: AnimatorSet? = null
    // Set to null on detach, which turns selectTab into a no-op until the next attach builds a new
    // list.
    private var tabViews: MutableList<BottomNavigationBar.TabView>? = mutableListOf()
    private var targetBar: BottomNavigationBar? = null
    private var selectionCallback: BottomNavigationBar.OnTabSelectedListener? = null

    init {
        if (attributeSet == null) {
            targetViewId = -1
            indicatorDrawable = ColorDrawable(Color.TRANSPARENT)
        } else {
            // Attribute indices: 0 = indicator color, 1 = horizontal inset, 2 = target navigation bar id
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BottomNavigationBarIndicator)
            targetViewId = typedArray.getResourceId(2, -1)
            val indicator = typedArray.getResourceId(0, -1)
            // A color is read only when index 0 resolves to a resource id; otherwise the indicator
            // is black.
            indicatorDrawable = if (indicator == -1) {
                ColorDrawable(Color.BLACK)
            } else {
                ColorDrawable(typedArray.getColor(0, Color.BLACK))
            }
            val padding = typedArray.getResourceId(1, -1)
            // The inset is read only when index 1 resolves to a resource id; otherwise it is 0.
            indicatorPadding = if (padding == -1) {
                0
            } else {
                typedArray.getDimensionPixelOffset(1, 0)
            }
            typedArray.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (this.targetViewId == -1) {
            return
        }
        val parent = this.parent
        val parentView = parent as? View
        if (parentView == null) {
            // The target navigation bar cannot be looked up without a parent view
            return
        }
        val view = parentView.findViewById<View>(this.targetViewId)
        if (view !is BottomNavigationBar) {
            // The app:targetBottomNavigation attribute must point to a BottomNavigationBar
            return
        }
        tabViews = mutableListOf()
        collectTabs(view)
        val bottomNavigationView = view
        // Taking the bar's elevation draws the indicator at the same depth, not beneath the bar.
        elevation = bottomNavigationView.elevation
        val callback = object : BottomNavigationBar.OnTabSelectedListener {
            override fun onTabSelected(id: Int, tag: String?) {
                // Tabs are read again on every selection, so the index is looked up against the
                // current TabView children.
                this@BottomNavigationBarIndicator.collectTabs(view)
                selectTab(this@BottomNavigationBarIndicator, id, true)
            }
        }
        if (!bottomNavigationView.selectionListeners.contains(callback)) {
            bottomNavigationView.selectionListeners.add(callback)
        }
        targetBar = bottomNavigationView
        selectionCallback = callback
        // Posted so the tab bounds are read after the current message, when layout has had a
        // chance to run; the first placement is not animated.
        post {
            selectTab(this@BottomNavigationBarIndicator, selectedIndex, false)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tabViews = null
        // Removing the listener stops the bar from calling into, and holding on to, a detached
        // indicator.
        selectionCallback?.let { targetBar?.selectionListeners?.remove(it) }
        selectionCallback = null
        targetBar = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The drawable spans the whole tab, so the clip alone decides which part shows while the
        // rect animates.
        canvas.clipRect(indicatorRect)
        indicatorDrawable.draw(canvas)
    }

    // Only direct children that are TabView are kept, in child order, so an index counts TabViews
    // and skips any other children.
    fun collectTabs(bottomNavigationView: BottomNavigationBar) {
        tabViews?.clear()
        bottomNavigationView.forEach {
            if (it is BottomNavigationBar.TabView) {
                tabViews?.add(it)
            }
        }
    }

    // ObjectAnimator finds these setters by reflection through the names rectLeft, rectRight,
    // rectTop and rectBottom; @Keep stops a shrinker from removing or renaming them.
    @Keep
    fun setRectLeft(value: Int) {
        val rect = indicatorRect
        rect.left = value
        indicatorRect = rect
        // postInvalidate asks for a redraw and may be called from any thread.
        postInvalidate()
    }

    @Keep
    fun setRectRight(value: Int) {
        val rect = indicatorRect
        rect.right = value
        indicatorRect = rect
        postInvalidate()
    }

    @Keep
    fun setRectTop(value: Int) {
        val rect = indicatorRect
        rect.top = value
        indicatorRect = rect
        postInvalidate()
    }

    @Keep
    fun setRectBottom(value: Int) {
        val rect = indicatorRect
        rect.bottom = value
        indicatorRect = rect
        postInvalidate()
    }

    companion object {
        const val INITIAL_POSITION = 0

        @JvmStatic
        fun selectTab(
            view: BottomNavigationBarIndicator,
            index: Int,
            animated: Boolean,
        ) {
            view.selectedIndex = index
            view.tabViews?.getOrNull(index)?.let { selectedTab ->
                val toLeft = selectedTab.left
                val toRight = selectedTab.right
                val padding = view.indicatorPadding
                view.indicatorDrawable.setBounds(
                    selectedTab.left,
                    selectedTab.top,
                    selectedTab.right,
                    selectedTab.bottom,
                )
                // Example: a tab spanning 200 to 400 with a 16 px inset gives left 216, right 384,
                // top 0 and bottom equal to the tab height.
                val targetRect = Rect(toLeft + padding, 0, toRight - padding, selectedTab.height)

                if (animated) {
                    // Cancelling the running set keeps two animations from writing the same edges;
                    // the new one starts from wherever the rect stopped.
                    view.indicatorAnimator?.cancel()
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(
                        ObjectAnimator.ofInt(view, "rectLeft", view.indicatorRect.left, targetRect.left),
                        ObjectAnimator.ofInt(view, "rectRight", view.indicatorRect.right, targetRect.right),
                        ObjectAnimator.ofInt(view, "rectTop", view.indicatorRect.top, targetRect.top),
                        ObjectAnimator.ofInt(view, "rectBottom", view.indicatorRect.bottom, targetRect.bottom),
                    )

                    animatorSet.interpolator = FastOutSlowInInterpolator()
                    animatorSet.duration =
                        view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                    animatorSet.start()
                    view.indicatorAnimator = animatorSet
                } else {
                    view.indicatorRect = targetRect
                    view.postInvalidate()
                }
            }
        }
    }
}
