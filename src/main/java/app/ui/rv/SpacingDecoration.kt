/*
 * Item decoration that asks an optional SpacingProvider for spacing at each position and writes it
 * into that item's offsets. If there is no provider, or it returns a null configuration, the
 * offsets stay as the superclass left them.
 */
package app.ui.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class SpacingDecoration(private val spacingProvider: SpacingProvider?) : RecyclerView.ItemDecoration() {

    interface SpacingProvider {
        fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration?
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // This can be NO_POSITION (-1), for example for a view being removed, and that value is
        // passed to the provider unchanged.
        val position = parent.getChildAdapterPosition(view)
        val spacingConfig = spacingProvider?.getSpacingConfiguration(position, view, parent)

        if (spacingConfig != null) {

            // Int.MIN_VALUE means no value for a side, and that side keeps its current offset; for
            // example, left MIN_VALUE with right 16 changes only the right inset, to 16.
            val left = spacingConfig.getLeftSpacing().takeIf { it != Int.MIN_VALUE }
            outRect.left = left ?: outRect.left

            val right = spacingConfig.getRightSpacing().takeIf { it != Int.MIN_VALUE }
            outRect.right = right ?: outRect.right

            val top = spacingConfig.getTopSpacing().takeIf { it != Int.MIN_VALUE }
            outRect.top = top ?: outRect.top

            val bottom = spacingConfig.getBottomSpacing().takeIf { it != Int.MIN_VALUE }
            outRect.bottom = bottom ?: outRect.bottom
        }
    }
}
