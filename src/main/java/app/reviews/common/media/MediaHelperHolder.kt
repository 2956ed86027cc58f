package app.reviews.common.media

import app.reviews.media.ReviewMediaHelper

/** Holds the media helper the review pages use. */
object MediaHelperHolder {
    @JvmStatic
    var helper: ReviewMediaHelper = ReviewMediaHelper()
}
