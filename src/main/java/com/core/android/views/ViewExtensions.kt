package com.core.android.views

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/** Helpers on plain views. */
object ViewExtensions {

    /**
     * Makes [view]'s touch area larger by [extraPx] on every side (through its parent's touch
     * delegate), so a small icon is easy to tap. Runs once the view is laid out.
     */
    @JvmStatic
    @JvmOverloads
    fun expandTouchArea(view: View, extraPx: Int = (12 * view.resources.displayMetrics.density).toInt()) {
        val parent = view.parent as? View ?: return
        parent.post {
            val bounds = Rect()
            view.getHitRect(bounds)
            bounds.inset(-extraPx, -extraPx)
            parent.touchDelegate = TouchDelegate(bounds, view)
        }
    }
}
