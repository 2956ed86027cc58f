/*
 * Handles the reply to a location lookup. On success it ignores the response body and sends the
 * latitude, longitude and display subtitle of the location given to its constructor to the
 * activity listener as the selected place. Failures are dropped without any UI change.
 */
package app.searchplace;

import com.application.zomato.activities.searchplace.SearchPlaceActivity;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse;
import com.zomato.commons.ZLatLng;

import app.http.Callback;

public class LocationLatLngCallback implements Callback<LocationFromLatLngResponse> {

    private final LocationPresenter presenter;
    private final ZomatoLocation location;

    public LocationLatLngCallback(LocationPresenter presenter, ZomatoLocation location) {
        this.presenter = presenter;
        this.location = location;
    }

    @Override
    public void onFailure(Throwable error) {
    }

    @Override
    public void onSuccess(LocationFromLatLngResponse response) {
        LocationPresenter.LocationPresenterListener listener = presenter.listener;
        if (listener != null) {
            ZLatLng latLng = new ZLatLng(location.getEntityLatitude(), location.getEntityLongitude());
            String address = location.getDisplaySubtitle();
            // The presenter's listener is the view model's ViewModelListener, whose searchListener
            // is the activity's listener; both casts depend on that wiring.
            SearchPlaceViewModel.SearchPlaceListener searchPlaceListener = ((SearchPlaceViewModel.ViewModelListener) listener).searchListener;
            if (searchPlaceListener != null) {
                ((SearchPlaceActivity.SearchPlaceActivityListener) searchPlaceListener).onLocationSelected(latLng, address);
            }
        }
    }
}
