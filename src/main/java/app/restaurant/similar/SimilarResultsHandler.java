/*
 * Receives fetched restaurants for one presenter and stores them. It then tells the presenter's
 * view callback to show either the list or the error state.
 */
package app.restaurant.similar;

import app.resources3.ListUtils;

import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.ArrayList;

public class SimilarResultsHandler implements
        SimilarRestaurantsPresenter.PresenterCallback.ResultsCallback {

    public final SimilarRestaurantsPresenter presenter;

    public SimilarResultsHandler(SimilarRestaurantsPresenter presenter) {
        this.presenter = presenter;
    }

    public void onRestaurantsChanged(ArrayList<? extends RestaurantCompact> restaurants) {
        // The list is stored even when no view callback is attached, as after the fragment's
        // onDestroy.
        presenter.restaurants = restaurants;
        if (presenter.callback == null) {
            return;
        }

        if (ListUtils.isNullOrEmpty(restaurants)) {
            presenter.callback.onError("");
        } else {
            presenter.callback.onDataLoaded();
        }
    }
}
