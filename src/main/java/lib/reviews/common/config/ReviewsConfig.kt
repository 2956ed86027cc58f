package lib.reviews.common.config

/**
 * The reviews module's set-up, given by the app when it turns the module on; null until then, and
 * the feedback page sends its review analytics only once it is set.
 */
class ReviewsConfig {
    companion object {
        @JvmStatic
        var instance: ReviewsConfig? = null
    }
}
