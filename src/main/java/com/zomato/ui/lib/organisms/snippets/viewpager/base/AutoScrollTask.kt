/*
 * A timer task that, on each tick of the Timer's thread, posts the runnable to the handler only
 * while data.shouldAutoScroll is true.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.base

import android.os.Handler

import java.util.TimerTask

class AutoScrollTask<T : BaseViewPagerItemData>(
    val data: BaseViewPagerSnippetData<T>,
    val handler: Handler,
    val runnable: Runnable
) : TimerTask() {
    override fun run() {
        if (data.shouldAutoScroll == true) {
            handler.post(runnable)
        }
    }
}
