/*
 * Observes Boolean values for an EditionCardTrackingFragment. Mode 0 copies a non-null value into
 * the view model's intermediateItemUpdate flag. Mode 1 recomputes the bottom padding of the
 * card-tracking container from fixed dimensions, the parent helper's limit, a size20 resource and
 * the parent component's count, adding an extra dimension when the value is true. Null values are
 * ignored in both modes, and any other mode throws NullPointerException.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import app.ui.util.Countable;
import app.ui.util.Sizeable;
import com.zomato.library.edition.R;
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment;

/**
 * Lambda class for Observer
 */
public final class EditionCardPaddingObserver<T> implements Observer {
    public final Object fragment;
    public final int mode;

    public EditionCardPaddingObserver(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object newValue) {
        Boolean b;
        switch (mode) {
            case 0:
                b = (Boolean)newValue;
                if (b != null) {
                    ((EditionCardTrackingFragment)fragment).getViewModel().intermediateItemUpdate = b;
                    break;
                }
                break;
            case 1:
                if ((b = (Boolean)newValue) != null) {
                    final EditionCardTrackingFragment editionCardTrackingFragment = (EditionCardTrackingFragment)fragment;
                    final boolean value = b;
                    final Countable parentHelper = editionCardTrackingFragment.parentHelper;
                    int limit;
                    // A missing parent helper or parent component contributes 0 to the padding.
                    if (parentHelper != null) {
                        limit = parentHelper.getLimit();
                    }
                    else {
                        limit = 0;
                    }
                    final int dimensionPixelSize = editionCardTrackingFragment.getResources().getDimensionPixelSize(R.dimen.size20);
                    int padding;
                    int count;
                    if (value) {
                        // With illustrative values dimenSize54 = 54, dimenSize52 = 52, limit = 10
                        // and size20 = 20, true gives 136 here while false gives 84. The count is
                        // then added to either result.
                        padding = EditionCardTrackingFragment.dimenSize54 + EditionCardTrackingFragment.dimenSize52 + limit + dimensionPixelSize;
                        final Sizeable parentComponent = editionCardTrackingFragment.parentComponent;
                        if (parentComponent != null) {
                            count = parentComponent.getCount();
                        }
                        else {
                            count = 0;
                        }
                    }
                    else {
                        padding = EditionCardTrackingFragment.dimenSize54 + limit + dimensionPixelSize;
                        final Sizeable parentComponent2 = editionCardTrackingFragment.parentComponent;
                        if (parentComponent2 != null) {
                            count = parentComponent2.getCount();
                        }
                        else {
                            count = 0;
                        }
                    }
                    final int bottomPadding = padding + count;
                    final FrameLayout frameLayout = editionCardTrackingFragment.cardTrackingContainer;
                    // Only the bottom edge is padded, and left, top and right are reset to 0;
                    // without a container the result is dropped.
                    if (frameLayout != null) {
                        frameLayout.setPadding(0, 0, 0, bottomPadding);
                    }
                    break;
                }
                break;
            default:
                throw null;
        }
    }
}
