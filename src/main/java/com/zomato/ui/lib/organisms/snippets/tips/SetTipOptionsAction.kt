/*
 * Runs once when the tip pills are built, given the starting selected index or -1. It reopens the
 * text of a selected custom-amount pill that already has an amount, then lets the first pill with
 * a visible text field take the selected colours. Finally, after layout, it scrolls the holder to
 * whichever pill was picked last.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import com.zomato.commons.helpers.isNullOrEmpty
import com.zomato.ui.atomiclib.utils.runWhenLaidOut
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import ui.snippet.tips.TipScrollRunnable
import app.ui.tippill.TipPillView

class SetTipOptionsAction(private val holder: TipOptionViewHolder, private val currentSelectedIndex: Int,
                          private val tipButtons: List<ZTipPillViewData>) : (() -> Unit) {
    override fun invoke() {
        var scrollToView: TipPillView? = null

        if(currentSelectedIndex != -1){
            val currentSelectedData = tipButtons[currentSelectedIndex]
            val pillView = holder.container.getChildAt(currentSelectedIndex) as? TipPillView
            // Only a pill with a text field and an entered amount shows its text again; a plain
            // selected pill is still scrolled to.
            if(currentSelectedData.textfield != null && !currentSelectedData.amount.isNullOrEmpty() && pillView != null){
                pillView.setPillTextVisible(true)
            }
            scrollToView = pillView
        }

        // A pill with a visible text field takes over the selection
        val index = tipButtons.indexOfFirst { it.textfield?.isVisible == true }.takeIf { it >= 0 }
        index?.let {
            val view = holder.container.getChildAt(it) as? TipPillView
            view?.applyCardColors(holder.selectedBgColor, holder.selectedBgBorderColour)
            view?.setPillTextVisible(true)
            scrollToView = view
        }

        // Pill position and width are read after layout, and earlier pending scrolls are
        // cancelled, so only the newest scroll runs, 100 ms later.
        holder.runWhenLaidOut {
            scrollToView?.let{
                holder.handler.removeCallbacksAndMessages(null)
                holder.handler.postDelayed(TipScrollRunnable(holder, it.x.toInt(), it.measuredWidth), 100)
            }
        }
    }
}
