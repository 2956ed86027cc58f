/*
 * Fetches one page of suggested foodies or likers and sorts the result into three cases. A failed
 * or unreadable page goes to onLoadFailed, an empty page goes to onEmpty, and a non-empty page
 * goes to onDataLoaded. When a page lands, this object's users are replaced with that page and
 * offset moves past it.
 */
package app.main.core.user;

import android.os.Bundle;

import app.auth.token.NetworkUtils;
import app.main.core.user.network.FollowListResponse;

import f.b.g.g.livedata.ApiCallback;

/** The foodies suggested to follow (type 4) or the users who liked something (type 5), a page at a time. */
public class SpecialFollowRequest extends FollowRequest {

    public SpecialFollowRequest(Bundle arguments) {
        super(arguments);
    }

    @Override
    public void loadData(int offset) {
        // An offset of 0 starts the list again, so the paging position resets before the request.
        if (offset == 0) this.offset = 0;
        ApiCallback<FollowListResponse> pageCallback = new ApiCallback<FollowListResponse>() {
            @Override
            public void onFailureImpl(retrofit2.Call<FollowListResponse> call, Throwable t) {
                if (presenter != null) presenter.onLoadFailed();
            }

            @Override
            public void onResponseImpl(retrofit2.Call<FollowListResponse> call, retrofit2.Response<FollowListResponse> response) {
                // If no presenter is attached, a late answer is dropped.
                if (presenter == null) return;
                FollowListResponse page = response.body();
                if (page == null || page.getFollows() == null) {
                    presenter.onLoadFailed();
                } else if (page.getFollows().isEmpty()) {
                    presenter.onEmpty();
                } else {
                    totalCount = page.getTotalCount();
                    users = page.getFollows();
                    // The outer class must be named here: a bare offset would mean the captured
                    // parameter. Example: offset 0 and a page of 10 users leave offset at 10.
                    SpecialFollowRequest.this.offset += users.size();
                    presenter.onDataLoaded();
                }
            }
        };
        callback = pageCallback;
        // type goes out as the "type" query, offset as "start" and PAGE_SIZE as "count".
        retrofit2.Call<FollowListResponse> call = api.getFoodies(type, offset, PAGE_SIZE, NetworkUtils.getVersionMap());
        apiCall = call;
        call.enqueue(pageCallback);
    }
}
