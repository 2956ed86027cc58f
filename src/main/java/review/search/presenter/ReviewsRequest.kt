/*
 * Holds the inputs of a review search for one restaurant and passes results to a ReviewsListener.
 * It forwards every ResMenuSharedModel member to the given instance. As a CartScreenCallback, it
 * turns payment completion into a loading-started signal, a failure into onError and a success
 * into onReviewsLoaded. ReviewsResponseCallback reaches the same listener through the listener
 * property.
 */
package review.search.presenter

import android.os.Bundle
import app.cart.payment.CartScreenCallback
import com.library.zomato.ordering.data.ReviewApiResponseModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import core.menu.shared.ResMenuSharedModel
import review.search.network.ReviewsApi

class ReviewsRequest(val resId: Int, val args: Bundle?, val listener: ReviewsListener, val resMenuSharedModel: ResMenuSharedModel) : ResMenuSharedModel by resMenuSharedModel, CartScreenCallback {
    /**
     * Each ReviewsRequest creates its own service instance.
     */
    val api: ReviewsApi = RetrofitHelper.createService(ReviewsApi::class.java)

    interface ReviewsListener {
        fun onReviewsLoaded(response: ReviewApiResponseModel)
        fun onLoadingStarted()
        fun onError()
    }

    /**
     * This only notifies the listener; nothing here sends a request.
     */
    override fun onPaymentComplete() {
        listener.onLoadingStarted()
    }

    override fun onFailure(t: Throwable?) {
        listener.onError()
    }

    /**
     * For a response of any other type, the listener is not called at all.
     */
    override fun onSuccess(response: Any?) {
        if (response is ReviewApiResponseModel) {
            listener.onReviewsLoaded(response)
        }
    }

    companion object
}
