/*
 * A ScrollView whose scrolling can be switched off by setting scrollingEnabled. Only an
 * ACTION_DOWN event is checked: while the flag is false, both touch handlers return false for it
 * without calling the ScrollView logic. Every other event goes to the normal ScrollView handling.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class LockableScrollView : ScrollView {
    /**
     * Defaults to false, so a newly built view ignores the start of every gesture until this is
     * set to true.
     */
    var scrollingEnabled: Boolean = false

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var consumed = false
        consumed = if (ev.action == MotionEvent.ACTION_DOWN) {
            // In the disabled branch this returns the flag itself, which is false, so the down
            // event is neither intercepted nor consumed.
            if (scrollingEnabled) super.onInterceptTouchEvent(ev) else scrollingEnabled
        } else {
            super.onInterceptTouchEvent(ev)
        }
        return consumed
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        var consumed = false
        consumed = if (ev.action == MotionEvent.ACTION_DOWN) {
            // Same rule as the intercept path. Returning false for the down event leaves this view
            // without the gesture.
            if (scrollingEnabled) super.onTouchEvent(ev) else scrollingEnabled
        } else {
            super.onTouchEvent(ev)
        }
        return consumed
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?) : super(context)
}
