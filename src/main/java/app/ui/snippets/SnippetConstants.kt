package app.ui.snippets

/**
 * Rating sizes res cards draw their rating block in.
 */
object SnippetConstants {
    const val DEFAULT_RATING_SIZE = "medium"
    const val RES_CARD_RATING_SIZE = "large"
    /** Size the feedback page draws its rating tags in. */
    const val ratingType = DEFAULT_RATING_SIZE
    /** Size a feed post draws its rating in. */
    const val ratingSnippetConfig = DEFAULT_RATING_SIZE
}
