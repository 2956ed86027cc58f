/*
 * Opens the similar restaurants list by giving the shared similar-restaurants base screen its
 * presenter callback, trigger identifier and source page name.
 */
package com.application.zomato.activities.recentRestaurants

import app.restaurant.similar.BaseSimilarActivity
import app.restaurant.similar.SimilarRestaurantsPresenter
import app.restaurant.similar2.SimilarRestaurantsAction

class SimilarRestaurantListActivity : BaseSimilarActivity() {
    companion object {
    }

    override fun getPresenterCallback(): SimilarRestaurantsPresenter.PresenterCallback {
        // The launching intent's extras are handed to the action; with no intent, null is passed
        // instead.
        return SimilarRestaurantsAction(intent?.extras)
    }

    override fun getTriggerIdentifier(): String {
        return "similar_restaurant"
    }

    override fun getSourcePage(): String {
        return "similar_restaurant_page"
    }
}
