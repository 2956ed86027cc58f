/*
 * Runnable that sends the given tracking map to the screen, together with the restaurant id and
 * the previous search id.
 */
package app.restaurant.ui.tasks

import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl

class TrackingTask (val interaction: RestaurantAdapterInteractionImpl, val trackingData: Map<String, String>) : Runnable {
    override fun run() {
        val activity = interaction.getActivityView() ?: return
        // A null previous search id becomes an empty string, because showTrackingData does not
        // accept null.
        activity.showTrackingData(interaction.getResId(), RestaurantAdapterInteractionImpl.getPreviousSearchId(interaction) ?: "", trackingData)

    }
}
