/*
 * Map-ready callback that first hands the GoogleMap to the fragment's map controller and
 * initializes the Maps SDK, then forwards the map to the wrapped callback.
 */
package app.location.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.zomato.android.locationkit.CustomMapFragment;

public final class MapReadyDelegate implements OnMapReadyCallback {
    public final CustomMapFragment mapFragment;
    public final OnMapReadyCallback callback;

    public MapReadyDelegate(CustomMapFragment customMapFragment, OnMapReadyCallback onMapReadyCallback) {
        this.mapFragment = customMapFragment;
        this.callback = onMapReadyCallback;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        CustomMapFragment customMapFragment = this.mapFragment;
        OnMapReadyCallback onMapReadyCallback = this.callback;
        // This is done before forwarding so the wrapped callback can already work through the
        // fragment's controller and use Maps factory classes that need initialization.
        customMapFragment.mapController.setGoogleMap(googleMap);
        MapsInitializer.initialize(customMapFragment.getActivity());
        onMapReadyCallback.onMapReady(googleMap);
    }
}
