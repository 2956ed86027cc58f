/*
 * Serves a restaurant list and header read from a Bundle at construction, forwarding the list or
 * reporting an error.
 */
package app.restaurant.similar2

import android.os.Bundle
import app.resources3.ListUtils
import app.restaurant.similar.SimilarResultsHandler
import app.restaurant.similar.SimilarRestaurantsPresenter
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class SimilarRestaurantsAction(pBundle: Bundle?): SimilarRestaurantsPresenter.PresenterCallback {

    /**
     * This is null when the bundle or key is missing or the value is not an ArrayList.
     */
    private val restaurants =
        ((pBundle?.getSerializable("similar_restaurant_list")) as? ArrayList<RestaurantCompact>)

    private val header =
        (pBundle?.getString("similar_restaurant_header"))

    override fun fetchRestaurants(r_callback: SimilarRestaurantsPresenter.PresenterCallback.ResultsCallback?) {
        // r_callback must be a non-null SimilarResultsHandler or the cast throws; with no list,
        // onError is called with an empty message.
        if(ListUtils.isNullOrEmpty(restaurants)) {
            (r_callback as SimilarResultsHandler).presenter.callback?.onError("")
            return
        } // end if

        (r_callback as SimilarResultsHandler).onRestaurantsChanged(restaurants)
    } // end execute

    override fun getSourceTitle() : String {
        // A missing header yields an empty title.
        return header ?: ""
    } // end getSourceTitle

    companion object

}
