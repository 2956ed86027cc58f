package app.snippets.rating

/** Told whenever the user selects or clears one of a rating's reason tags. */
interface RatingSnippetContract {
    fun onTagSelectionChanged()
}
