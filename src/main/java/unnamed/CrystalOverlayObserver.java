/*
 * Observes NitroOverlayData for a CrystalFragment and pushes it into one of two NitroOverlay
 * views: mode 0 drives the overlay view and mode 1 the parent_overlay view. Both modes set the
 * data on the view first. They then show the view only when the overlay type is 1 and hide it for
 * any other type. Any other mode throws a NullPointerException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.library.zomato.ordering.R$id;
import com.library.zomato.ordering.crystalrevolution.view.CrystalFragment;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

public final class CrystalOverlayObserver<T> implements Observer {
    public final int mode;
    public final Object fragment;

    public CrystalOverlayObserver(int n, Object object) {
        this.mode = n;
        this.fragment = object;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.mode) {
            case 0: {
                NitroOverlayData data = (NitroOverlayData) object;
                CrystalFragment fragment = (CrystalFragment) this.fragment;
                // Uses the fragment's cached view lookup, which gives null when the view is not
                // present.
                NitroOverlay overlay = (NitroOverlay) fragment._$_findCachedViewById(R$id.overlay);
                // instanceof is false for null, so a missing view leaves overlay null and setItem
                // is skipped.
                if (!(overlay instanceof NitroOverlay)) {
                    overlay = null;
                }
                if (overlay != null) {
                    overlay.setItem(data);
                }
                // Mode 0 requires non-null data, because the overlay type is read without a null
                // check.
                if (data.getOverlayType() != 1) {
                    NitroOverlay layout = (NitroOverlay) fragment._$_findCachedViewById(R$id.overlay);
                    if (layout != null) {
                        // 8 is View.GONE; the 0 in the other branch is View.VISIBLE.
                        layout.setVisibility(8);
                    }
                } else {
                    NitroOverlay layout = (NitroOverlay) fragment._$_findCachedViewById(R$id.overlay);
                    if (layout != null) {
                        layout.setVisibility(0);
                    }
                }
                return;
            }
            case 1: {
                NitroOverlayData data = (NitroOverlayData) object;
                CrystalFragment fragment = (CrystalFragment) this.fragment;
                NitroOverlay overlay = (NitroOverlay) fragment._$_findCachedViewById(R$id.parent_overlay);
                if (!(overlay instanceof NitroOverlay)) {
                    overlay = null;
                }
                if (overlay != null) {
                    overlay.setItem(data);
                }
                // Null data leaves overlayType null, and the next check treats that like any type
                // other than 1.
                Integer overlayType = null;
                if (data != null) {
                    overlayType = data.getOverlayType();
                }
                // Example: type 2 or null hides parent_overlay, and type 1 shows it.
                if (overlayType == null || overlayType.intValue() != 1) {
                    NitroOverlay layout = (NitroOverlay) fragment._$_findCachedViewById(R$id.parent_overlay);
                    if (layout != null) {
                        layout.setVisibility(8);
                    }
                } else {
                    NitroOverlay layout = (NitroOverlay) fragment._$_findCachedViewById(R$id.parent_overlay);
                    if (layout != null) {
                        layout.setVisibility(0);
                    }
                }
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
