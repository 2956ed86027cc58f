package app.alert.ui

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** Makes a horizontal rail stop with a card at its centre after a fling. */
class SnapHelperAttacher {
    fun attachTo(recyclerView: RecyclerView?) {
        recyclerView ?: return
        LinearSnapHelper().attachToRecyclerView(recyclerView)
    }
}
