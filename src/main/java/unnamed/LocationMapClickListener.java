/*
 * Handles clicks that leave a LocationMapFragment; modes 0 and 1 run the same steps. It first
 * reports the fragment's back-button event to the host's map callbacks, then asks the fragment's
 * activity to go back.
 */
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment;

import java.lang.ref.WeakReference;

public final class LocationMapClickListener implements View.OnClickListener {
    public final Object fragment;
    public final int mode;

    public LocationMapClickListener(int i, Object obj) {
        mode = i;
        fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        if (i != 0) {
            if (i != 1) {
                // Modes other than 0 and 1 throw a NullPointerException through throw null.
                throw null;
            }
            // The host is held weakly and may already be collected, so each link from the
            // reference to the host to the callbacks is null-checked, and a missing link only
            // skips the message.
            WeakReference<LocationMapFragment.LocationMapHost> hostRef = ((LocationMapFragment) fragment).hostRef;
            if (hostRef != null) {
                LocationMapFragment.LocationMapHost qPhaseHost = hostRef.get();
                if (qPhaseHost != null) {
                    LocationMapFragment.LocationMapCallbacks mapCallbacks = qPhaseHost.getMapCallbacks();
                    if (mapCallbacks != null) {
                        mapCallbacks.showMessage(((LocationMapFragment) fragment).getBackButtonTappedEvent());
                    }
                }
            }
            // Back navigation runs after the message whether or not it was sent, but only while
            // the fragment is attached to an activity.
            ComponentActivity activity = ((LocationMapFragment) fragment).getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        } else {
            // Same steps as the mode 1 branch above.
            WeakReference<LocationMapFragment.LocationMapHost> hostRef2 = ((LocationMapFragment) fragment).hostRef;
            if (hostRef2 != null) {
                LocationMapFragment.LocationMapHost qPhaseHost2 = hostRef2.get();
                if (qPhaseHost2 != null) {
                    LocationMapFragment.LocationMapCallbacks mapCallbacks2 = qPhaseHost2.getMapCallbacks();
                    if (mapCallbacks2 != null) {
                        mapCallbacks2.showMessage(((LocationMapFragment) fragment).getBackButtonTappedEvent());
                    }
                }
            }
            ComponentActivity activity2 = ((LocationMapFragment) fragment).getActivity();
            if (activity2 != null) {
                activity2.onBackPressed();
            }
        }
    }
}
