/*
 * Turns presenter state changes into fragment UI. Loading shows the overlay. A loaded list becomes
 * a header row plus one row per restaurant, handed to the BookmarksAdapter. Errors and an empty
 * list show the no-content view instead.
 */
package app.restaurant.similar;

import com.application.zomato.newRestaurant.models.RestaurantItemRVData;
import com.application.zomato.user.beenThere.model.HeaderItemRVData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.ArrayList;

import app.resources3.ListUtils;
import app.commons.ui.base.mvp.presenter.BasePresenter;
import app.main.core.user.bookmarks.adapter.BookmarksAdapter;

public class SimilarListViewCallback implements BasePresenter.BookingSummaryListener {

    private final SimilarRestaurantsFragment fragment;

    public SimilarListViewCallback(SimilarRestaurantsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataLoaded() {
        SimilarRestaurantsFragment.setOverlayVisible(fragment, false);
        SimilarRestaurantsPresenter presenter = this.fragment.presenter;
        ArrayList rvItems;
        // A null or empty restaurant list leaves rvItems null, and the check below sends that to
        // the empty state.
        if (ListUtils.isNullOrEmpty(presenter.restaurants)) {
            rvItems = null;
        } else {
            // one extra slot for the header row
            rvItems = new ArrayList<>(presenter.restaurants.size() + 2);
            SimilarRestaurantsPresenter.PresenterCallback listener = presenter.listener;
            // The header title comes from the presenter callback, or is the empty string when
            // there is none.
            rvItems.add(new HeaderItemRVData(listener == null ? "" : listener.getSourceTitle()));
            for (RestaurantCompact restaurant : presenter.restaurants) {
                // Each row carries presenter.resId, which is the current restaurant id or -1.
                rvItems.add(new RestaurantItemRVData(restaurant, presenter.resId));
            }
        }
        if (ListUtils.isNullOrEmpty(rvItems)) {
            SimilarRestaurantsFragment.setNcvState(fragment, true);
        } else {
            ((BookmarksAdapter) fragment.getAdapter()).setData(rvItems);
        }
    }

    @Override
    public void onLoading() {
        SimilarRestaurantsFragment.setNcvState(fragment, false);
        SimilarRestaurantsFragment.setOverlayVisible(fragment, true);
    }

    @Override
    public void onError(String message) {
        // The overlay is hidden before the empty state is shown, and setNcvState picks the
        // empty-state type from network availability.
        SimilarRestaurantsFragment.setOverlayVisible(fragment, false);
        SimilarRestaurantsFragment.setNcvState(fragment, true);
    }
}
