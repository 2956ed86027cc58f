/*
 * Binds a review-highlights block: setItem copies the highlight view models, the user rating and
 * the flag for showing that rating, then refreshes all bindings. The ActionCallbacks listener is
 * stored but not called in this class.
 */
package app.restaurant.feed;

import com.zomato.restaurantkit.newRestaurant.models.RestaurantReviewHighlightsData;
import com.zomato.zdatakit.userModals.UserRating;

import java.util.List;

import app.alert.ui.BaseItemViewModel;
import app.restaurant.actions.ActionCallbacks;

public class ReviewHighlightsViewModel extends BaseItemViewModel {
    public List<ReviewHighlightViewModel> reviewHighlights;
    public UserRating rating;
    public boolean showUserRating;

    public ActionCallbacks listener;

    public ReviewHighlightsViewModel(ActionCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void setItem(Object item) {
        // Any other item type throws ClassCastException, and a null item passes the cast but fails
        // on the first getter.
        RestaurantReviewHighlightsData data = (RestaurantReviewHighlightsData) item;
        reviewHighlights = data.getReviewHighlightViewModels();
        rating = data.getRating();
        showUserRating = data.isShowUserRating();
        notifyChange();
    }
}
