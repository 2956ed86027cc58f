/*
 * A vertical list layout manager whose programmatic smooth scrolls use SnapSmoothScroller, so the
 * target item ends aligned with the list's top edge.
 */
package com.library.zomato.ordering.feedback.helpers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FeedbackLayoutManager(context: Context?, appContext: Context) :
  LinearLayoutManager(appContext) {
  override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
    val scroller = SnapSmoothScroller(recyclerView, recyclerView?.context)
    scroller.targetPosition = position
    startSmoothScroll(scroller)
  }
}
