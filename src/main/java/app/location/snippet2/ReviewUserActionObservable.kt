package app.location.snippet2

/** One per app: the feed pages that show a user's reviews share it. */
class ReviewUserActionObservable private constructor() {
    companion object {
        private val instance = ReviewUserActionObservable()

        @JvmStatic
        fun getInstance(): ReviewUserActionObservable = instance
    }
}
