/*
 * Shows one follow list in a recycler view, with paged loading, an empty or error state and
 * in-place edits. onCreateView builds the layout, adapter and endless-scroll listener.
 * onActivityCreated then picks a request kind from the type argument and wraps it in a presenter,
 * which asks for page 0 when the device is online. showProgress, showEmptyState and toggleContent
 * switch what is visible, while the item methods match rows by userId, and prependData skips users
 * already listed. onDestroy cancels a running call and cuts the links between request, presenter
 * and fragment.
 */
package com.application.zomato.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.baseClasses.BaseFragment;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import payments.zomato.ui.android.sexyadapter.SexyAdapter;

import app.auth.token.NetworkUtils;
import app.resources3.ResourceUtils;
import userlogin.events.ClickListener;
import app.lib.ui.common.drawables.EmptyStateImages;
import app.ui.recyclerview.EndlessScrollListener;
import app.main.core.common.views.layouts.FollowLayout;
import app.upload.store.Disposer;
import app.user.profile.edit.EmptyMarker;
import app.main.core.user.FollowRequest;
import app.main.core.user.SpecialFollowRequest;
import app.main.core.user.StandardFollowRequest;
import app.main.core.user.UserFollowAdapter;
import app.user.profile.edit.UserFollowEmptyClickListener;
import app.user.profile.edit.UserFollowEndlessScrollListener;
import app.user.profile.edit.UserFollowFragmentListener;
import app.main.core.user.UserFollowPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserFollowFragment extends BaseFragment implements EmptyMarker {
    public static final String TAG = UserFollowFragment.class.getSimpleName();
    public UserFollowAdapter adapter;
    public FollowLayout binding;
    /**
     * Set by newInstance rather than from the arguments, so a fragment the system re-creates from
     * its arguments starts with null callbacks. Cleared in onDestroy.
     */
    public FollowListCallbacks callbacks;
    public UserFollowPresenter presenter;
    public RecyclerView recyclerView;
    public EndlessScrollListener endlessScrollListener;
    /**
     * Read from the type argument in onActivityCreated. Types 4 and 5 use the special request, and
     * type 5 also gets its own empty state.
     */
    public int tabType;

    public interface FollowListener {
        void onRefresh();

        void onTabSelected(int i);

        void onRetry();
    }

    /** What a follow list asks of its page: find foodies, its empty state's action, and its count once loaded. */
    public interface FollowListCallbacks {
        void onFindFoodiesClicked();

        void onCountLoaded(int count);

        void onEmptyActionClicked();
    }

    public static UserFollowFragment newInstance(Bundle bundle, FollowListCallbacks followListener) {
        UserFollowFragment userFollowFragment = new UserFollowFragment();
        userFollowFragment.setArguments(bundle);
        userFollowFragment.callbacks = followListener;
        return userFollowFragment;
    }

    /**
     * true shows the list and turns loading on; false hides the list. The empty view is set to
     * type 1 either way.
     */
    public void showProgress(boolean show) {
        this.binding.recyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
        this.binding.emptyView.setNoContentViewType(1);
        this.binding.setLoading(show);
    }

    /**
     * Clears the progress and empty states, inserts the row at the top only when no listed item
     * has the same userId, and scrolls to the top in both cases. Every adapter item is cast to
     * UserListRecyclerViewData, so the adapter must hold only that type.
     */
    public void prependData(UserListRecyclerViewData userListRecyclerViewData) {
        showProgress(false);
        showEmptyState(false, false);
        toggleContent(true);
        SexyAdapter sexyAdapter = this.adapter;
        Iterator<CustomRecyclerViewData> iterator = sexyAdapter.getItems().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                sexyAdapter.addItem(0, userListRecyclerViewData);
                break;
            }
            // The user is already listed, so nothing is added
            if (((UserListRecyclerViewData) iterator.next()).userId == userListRecyclerViewData.userId) {
                break;
            }
        }
        this.recyclerView.scrollToPosition(0);
    }

    /**
     * Removes only the first match, and an unknown id leaves the list unchanged. Breaking right
     * after the removal stops the loop from indexing past the now shorter list.
     */
    public void removeItemById(int userId) {
        SexyAdapter sexyAdapter = this.adapter;
        int size = sexyAdapter.getItems().size();
        for (int index = 0; index < size; index++) {
            if (((UserListRecyclerViewData) sexyAdapter.getItems().get(index)).userId == userId) {
                sexyAdapter.removeItem(index);
                break;
            }
        }
    }

    /**
     * Type 5 shows the empty-favourites image and message and returns before any action-button
     * handling. Other types show the error image, and contentUnavailable picks both the message
     * and the button label: true gives content-unavailable with try again, false gives the network
     * error with update location. The button appears only when show is true, and its listener
     * receives the same flag.
     */
    public void showEmptyState(boolean show, boolean contentUnavailable) {
        this.binding.recyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
        this.binding.setLoading(show);
        this.binding.emptyView.setNoContentViewType(-1);
        this.binding.emptyView.resetState();
        if (this.tabType == 5) {
            this.binding.emptyView.setImageDrawable(EmptyStateImages.emptyImage);
            this.binding.emptyView.setMessage(ResourceUtils.string(R.string.empty_favourites_text));
            return;
        }
        this.binding.emptyView.setImageDrawable(EmptyStateImages.errorImage);
        this.binding.emptyView.setMessage(ResourceUtils.string(contentUnavailable ? R.string.content_unavailable_error : R.string.network_or_server_error));
        if (show) {
            this.binding.emptyView.showActionButton(ResourceUtils.string(contentUnavailable ? R.string.try_again : R.string.update_location), new UserFollowEmptyClickListener(this, contentUnavailable));
        } else {
            this.binding.emptyView.hideActionButton();
        }
    }

    /**
     * The list and its content container are shown or hidden together.
     */
    public void toggleContent(boolean show) {
        this.binding.recyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
        this.binding.contentLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies only the verification flag, follower count and follow status onto the existing row
     * with the same userId, then redraws that row; name and image stay as they were. If no row
     * matches, nothing happens.
     */
    public void updateItem(UserListRecyclerViewData userListRecyclerViewData) {
        UserFollowAdapter userFollowAdapter = this.adapter;
        int size = userFollowAdapter.getItems().size();
        int index = 0;
        while (index < size) {
            UserListRecyclerViewData item = (UserListRecyclerViewData) userFollowAdapter.getItems().get(index);
            if (item.userId != userListRecyclerViewData.userId) {
                index++;
                continue;
            }
            item.isVerified = userListRecyclerViewData.isVerified;
            item.followersCount = userListRecyclerViewData.followersCount;
            item.followStatus = userListRecyclerViewData.followStatus;
            userFollowAdapter.notifyItemChanged(index);
            break;
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle arguments = getArguments();
        FollowRequest followRequest = null;
        if (arguments != null) {
            // getInt gives 0 when type is missing, which leads to the standard request.
            this.tabType = arguments.getInt("type");
            if (this.tabType == 4 || this.tabType == 5) {
                followRequest = new SpecialFollowRequest(getArguments());
            }
        }
        // Without arguments, or for any type other than 4 or 5, the standard request is used.
        if (followRequest == null) {
            followRequest = new StandardFollowRequest(getArguments());
        }
        UserFollowPresenter userFollowPresenter = new UserFollowPresenter(this, followRequest);
        this.presenter = userFollowPresenter;
        // When online, the content is shown and page 0 is requested. When offline, only
        // showProgress(true) runs, and nothing is requested until the empty view's refresh is
        // tapped.
        if (NetworkUtils.isNetworkAvailable(((UserFollowFragment) userFollowPresenter.view).getContext())) {
            ((UserFollowFragment) userFollowPresenter.view).toggleContent(true);
            userFollowPresenter.request.loadData(0);
            return;
        }
        ((UserFollowFragment) userFollowPresenter.view).showProgress(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.follow_view, viewGroup, false);
        this.binding = new FollowLayout(inflate.findViewById(R.id.binding_facet));
        // Does nothing before onActivityCreated has made the presenter, or while offline.
        // Otherwise it empties the adapter's list in place, creating it if it is null, so the
        // reload from page 0 starts from no rows.
        this.binding.emptyView.setOnRefreshClickListener(new ClickListener() {
            @Override
            public void onClick(View view) {
                UserFollowFragment userFollowFragment = UserFollowFragment.this;
                if (userFollowFragment.presenter != null && NetworkUtils.isNetworkAvailable(userFollowFragment.getContext())) {
                    UserFollowPresenter userFollowPresenter = UserFollowFragment.this.presenter;
                    ((UserFollowFragment) userFollowPresenter.view).showProgress(false);
                    ((UserFollowFragment) userFollowPresenter.view).toggleContent(true);
                    UserFollowAdapter userFollowAdapter = ((UserFollowFragment) userFollowPresenter.view).adapter;
                    List<CustomRecyclerViewData> items = userFollowAdapter.items;
                    if (items == null) {
                        userFollowAdapter.items = new ArrayList<>();
                    } else {
                        items.clear();
                        userFollowAdapter.notifyDataSetChanged();
                    }
                    userFollowPresenter.request.loadData(0);
                }
            }
        });
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);
        RecyclerView followList = this.recyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        followList.setLayoutManager(linearLayoutManager);
        UserFollowFragmentListener userFollowFragmentListener = new UserFollowFragmentListener(this);
        this.adapter = new UserFollowAdapter(userFollowFragmentListener);
        this.recyclerView.setAdapter(this.adapter);
        // The scroll listener shares the list's layout manager and is kept in a field as well as
        // attached to the list.
        UserFollowEndlessScrollListener endlessScrollListener = new UserFollowEndlessScrollListener(this, linearLayoutManager, 9);
        this.endlessScrollListener = endlessScrollListener;
        this.recyclerView.addOnScrollListener(endlessScrollListener);
        return inflate;
    }

    /**
     * Assumes onActivityCreated already created the presenter. The call is cancelled only when it
     * exists and isExecuted() returns true. Afterwards the references are cleared, so a late response finds
     * no callback or view.
     */
    @Override
    public void onDestroy() {
        UserFollowPresenter userFollowPresenter = this.presenter;
        FollowRequest followRequest = userFollowPresenter.request;
        retrofit2.Call<?> apiCall = followRequest.apiCall;
        if (apiCall != null && apiCall.isExecuted()) {
            followRequest.apiCall.cancel();
        }
        // Once the request's callback, the presenter's request and view, and this fragment's
        // callbacks and presenter are cleared, none of these objects still points at the destroyed
        // fragment or at one another.
        Disposer.release(followRequest);
        followRequest.callback = null;
        userFollowPresenter.request = null;
        userFollowPresenter.view = null;
        this.callbacks = null;
        this.presenter = null;
        super.onDestroy();
    }
}
