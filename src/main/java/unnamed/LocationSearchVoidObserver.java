/*
 * Observes a LiveData for a LocationSearchFragment and ignores the value it emits, so only the
 * variant chosen at construction decides the action. Variant 0 hides the keyboard for the
 * fragment's activity and then starts fetching the location. Variant 1 passes a back-press request
 * to the search callbacks of the host, which is reached through a weak reference.
 */
package unnamed;

import androidx.lifecycle.Observer;
import app.resources3.KeyboardPaddingHelper;
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment;

import java.lang.ref.WeakReference;

public final class LocationSearchVoidObserver<T> implements Observer {
    /** Selects which of the location search observers this instance acts as. */
    public final int variant;
    public final Object target;

    public LocationSearchVoidObserver(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                // The weak reference, the host it points to and the host's callbacks may each be
                // null, for example once the host has been garbage-collected. In that case the
                // event is dropped with no effect.
                WeakReference<LocationSearchFragment.LocationSearchHost> weakReference = ((LocationSearchFragment) this.target).getSearchHost();
                if (weakReference != null) {
                    LocationSearchFragment.LocationSearchHost locationSearchHost = weakReference.get();
                    if (locationSearchHost != null) {
                        LocationSearchFragment.SearchCallbacks searchCallbacks = locationSearchHost.getSearchViewModel2();
                        if (searchCallbacks != null) {
                            searchCallbacks.onBackPressRequested();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // Any variant other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        // The keyboard is hidden before the fetch starts, and the activity is passed without a
        // null check.
        KeyboardPaddingHelper.hideKeyboard(((LocationSearchFragment) this.target).getActivity());
        LocationSearchFragment locationSearchFragment = (LocationSearchFragment) this.target;
        LocationSearchFragment.Companion companion = LocationSearchFragment.Companion;
        locationSearchFragment.startLocationFetch();
    }
}
