/*
 * Reacts when the follow list scrolls near its end. With a network connection and more to load, it
 * asks the presenter's repository for more and shows the adapter's loading row; with no network or
 * nothing left, it hides that row and stops the scroll listener.
 */
package app.user.profile.edit;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.recyclerview.EndlessScrollListener;
import app.auth.token.NetworkUtils;
import app.main.core.user.UserFollowPresenter;

import com.application.zomato.user.UserFollowFragment;

public class UserFollowEndlessScrollListener extends EndlessScrollListener {

    public final UserFollowFragment fragment;

    public UserFollowEndlessScrollListener(
            UserFollowFragment fragment, LinearLayoutManager mLayoutManager, int visibleThreshold) {
        super(mLayoutManager, visibleThreshold);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // Without a network the fragment's own adapter and listener are used directly rather than
        // through the presenter's view.
        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            UserFollowPresenter presenter = fragment.presenter;
            // The repository decides whether more exists, so no request is made past the end.
            if (presenter.repository.canLoadMore()) {
                presenter.repository.loadMore();
                ((UserFollowFragment) presenter.view).adapter.setLoading(true);
            } else {
                UserFollowFragment followView = (UserFollowFragment) presenter.view;
                followView.adapter.setLoading(false);
                followView.endlessScrollListener.stopLoading();
            }
        } else {
            fragment.adapter.setLoading(false);
            fragment.endlessScrollListener.stopLoading();
        }
    }
}
