/*
 * Opens the recently viewed restaurants screen by giving the shared similar-restaurants base
 * screen a recent-restaurants presenter callback, the trigger identifier "recently_viewed" and its
 * source page name.
 */
package com.application.zomato.activities.recentRestaurants

import app.restaurant.similar.BaseSimilarActivity
import app.restaurant.similar.SimilarRestaurantsPresenter
import app.restaurant.similar2.RecentRestaurantsAction

class RecentlyViewedRestaurantActivity : BaseSimilarActivity() {
    override fun getPresenterCallback(): SimilarRestaurantsPresenter.PresenterCallback {
        return RecentRestaurantsAction()
    }

    override fun getTriggerIdentifier(): String {
        return "recently_viewed"
    }

    override fun getSourcePage(): String {
        return "recent_restaurant_page"
    }
}
