/*
 * Callbacks for the home key and recent-apps key, raised by SystemDialogWatcher.
 */
package app.crystal.snippets.support

interface HomeKeyListener {
    fun onRecentAppsPressed()
    fun onHomeKeyPressed()
}
