/*
 * Chooses a follow-list request by type and sends it from the given offset. Type 2 is read by
 * FollowingCountCallback. Type 3 asks for mutual followers, and any other type asks for followers.
 * The replies to these last two are read by FollowersCallback, which fills users, totalCount and
 * offset and then tells the presenter the result.
 */
package app.main.core.user;

import android.os.Bundle;

import app.auth.token.NetworkUtils;
import app.user.profile.edit.FollowingCountCallback;
import com.application.zomato.data.User;

import f.b.g.g.livedata.ApiCallback;

/**
 * A user's followers (type 1), the users they follow (type 2) or the followers they share with the
 * signed-in user (type 3), a page at a time from the user's details.
 */
public class StandardFollowRequest extends FollowRequest {

    public StandardFollowRequest(Bundle arguments) {
        super(arguments);
    }

    @Override
    public void loadData(int offset) {
        // An offset of 0 resets paging, so a reload starts from the first page.
        if (offset == 0) this.offset = 0;
        if (type == 2) {
            // The following list is read by its own callback, which gets this request so it can
            // fill the same fields.
            FollowingCountCallback following = new FollowingCountCallback(this);
            callback = following;
            retrofit2.Call<User> call = api.getFollowing(userId, offset, PAGE_SIZE, NetworkUtils.getVersionMap());
            apiCall = call;
            call.enqueue(following);
            return;
        }
        // This branch covers type 3 and every type other than 2, including 0 when the page had no
        // arguments.
        FollowersCallback followers = new FollowersCallback();
        callback = followers;
        // Only the endpoint differs between the two branches; both replies are read the same way.
        retrofit2.Call<User> call = type == 3
                ? api.getMutualFollowers(userId, offset, PAGE_SIZE, NetworkUtils.getVersionMap())
                : api.getFollowers(userId, offset, PAGE_SIZE, NetworkUtils.getVersionMap());
        apiCall = call;
        call.enqueue(followers);
    }

    /** A page of followers, as FollowingCountCallback reads a page of the users followed. */
    public class FollowersCallback extends ApiCallback<User> {
        @Override
        public void onFailureImpl(retrofit2.Call<User> call, Throwable t) {
            if (presenter != null) presenter.onLoadFailed();
        }

        @Override
        public void onResponseImpl(retrofit2.Call<User> call, retrofit2.Response<User> response) {
            if (presenter == null) return;
            User user = response.body();
            if (user == null) {
                presenter.onLoadFailed();
                return;
            }
            // The total comes from the user's follower count even for mutual followers. A count of
            // 0, or no list at all, counts as empty even if other fields are present.
            totalCount = user.getFollowersCount();
            if (totalCount == 0 || user.get_followers() == null) {
                presenter.onEmpty();
            } else {
                users = user.get_followers();
                // The offset moves forward by the page size, so the next loadData call asks for
                // the users after these.
                offset += users.size();
                presenter.onDataLoaded();
            }
        }
    }
}
