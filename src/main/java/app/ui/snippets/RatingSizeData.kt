package app.ui.snippets

/**
 * Snippet data that exposes ratingSize to the views and helpers that read it.
 */
interface RatingSizeData {
    var ratingSize: String
}
