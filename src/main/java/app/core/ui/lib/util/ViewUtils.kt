package app.core.ui.lib.util

import android.view.View
import android.view.ViewGroup

/**
 * View adapters the video controls binding applies.
 */
object ViewUtils {

    /** Lifts [view] by [offset] px from the bottom of its parent (its bottom margin). */
    @JvmStatic
    fun setDimensionOffset(view: View, offset: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (params.bottomMargin == offset) return
        params.bottomMargin = offset
        view.layoutParams = params
    }

    /** Raises [view] to [dimension] px of elevation, so its shadow sets it off the video. */
    @JvmStatic
    fun setFloatDimension(view: View, dimension: Float) {
        view.elevation = dimension
    }
}
