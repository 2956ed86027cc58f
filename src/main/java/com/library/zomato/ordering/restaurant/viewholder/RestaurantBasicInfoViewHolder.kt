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

    /** The timings line the row shows. */
    var timingsText: String? = null

    interface RestaurantInteractionListener {
        fun openInfoCoreFeatures(deeplink: String?)

        fun onTimingDetailsTapped(timingsText: String?, headerExtraData: RestaurantHeaderExtraData)
    }

    /** What the row's search action reports (no caller in the tree calls a member yet). */
    interface SearchActions
}
