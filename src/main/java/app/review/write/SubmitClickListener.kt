/*
 * Handles a submit click, but only while the network is connected: it clears the view model's
 * submitting flag and marks an empty review when the rating is 0. It then calls the limit-error
 * listener and applies discount offers to the draft session.
 */
package app.review.write

import android.view.View
import app.auth.token.NetworkUtils

class SubmitClickListener(private val reviewFragment: WriteReviewViewModel) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (NetworkUtils.isNetworkConnected()) {
            reviewFragment.setSubmitting(false)
            reviewFragment.setHasEmptyReviews(reviewFragment.ratingValue == 0)
            reviewFragment.writeReviewListener?.getLimitErrorMessage(true)
            reviewFragment.draftSession?.applyDiscountOffers(
                    reviewFragment.ratingValue,
                    reviewFragment.experienceType)
        }
    }
}
