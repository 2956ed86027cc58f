/*
 * Runnable that switches on every gesture of the map view's GoogleMap; that map must already be
 * set when it runs.
 */
package app.location.map;

import com.zomato.android.locationkit.CustomMapView;

public final class GesturesEnabler implements Runnable {
    public final CustomMapView mapView;

    public GesturesEnabler(CustomMapView customMapView) {
        this.mapView = customMapView;
    }

    @Override
    public final void run() {
        this.mapView.googleMap.getUiSettings().setAllGesturesEnabled(true);
    }
}
