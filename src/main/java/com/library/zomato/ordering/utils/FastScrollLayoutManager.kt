/*
 * Replaces the default smooth scroll with one whose speed is fixed per inch of screen. That makes
 * it equally fast on every density.
 */
package com.library.zomato.ordering.utils

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * A [LinearLayoutManager] whose smooth scroll runs at a fixed, fast speed.
 */
class FastScrollLayoutManager(private val context: Context, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {

  override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
    val linearSmoothScroller = object : LinearSmoothScroller(context) {
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
          // Direction comes from the layout manager, so orientation and reverseLayout are
          // respected.
          return this@FastScrollLayoutManager.computeScrollVectorForPosition(targetPosition)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
          // For densityDpi 480, 15 / 480 gives 0.03125 ms per pixel, so 1000 pixels scroll in
          // about 31 ms; at 240 dpi the same 1000 pixels take about 63 ms.
          return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }
      }
    // The target must be set before startSmoothScroll, which reads it to begin the scroll.
    linearSmoothScroller.targetPosition = position
    startSmoothScroll(linearSmoothScroller)
  }

  companion object {
    private const val MILLISECONDS_PER_INCH = 15f
  }
}
