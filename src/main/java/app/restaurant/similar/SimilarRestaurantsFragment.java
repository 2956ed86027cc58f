/*
 * Fragment that lists similar restaurants and links the presenter, its view callback and the click
 * handlers. The constructor hooks retry to the no-content view, installs a SimilarListViewCallback
 * on the presenter and starts the first load. The static helpers switch the no-content view
 * between its overlay and empty states, and each ends with a refresh.
 */
package app.restaurant.similar;

import app.commons.utils.network.connectivity.NetworkUtils;
import userlogin.events.ClickListener;
import app.commons.ui.base.mvp.view.ViewHolderFactory;
import com.zomato.ui.android.baseClasses.BaseFragment;
import app.main.core.user.bookmarks.adapter.BookmarksAdapter;

public class SimilarRestaurantsFragment extends BaseFragment {

    public FragmentListener listener;
    public ClickListener clickListener;
    public SimilarRestaurantsPresenter presenter;

    public SimilarRestaurantsFragment(SimilarRestaurantsPresenter presenter, FragmentListener callback) {
        this.listener = callback;
        clickListener = new RetryClickListener(this);
        ncvView.setNcvRefreshClickListener(clickListener);
        // presenter
        this.presenter = presenter;
        this.presenter.callback = new SimilarListViewCallback(this);
        // The callback is installed before load so that results delivered during the load can
        // reach this fragment.
        presenter.load();
    }

    @Override
    public void onDestroy() {
        // Clearing the callback makes later results stop at SimilarResultsHandler's null check
        // instead of touching this fragment.
        presenter.callback = null;
        presenter.checkForGoldStatusChange = true;
        presenter = null;
        super.onDestroy();
    }

    @Override
    public ViewHolderFactory createAdapter() {
        return new BookmarksAdapter(new SimilarItemClickListener(this));
    }

    public static void setOverlayVisible(SimilarRestaurantsFragment fragment, boolean isVisible) {
        if (isVisible) {
            fragment.ncvView.setOverlayType(2);
        } else {
            fragment.ncvView.setOverlayType(0);
        }
        fragment.refreshNoContentView(fragment.ncvView);
    }

    public static void setNcvState(SimilarRestaurantsFragment fragment, boolean setEmpty) {
        if (setEmpty) {
            // With no listener the connection counts as absent, so type 0 is chosen. Type 1 is
            // used only when a listener exists and a network is reported.
            boolean isNetworkConnected = fragment.listener != null
                                 && NetworkUtils.isNetworkAvailable(((BaseSimilarActivity.ActivityListener) fragment.listener).activity);
            if (isNetworkConnected) {
                fragment.ncvView.setNcvType(1);
            } else {
                fragment.ncvView.setNcvType(0);
            }
            fragment.ncvView.setOverlayType(1);
        } else {
            fragment.ncvView.setOverlayType(0);
        }
        fragment.refreshNoContentView(fragment.ncvView);
    }

    public interface FragmentListener {

    }
}
