/*
 * Callbacks a story page receives for settling, story changes, pausing and visibility.
 */
package app.aldanor

interface ZStoryPageCallbacks {
    fun onPageSettled()
    fun onStoryChanged()
    fun onStoryPaused()
    fun onVisibilityChanged(visible: Boolean)
}
