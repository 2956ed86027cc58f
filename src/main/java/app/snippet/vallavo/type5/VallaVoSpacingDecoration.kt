/*
 * Sets spacing for each item of a RecyclerView that uses a UniversalAdapter. Every item except the
 * last gets a mini gap on its right. The first item gets a femto gap on its left, and the last
 * item gets a femto gap on its right.
 */
package app.snippet.vallavo.type5

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.R

class VallaVoSpacingDecoration: RecyclerView.ItemDecoration () {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition (view)
        // With any other adapter the safe cast gives null, so no offsets are set.
        val adapter = parent.adapter as? UniversalAdapter
        adapter?.let {
            // A one-item list enters this branch at position 0, so that item gets femto on both
            // sides and no mini gap.
            if (position == it.items.size - 1) {
                outRect.right = getPixelOffset(view.context, R.dimen.sushi_spacing_femto)
                if (position == 0){
                    outRect.left = getPixelOffset(view.context, R.dimen.sushi_spacing_femto)
                }
            } else if (position == 0) {
                outRect.left = getPixelOffset(view.context, R.dimen.sushi_spacing_femto)
                outRect.right = getPixelOffset(view.context, R.dimen.sushi_spacing_mini)
            } else {
                outRect.right = getPixelOffset(view.context, R.dimen.sushi_spacing_mini)
            }
        }
    }
}
