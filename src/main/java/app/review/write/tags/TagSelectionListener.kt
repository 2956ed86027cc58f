/*
 * Adds text-clear, keyboard and tag-limit callbacks, which TagSelectionView handles itself.
 */
package app.review.write.tags

interface TagSelectionListener : TagSelectionInteraction {
    fun onTextCleared()
    fun onKeyboardToggled(show: Boolean)
    fun onMaxTagsReached(maxTags: Int)
}
