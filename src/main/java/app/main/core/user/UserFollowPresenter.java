package app.main.core.user;

import com.application.zomato.user.UserFollowFragment;
import com.application.zomato.user.UserListRecyclerViewData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.zdatakit.userModals.Follow;
import com.zomato.zdatakit.userModals.UserCompact;

import app.user.profile.edit.EmptyMarker;
import app.user.profile.edit.UserFollowRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Between a follow list page and its requests: each landed page becomes the list's rows (after the
 * rows already shown); an empty list shows the empty state, a failed page the error state.
 */
public class UserFollowPresenter {
    public EmptyMarker view;
    public FollowRequest request;
    public UserFollowRepository repository;

    public UserFollowPresenter(EmptyMarker view, FollowRequest request) {
        this.view = view;
        this.request = request;
        this.repository = request;
        request.presenter = this;
    }

    public void onDataLoaded() {
        UserFollowFragment fragment = (UserFollowFragment) view;
        if (fragment == null) return;
        fragment.showProgress(false);
        fragment.showEmptyState(false, false);
        fragment.toggleContent(true);
        List<CustomRecyclerViewData> rows = new ArrayList<>();
        for (Follow follow : repository.users) {
            UserCompact user = follow.getUser();
            if (user == null) continue;
            rows.add(new UserListRecyclerViewData(user.getId(), user.get_name(), follow.isFollowing() ? 1 : 0,
                    user.getFollowersCount(), false, null));
        }
        UserFollowAdapter adapter = fragment.adapter;
        adapter.setLoading(false);
        int start = adapter.items.size();
        adapter.items.addAll(rows);
        adapter.notifyItemRangeInserted(start, rows.size());
        if (!repository.canLoadMore()) fragment.endlessScrollListener.stopLoading();
    }

    /** The list has no one in it: the empty state (nothing to show, with a try-again button). */
    public void onEmpty() {
        UserFollowFragment fragment = (UserFollowFragment) view;
        if (fragment == null) return;
        fragment.adapter.setLoading(false);
        if (fragment.adapter.getItemCount() > 0) {
            fragment.endlessScrollListener.stopLoading();
            return;
        }
        fragment.showEmptyState(true, true);
    }

    /** The page could not be had: the error state, unless rows are already shown. */
    public void onLoadFailed() {
        UserFollowFragment fragment = (UserFollowFragment) view;
        if (fragment == null) return;
        fragment.adapter.setLoading(false);
        if (fragment.adapter.items.isEmpty()) fragment.showEmptyState(true, false);
    }
}
