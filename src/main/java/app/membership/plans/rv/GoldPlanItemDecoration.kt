package app.membership.plans.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.shared.goldui.data.SpacingData

/** Spacing of the plan page's rows: a spacing row takes its own height, other rows none. */
class GoldPlanItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val item = (parent.adapter as? GoldPlanAdapter)?.dataList?.getOrNull(position)
        outRect.set(0, 0, 0, (item as? SpacingData)?.height ?: 0)
    }
}
