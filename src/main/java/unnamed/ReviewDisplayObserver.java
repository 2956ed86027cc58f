/*
 * Observes Boolean state for a review display screen, and null values are ignored in both modes.
 * Mode 1 passes non-null values to the no-content view's visibility helper. Mode 0, on true, finds
 * the child ReviewListFragment by tag and sets its view model's request type to INITIAL.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.application.zomato.R;
import com.application.zomato.reviewv2.views.ReviewDisplayFragment;
import com.application.zomato.reviewv2.views.ReviewListFragment;
import com.library.zomato.ordering.feed.ui.viewmodel.base.BaseApiViewModel;
import com.library.zomato.ordering.feed.ui.viewmodel.base.RequestType;
import com.zomato.ui.android.emptyStates.NoContentView;

public final class ReviewDisplayObserver<T> implements Observer {
    /**
     * Chooses the branch in onChanged; other values throw a NullPointerException.
     */
    public final int mode;
    public final Object fragment;

    public ReviewDisplayObserver(int i, Object obj) {
        this.mode = i;
        this.fragment = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseApiViewModel viewModel;
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                // Mode 1: push the new state into the no-content view
                Boolean bool2 = (Boolean) obj;
                if (bool2 != null) {
                    // The view is found through the fragment's cached-view lookup by id, and false
                    // is passed on just like true.
                    NoContentView.updateVisibility((NoContentView) ((ReviewDisplayFragment) this.fragment)._$_findCachedViewById(R.id.no_content_view), bool2);
                    return;
                }
                return;
            }
            throw null;
        }
        // Mode 0: reset the request type of the attached review list
        Boolean bool = (Boolean) obj;
        if (bool != null && bool.booleanValue()) {
            // The list must have been added to the child fragment manager under the tag
            // "ReviewListFragment" for the reset to reach it.
            Fragment found = ((ReviewDisplayFragment) this.fragment).getChildFragmentManager().findFragmentByTag("ReviewListFragment");
            // A fragment of another type under that tag is treated as if none were found.
            if (!(found instanceof ReviewListFragment)) {
                found = null;
            }
            ReviewListFragment reviewListFragment = (ReviewListFragment) found;
            if (!(reviewListFragment == null || (viewModel = reviewListFragment.getViewModel()) == null)) {
                // Only a true value gets here; false, null, a missing list or a missing view model
                // leave the request type unchanged.
                viewModel.setRequestType(RequestType.INITIAL);
            }
        }
    }
}
