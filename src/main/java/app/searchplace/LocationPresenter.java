/*
 * Holds the place search's position state and drives device location. Construction registers it
 * with the app-wide location listener list, after which fixes arrive in onLocationReceived, and
 * confirmSelection forces a fresh fetch for the activity. A received fix clears the results and
 * marks GPS as loading. It is then passed to the activity as the selected place, reached through
 * ViewModelListener and then SearchPlaceActivityListener.
 */
package app.searchplace;

import android.location.Location;
import android.os.Bundle;

import com.application.zomato.activities.searchplace.SearchPlaceActivity;
import com.application.zomato.app.ZomatoApp;
import com.zomato.commons.ZLatLng;

import app.location.search.api.LocationSearchApi;
import app.location.tracking.LocationChangeListener;
import app.commons.ui.base.mvp.presenter.BasePresenter;

public class LocationPresenter extends BasePresenter implements LocationChangeListener {

    public LocationPresenterListener listener;

    public LocationSearchApi repository;

    /**
     * Seeded from the launch bundle in SearchPlaceViewModel.onStart, then overwritten by camera
     * moves and location fixes.
     */
    public String lastAddress;
    public ZLatLng lastLatLng;

    public LocationPresenter(Bundle bundle,
                             LocationPresenterListener listener,
                             LocationSearchApi repository) {
        this.bundle = bundle;
        this.listener = listener;
        this.repository = repository;
        // Because registration happens in the constructor, each new presenter starts receiving
        // location callbacks at once.
        ZomatoApp.instance.locationListener.listeners.add(this);
    }

    public void confirmSelection() {
        LocationPresenterListener locationPresenterListener = listener;
        if (locationPresenterListener == null) {
            return;
        }
        // Returns early unless both listener layers exist, since the activity is needed to request
        // location.
        SearchPlaceViewModel.SearchPlaceListener listener = ((SearchPlaceViewModel.ViewModelListener) locationPresenterListener).searchListener;
        if (listener == null) {
            return;
        }
        SearchPlaceActivity activity = ((SearchPlaceActivity.SearchPlaceActivityListener) listener).activity;
        ZomatoApp app = ZomatoApp.instance;
        // The force flag is set before requestLocation so that the request sees it.
        app.locationListener.forceLocationFetch = true;
        app.requestLocation(activity);
    }

    @Override
    public void onLocationReceived(Location location) {
        // lastLatLng is updated even when no listener is attached.
        lastLatLng = new ZLatLng(location.getLatitude(), location.getLongitude());
        LocationPresenter.LocationPresenterListener listener = this.listener;
        if (listener != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            SearchPlaceViewModel.ViewModelListener viewModelListener = (SearchPlaceViewModel.ViewModelListener) listener;
            // List loading is turned off, the results are cleared and GPS loading is turned on.
            // The activity then gets the position with an empty address, the same sequence onStart
            // uses for a position passed in at launch.
            viewModelListener.viewModel.setListLoading(false);
            SearchPlaceViewModel viewModel = viewModelListener.viewModel;
            viewModel.resultsAdapter.clearData();
            viewModel.setListLoading(false);
            viewModel.setGpsLoading(true);
            ZLatLng latLng = new ZLatLng(latitude, longitude);
            SearchPlaceViewModel.SearchPlaceListener searchListener = viewModelListener.searchListener;
            if (searchListener != null) {
                ((SearchPlaceActivity.SearchPlaceActivityListener) searchListener).onLocationSelected(latLng, "");
            }
        }
    }

    /**
     * This and the remaining status callbacks do nothing, so errors, timeouts and denied
     * permission leave the screen as it is.
     */
    @Override
    public void onLocationError(String message) {

    }

    @Override
    public void onLocationUnavailable() {

    }

    @Override
    public void onLocationTimeout() {

    }

    @Override
    public void onLocationPermissionDenied() {

    }

    @Override
    public void onLocationDisabled() {

    }

    @Override
    public void onLocationRequestStarted() {

    }

    public interface LocationPresenterListener extends BasePresenter.BookingSummaryListener {

    }
}
