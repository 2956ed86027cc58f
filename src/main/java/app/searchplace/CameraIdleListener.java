/*
 * When the map camera stops moving, records the camera's target as the presenter's last position.
 * If the view model has a listener, it also forwards that position to the activity's camera-moved
 * handler.
 */
package app.searchplace;

import com.application.zomato.activities.searchplace.SearchPlaceActivity;
import com.google.android.gms.maps.GoogleMap;
import com.zomato.commons.ZLatLng;

public class CameraIdleListener implements GoogleMap.OnCameraIdleListener {

    private final SearchPlaceActivity activity;

    public CameraIdleListener(SearchPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraIdle() {
        // Stored before the listener check, so the confirm button returns this position even when
        // no listener is set.
        activity.viewModel.model.lastLatLng = new ZLatLng(activity.map.getCameraPosition().target);
        SearchPlaceViewModel.SearchPlaceListener listener = activity.viewModel.listener;
        if (listener != null) {
            SearchPlaceActivity.SearchPlaceActivityListener searchPlaceActivityListener = (SearchPlaceActivity.SearchPlaceActivityListener) listener;
            SearchPlaceActivity.onCameraMoved(searchPlaceActivityListener.activity, activity.viewModel.model.lastLatLng);
        }
    }
}
