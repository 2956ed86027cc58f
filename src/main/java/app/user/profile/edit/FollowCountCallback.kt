/*
 * Handles the response to the tab 5 request made by PostReviewViewModel. It copies eligibility,
 * the total count and the follow list into that view model, then tells the view model's callback
 * to show the error, empty or data state.
 */
package app.user.profile.edit

import f.b.g.g.livedata.ApiCallback
import app.main.core.user.network.FollowCountResponse
import com.zomato.zdatakit.userModals.Follow
import retrofit2.Call
import retrofit2.Response

class FollowCountCallback(private val viewModel: PostReviewViewModel) : ApiCallback<FollowCountResponse>() {
    /**
     * A failure only shows the error state and leaves the view model's fields unchanged.
     */
    override fun onFailureImpl(call: Call<FollowCountResponse>, throwable: Throwable) {
        viewModel.callback?.showError()
    }

    public override fun onResponseImpl(
        call: Call<FollowCountResponse>,
        response: Response<FollowCountResponse>,
    ) {
        var callback = viewModel.callback
        // When no callback is set, nothing is updated, not even the view model fields.
        if (callback != null) {
            val data: FollowCountResponse? = response.body()
            // Eligibility is true only when the body reports exactly 1; a missing body gives false
            // and a total count of 0.
            viewModel.reviewEligible = data?.eligibility == 1
            viewModel.totalCount = data?.totalCount ?: 0
            val follows: MutableList<Follow>? = data?.follows
            if (follows == null) {
                callback!!.showError()
            } else {
                viewModel.followCount = follows.size
                // An empty list shows the empty state without replacing followList, which keeps
                // any earlier list.
                if (viewModel.followCount == 0) {
                    callback!!.showEmpty()
                } else {
                    viewModel.followList = follows
                    callback!!.showData()
                }
            }
        }
    }
}
