/*
 * Shows tip options as a horizontally scrolling row of TipPillView children in one LinearLayout.
 * setTipOptions builds the row and hands off to SetTipOptionsAction, and pills then call back
 * through TipPillActionListener. A tap either toggles a custom-amount pill's text or moves the
 * single selection with deselectAll and updateSelection, and only then is TipOptionListener told.
 * Selection lives in lastSelectedChildIndex plus each item's isSelected flag, and every lookup
 * assumes viewindex equals child index.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.children
import foundation.base.helpers.functions.getItemAt
import com.zomato.commons.helpers.isNullOrEmpty
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.runWhenLaidOut
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import ui.snippet.tips.TipScrollRunnable
import app.ui.tippill.TipPillView

class TipOptionViewHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), TipPillView.TipPillActionListener {

    /**
     * The only direct child of this scroll view; its child indices are the pills' viewindex
     * values.
     */
    @JvmField
    val container = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }

    var listener: TipOptionListener? = null
    var currentData: List<ZTipPillViewData>? = null
    /**
     * Shared with SetTipOptionsAction, so removeCallbacksAndMessages(null) drops any scroll still
     * waiting from either.
     */
    @JvmField
    val handler = Handler()

    var selectedBgColor = ColorData("red", "050")
    var selectedBgBorderColour = ColorData("red", "400")
    var defaultBgColor = ColorData("white", "500")
    var defaultBorderColor = ColorData("grey", "200")

    // Index of the currently selected child, -1 when nothing is selected
    var lastSelectedChildIndex = -1

    init {
        addView(container)
        isHorizontalScrollBarEnabled = false
    }

    interface TipOptionListener {
        fun onPillViewStateChanged(view: View, isSelected: Boolean)
        fun onPillClicked(data: ZTipPillViewData?, isDeselected: Boolean)
        fun onPillDeselected(data: ZTipPillViewData?)
    }

    override fun onPillClicked(data: ZTipPillViewData?) {
        if (data == null) return
        val zTipPillView = container.getChildAt(data.viewindex) as? TipPillView

        // A text-field pill toggles its text outside the single selection; any other pill closes
        // all texts and moves the selection.
        if (data.textfield != null) {
            if (zTipPillView != null) {
                val showState = !zTipPillView.isPillTextVisible()
                zTipPillView.setPillTextVisible(showState)
                if (showState) {
                    zTipPillView.applyCardColors(selectedBgColor, selectedBgBorderColour)
                } else if (data.amount.isNullOrEmpty()) {
                    zTipPillView.applyCardColors(defaultBgColor, defaultBorderColor)
                }
                zTipPillView.focusOnTextField
                listener?.onPillViewStateChanged(zTipPillView, showState)
            }
        } else {
            deselectAll()
            // isDeselected is computed before updateSelection changes the index: with pill 2
            // selected, tapping 2 passes true, tapping 3 false.
            listener?.onPillClicked(data, lastSelectedChildIndex == data.viewindex && data.viewindex != -1)
            updateSelection(data)
        }

        // After layout, the row scrolls to the tapped pill 100 ms later; with no pill view it uses
        // x 0 and width 0.
        runWhenLaidOut {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(TipScrollRunnable(this, zTipPillView?.x?.toInt() ?: 0, zTipPillView?.measuredWidth ?: 0), 100)
        }
    }

    override fun onAmountSubmitted(data: ZTipPillViewData?) {
        val view = container.getChildAt(data?.viewindex ?: 0) as? TipPillView
        // A null item falls back to child 0. A dismissing right button only closes this pill's
        // text and restores its default colours; otherwise the item goes through updateSelection
        // and every text closes.
        if (data?.textfield?.rightButton?.dismiss == true && view != null) {
            view.setPillTextVisible(false)
            view.applyCardColors(defaultBgColor, defaultBorderColor)
            listener?.onPillViewStateChanged(view, false)
        } else {
            updateSelection(data)
            deselectAll()
            listener?.onPillDeselected(data)
            listener?.onPillViewStateChanged(this, false)
        }
    }

    fun deselectAll() {
        container.children.forEach { (it as? TipPillView)?.setPillTextVisible(false) }
    }

    // Moves the selection to the given pill, or clears it when the pill is already selected
    fun updateSelection(data: ZTipPillViewData?) {
        if (lastSelectedChildIndex != -1) {
            // Reset the previously selected child.
            val prevView = container.getChildAt(lastSelectedChildIndex) as? TipPillView
            prevView?.applyCardColors(defaultBgColor, defaultBorderColor)
            currentData.getItemAt(lastSelectedChildIndex)?.isSelected = false
        }

        // Example: with child 1 selected, data for child 1 leaves nothing selected, while data for
        // child 3 colours child 3 and stores 3; a viewindex of -1 also clears the selection.
        if (lastSelectedChildIndex == data?.viewindex || data?.viewindex == -1) {
            lastSelectedChildIndex = -1
        } else {
            val currentView = container.getChildAt(data?.viewindex ?: 0) as? TipPillView
            currentView?.applyCardColors(selectedBgColor, selectedBgBorderColour)
            data?.isSelected = true
            lastSelectedChildIndex = data?.viewindex ?: -1
        }
    }

    /**
     * Pending scroll posts would otherwise still run against this view after it leaves the window.
     */
    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * One pill per button, in order (a pill's viewindex is its child index); the pill marked
     * selected by the server starts selected. Then the selected pill or the one with an open text
     * field is shown and scrolled to (SetTipOptionsAction).
     */
    fun setTipOptions(tipButtons: List<ZTipPillViewData>) {
        currentData = tipButtons
        container.removeAllViews()
        lastSelectedChildIndex = -1
        val gap = resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_mini)
        tipButtons.forEachIndexed { index, pillData ->
            pillData.viewindex = index
            val pill = TipPillView(context)
            pill.setData(pillData)
            pill.setAsEnlarged(pillData.isEnlarged == true)
            pill.setTipToggleClickListener(this)
            // Only the first item marked selected is coloured and recorded; later ones get default
            // colours although their isSelected stays true.
            if (pillData.isSelected == true && lastSelectedChildIndex == -1) {
                lastSelectedChildIndex = index
                pill.applyCardColors(selectedBgColor, selectedBgBorderColour)
            } else {
                pill.applyCardColors(defaultBgColor, defaultBorderColor)
            }
            // Every pill after the first gets the mini spacing as its start margin.
            container.addView(pill, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT).apply { if (index > 0) marginStart = gap })
        }
        // Runs at once with the starting selection, or -1, to reopen text fields and schedule the
        // scroll.
        SetTipOptionsAction(this, lastSelectedChildIndex, tipButtons).invoke()
    }

    /** Shimmers every pill once the row is laid out (ShimmerOnPillsAction). */
    fun shimmerOnPills() {
        runWhenLaidOut(ShimmerOnPillsAction(this))
    }

    companion object
}
