package com.library.zomato.ordering.restaurant.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderExtraData

/**
 * The restaurant's basic info row (name, rating, timings) on the menu and restaurant pages. Its
 * taps (a core feature, the timings text) go to [interaction].
 */
open class RestaurantBasicInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var interaction: RestaurantInteractionListener? = null

    /** The row's timings line (set when the row binds its views). */
    lateinit var timingsText: View

    interface RestaurantInteractionListener {
        fun openInfoCoreFeatures(coreFeatures: String?)

        fun onTimingDetailsTapped(view: View, data: RestaurantHeaderExtraData?)
    }

    /** What the row's search action reports (no caller in the tree calls a member yet). */
    interface SearchActions
}
