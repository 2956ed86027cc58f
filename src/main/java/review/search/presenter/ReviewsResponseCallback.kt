/*
 * Retrofit callback that turns the result of a review call into exactly one call on the request's
 * listener.
 */
package review.search.presenter

import com.library.zomato.ordering.data.ReviewApiResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReviewsResponseCallback(val request: ReviewsRequest) : Callback<ReviewApiResponseModel> {
    /**
     * Network and parsing failures, and cancelled calls, end here and are reported as errors.
     */
    override fun onFailure(call: Call<ReviewApiResponseModel>, t: Throwable) {
        request.listener.onError()
    }

    override fun onResponse(call: Call<ReviewApiResponseModel>, response: Response<ReviewApiResponseModel>) {
        // Only a 2xx status with a non-null body counts as loaded. A 2xx with no body, or any
        // other status, falls through to onError.
        if (response.isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null) {
                request.listener.onReviewsLoaded(responseBody)
                return
            }
        }
        request.listener.onError()
    }
}
