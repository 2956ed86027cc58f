/*
 * Reacts to location values emitted by LiveData for a ConfirmLocationFragment. Code 0 stores a
 * non-null location as the selected location on the fragment's view model. Code 1 passes it to the
 * host's LocationResultListener, and any other code throws a NullPointerException. Null values are
 * ignored in both branches.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment;

import java.lang.ref.WeakReference;

import app.location.search.LocationResultListener;

public final class LocationResultObserver<T> implements Observer {
    public final int $t;
    public final Object f$0;

    @Override
    public final void onChanged(Object obj) {
        int i = this.$t;
        if (i != 0) {
            if (i == 1) {
                ZomatoLocation zomatoLocation = (ZomatoLocation) obj;
                if (zomatoLocation != null) {
                    // The host is held through a WeakReference, so get can return null once the
                    // host has been collected. The chain stops quietly at any null link: the
                    // reference, the host, or its location actions.
                    WeakReference<ConfirmLocationFragment.ConfirmLocationHost> hostReference = ((ConfirmLocationFragment) this.f$0).getHostRef();
                    if (hostReference != null) {
                        ConfirmLocationFragment.ConfirmLocationHost host = hostReference.get();
                        if (host != null) {
                            LocationResultListener locationActions = host.getLocationActions();
                            if (locationActions != null) {
                                locationActions.onLocationSelected(zomatoLocation);
                            }
                        }
                    }
                }
            } else {
                throw null;
            }
        } else {
            ZomatoLocation zomatoLocation2 = (ZomatoLocation) obj;
            if (zomatoLocation2 != null) {
                ConfirmLocationFragment.requireViewModel((ConfirmLocationFragment) this.f$0).setSelectedLocation(zomatoLocation2);
            }
        }
    }

    public LocationResultObserver(int i, Object obj) {
        this.$t = i;
        this.f$0 = obj;
    }
}
