package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload

/**
 * A [RecyclerView.OnScrollListener] that notifies every adapter item whether it lies in the
 * layout manager's visible range as the user scrolls.
 */
class RvCompletelyVisibleDetectorScrollListener : RecyclerView.OnScrollListener() {
    /**
     * Handles scrolls notified from the attached [RecyclerView].
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // This runs after item animations finish, and the view may have detached by then.
        recyclerView.runAfterAnimations {
            if (!recyclerView.isAttachedToWindow) return@runAfterAnimations

            // Other layout managers get no payloads.
            val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return@runAfterAnimations
            val adapter = recyclerView.adapter

            //notify not completely visible above
            for (i in 0 until linearLayoutManager.findFirstCompletelyVisibleItemPosition()) {
                // Posted rather than called directly, because RecyclerView rejects adapter
                // notifications while it is scrolling or computing a layout. Each item gets one
                // payload per scroll: false before y1(), true from y1() through D1(), and false
                // after D1().
                recyclerView.post { adapter?.notifyItemChanged(i, CompletelyVisiblePayload(false)) }
            }

            //notify completely visible
            for (i in maxOf(0, linearLayoutManager.findFirstCompletelyVisibleItemPosition())..linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
                recyclerView.post { adapter?.notifyItemChanged(i, CompletelyVisiblePayload(true)) }
            }

            //notify not completely visible below
            for (i in linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1 until (adapter?.itemCount ?: 0)) {
                // With a null adapter this range is empty.
                recyclerView.post { adapter?.notifyItemChanged(i, CompletelyVisiblePayload(false)) }
            }
        }
    }
}
