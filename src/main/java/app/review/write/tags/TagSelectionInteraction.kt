/*
 * Callbacks a TagSelectionView forwards to its host: text changes, tag and tag-search requests,
 * input focus, and the end of an interaction.
 */
package app.review.write.tags

interface TagSelectionInteraction {
    fun onTextChanged(text: String)
    fun onTagRequested(question: String, type: String, tagId: Int, tagText: String)
    fun onTagSearchRequested(question: String, tagName: String, replaceExisting: Boolean, searchText: String
                             , tagId: Int, type: String)

    fun onInteractionEnd()
    fun onTagInputFocused(tagSelectionView: TagSelectionView)
}
