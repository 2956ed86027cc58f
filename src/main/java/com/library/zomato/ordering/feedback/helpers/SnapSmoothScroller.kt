/*
 * Smooth scroller that stops with the target item aligned to the top edge, at a speed scaled to
 * screen density.
 */
package com.library.zomato.ordering.feedback.helpers

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

class SnapSmoothScroller(recyclerView: RecyclerView?, context: Context?) :
  LinearSmoothScroller(context) {
  override fun getVerticalSnapPreference(): Int {
    // -1 is LinearSmoothScroller.SNAP_TO_START.
    return -1
  }

  override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
    // Milliseconds per pixel is 90 divided by densityDpi, e.g. about 0.19 at 480 dpi; without
    // metrics it falls back to 90.
    return 90f / (displayMetrics?.densityDpi?.toFloat() ?: 1f)
  }
}
