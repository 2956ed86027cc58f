package core.ui.kit.common.rating

/**
 * How a row of rating snippets is drawn: [ratingSize] is the size name handed to the rating
 * items (null: the items' own size).
 */
data class RatingSnippetConfig(val ratingSize: String? = null) {
    companion object {
        @JvmField
        val DEFAULT_CONFIG = RatingSnippetConfig()
    }
}
