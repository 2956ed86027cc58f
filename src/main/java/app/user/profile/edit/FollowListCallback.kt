/*
 * Handles the tab 4 follow list response. It stores the list's size and the list on
 * PostReviewViewModel and asks the view model's callback for the matching error, empty or data
 * state.
 */
package app.user.profile.edit

import f.b.g.g.livedata.ApiCallback
import app.main.core.user.network.FollowListResponse
import com.zomato.zdatakit.userModals.Follow
import retrofit2.Call
import retrofit2.Response

class FollowListCallback(private val viewModel: PostReviewViewModel) : ApiCallback<FollowListResponse>() {
    override fun onFailureImpl(call: Call<FollowListResponse>, throwable: Throwable) {
        viewModel.callback?.showError()
    }

    public override fun onResponseImpl(
        call: Call<FollowListResponse>,
        response: Response<FollowListResponse>,
    ) {
        val callback = viewModel.callback
        if (callback != null) {
            val data = response.body()
            val list: MutableList<Follow>? = data?.follows
            // also runs its block only for a non-null list and returns that list, so the null
            // comparison is true, and the error shown, only when the body or its follows are
            // missing. Example: an empty list sets followCount to 0 and shows the empty state,
            // never the error.
            if  (list?.also {
                    viewModel.followCount = it.size
                    if (viewModel.followCount == 0) {
                        callback.showEmpty()
                    } else {
                        viewModel.followList = it
                        callback.showData()
                    }
                } == null
            ) {
                callback.showError()
            }
        }
    }
}
