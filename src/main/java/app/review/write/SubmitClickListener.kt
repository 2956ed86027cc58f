package app.review.write

import android.view.View
import app.http.utils.NetworkUtils

class SubmitClickListener(private val reviewFragment: WriteReviewViewModel) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Offline clicks are dropped, not queued.
        if (NetworkUtils.isNetworkConnected()) {
            reviewFragment.isSubmitting = false
            // A rating of zero counts as an empty review.
            reviewFragment.isHasEmptyReviews = reviewFragment.ratingValue == 0
            reviewFragment.writeReviewListener?.onPageLoading(true)
            reviewFragment.draftSession?.fetchPageData(
                    reviewFragment.ratingValue,
                    reviewFragment.experienceType)
        }
    }
}
