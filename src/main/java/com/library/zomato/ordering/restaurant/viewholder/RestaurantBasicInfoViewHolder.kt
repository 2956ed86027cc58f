package com.library.zomato.ordering.restaurant.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderExtraData
import com.zomato.ui.lib.atom.ZTrailingBlock
import com.zomato.ui.lib.data.ZTrailingBlockData

/**
 * The restaurant's basic info row (name, rating, timings) on the menu and restaurant pages. Its
 * taps (a core feature, the timings text) go to [interaction].
 */
open class RestaurantBasicInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var interaction: RestaurantInteractionListener? = null

    /** The row's timings line (set when the row binds its views). */
    lateinit var timingsText: View

    /** The header's trailing block the row shows; the row's shake animation steps it round. */
    var trailingBlockIndex = 0

    /** The row's trailing block (set when the row binds its views). */
    var trailingBlockView: ZTrailingBlock? = null

    /**
     * Shows the trailing block at [trailingBlockIndex] of [items]; a fresh list ([reset]) starts again
     * at the first block. No blocks ([count] 0) hide the view.
     */
    fun updateTrailingBlocks(items: ArrayList<ZTrailingBlockData>?, reset: Boolean, count: Int) {
        if (reset) trailingBlockIndex = 0
        val view = trailingBlockView ?: return
        if (count == 0) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.setData(items?.getOrNull(trailingBlockIndex))
    }

    interface RestaurantInteractionListener {
        fun openInfoCoreFeatures(coreFeatures: String?)

        fun onTimingDetailsTapped(view: View, data: RestaurantHeaderExtraData?)
    }

    /** What the row's search action reports (no caller in the tree calls a member yet). */
    interface SearchActions
}
