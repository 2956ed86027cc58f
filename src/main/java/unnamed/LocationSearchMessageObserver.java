/*
 * Forwards MessageData emitted by a LiveData to the search callbacks of a LocationSearchFragment's
 * host, as an inline message for type 0 or as a dialog for type 1. The host is reached through a
 * weak reference. If that reference is cleared, or the host or its callbacks are null, the message
 * is dropped.
 */
package unnamed;

import com.library.zomato.ordering.location.search.ui.LocationSearchFragment;
import com.library.zomato.ordering.order.address.v2.models.MessageData;

import java.lang.ref.WeakReference;

import app.lifecycle.Observer2;

public final class LocationSearchMessageObserver<T> implements Observer2 {
    // Selects which host callback receives the message
    public final int type;
    /**
     * Must be a LocationSearchFragment, and the emitted value must be a MessageData, or the cast
     * fails.
     */
    public final Object target;

    @Override // app.lifecycle.Observer2
    public final void onChanged(Object obj) {
        LocationSearchFragment.LocationSearchHost locationSearchHost;
        LocationSearchFragment.SearchCallbacks searchCallbacks;
        int i = this.type;
        if (i == 0) {
            MessageData messageData = (MessageData) obj;
            WeakReference<LocationSearchFragment.LocationSearchHost> weakReference = ((LocationSearchFragment) this.target).getSearchHost();
            // A null at any step (reference, host, callbacks) short-circuits the check and skips
            // showMessage.
            if (!(weakReference == null || (locationSearchHost = weakReference.get()) == null || (searchCallbacks = locationSearchHost.getSearchViewModel2()) == null)) {
                searchCallbacks.showMessage(messageData);
            }
        } else if (i == 1) {
            MessageData messageData2 = (MessageData) obj;
            WeakReference<LocationSearchFragment.LocationSearchHost> weakReference2 = ((LocationSearchFragment) this.target).getSearchHost();
            if (weakReference2 != null) {
                LocationSearchFragment.LocationSearchHost locationSearchHost2 = weakReference2.get();
                if (locationSearchHost2 != null) {
                    LocationSearchFragment.SearchCallbacks searchCallbacks2 = locationSearchHost2.getSearchViewModel2();
                    if (searchCallbacks2 != null) {
                        searchCallbacks2.showMessageDialog(messageData2);
                    }
                    return;
                }
                return;
            }
        } else {
            // Any other type throws a NullPointerException.
            throw null;
        }
    }

    public LocationSearchMessageObserver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}
