/*
 * Handles the response that loads a user's following list into UserFollowRepository and reports
 * the outcome to its presenter: load failed, empty, or data loaded. When no presenter is attached,
 * both paths do nothing.
 */
package app.user.profile.edit;

import com.application.zomato.data.User;
import app.main.core.user.UserFollowPresenter;

import f.b.g.g.livedata.ApiCallback;

public class FollowingCountCallback extends ApiCallback<User> {

    public final UserFollowRepository repository;

    public FollowingCountCallback(UserFollowRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailureImpl(retrofit2.Call<User> call, Throwable t) {
        UserFollowPresenter presenter = repository.presenter;
        if (presenter != null) {
            presenter.onLoadFailed();
        }
    }

    @Override
    public void onResponseImpl(retrofit2.Call<User> call, retrofit2.Response<User> response) {
        UserFollowRepository repository = this.repository;
        UserFollowPresenter presenter = repository.presenter;
        if (presenter != null) {
            User user = response.body();
            if (user != null) {
                // The total comes from the following count, not the list size, so it can exceed
                // the page received.
                repository.totalCount = user.getFollowingCount();
                // A count of 0 ends in onEmpty without touching users or offset.
                if (user.getFollowingCount() == 0) {
                    presenter.onEmpty();
                } else {
                    // users is replaced by this page, not appended to.
                    repository.users = user.get_following();
                    // Example: offset 0 and a 20-item page give offset 20.
                    repository.offset += repository.users.size();
                    presenter.onDataLoaded();
                }
            } else {
                presenter.onLoadFailed();
            }
        }
    }
}
