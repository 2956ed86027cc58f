/*
 * Selects the layout's currentSelectedIdx tab if it is not already selected. An index of -1 or out
 * of range finds no tab, and an IllegalArgumentException is only logged.
 */
package app.snippet.tab

import app.ui.json.holder.JsonHolder

class TabReselectRunnable(private val tabLayout: BaseMellaVioLayout): Runnable {

    override fun run() {
        try {
            if (tabLayout.selectedTabPosition != tabLayout.currentSelectedIdx) {
                tabLayout.getTabAt(tabLayout.currentSelectedIdx)?.select()
            }
        } catch (e: IllegalArgumentException) {
            JsonHolder.helper?.logError(e)
        }
    }
}
