/*
 * Click handler that forwards to a LocationViewHolder's communicator. Kinds 0 and 1 report a
 * location-change click, kind 2 reports a location-action click, and other kinds throw.
 */
package unnamed;

import android.view.View;

import app.menu.filter.LocationViewHolder;

public final class LocationClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be a LocationViewHolder with its communicator set, because the communicator is
     * dereferenced without a null check.
     */
    public final Object target;

    public LocationClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    ((LocationViewHolder) this.target).communicator.onLocationActionClicked();
                    return;
                }
                throw null;
            }
            ((LocationViewHolder) this.target).communicator.onLocationChangeClicked();
            return;
        }
        ((LocationViewHolder) this.target).communicator.onLocationChangeClicked();
    }
}
