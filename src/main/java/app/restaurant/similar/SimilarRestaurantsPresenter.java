/*
 * Presenter that holds the current restaurant id and the fetched list. load passes a
 * SimilarResultsHandler to the callback's fetchRestaurants, and that handler writes the results
 * back into restaurants.
 */
package app.restaurant.similar;

import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.List;

import app.commons.ui.base.mvp.presenter.BasePresenter;

public class SimilarRestaurantsPresenter extends BasePresenter {

    public PresenterCallback listener;
    public int resId = -1;
    public List<? extends RestaurantCompact> restaurants;

    public SimilarRestaurantsPresenter(PresenterCallback listener, int resId) {
        this.listener = listener;
        this.resId = resId;
    }

    public void load() {
        // Without a callback there is nothing to fetch from, so load returns and the view keeps
        // its current state.
        if (listener == null) {
            return;
        }
        listener.fetchRestaurants(new SimilarResultsHandler(this));
    }

    public interface PresenterCallback {
        void fetchRestaurants(ResultsCallback callback);

        String getSourceTitle();

        interface ResultsCallback {

        }
    }
}
