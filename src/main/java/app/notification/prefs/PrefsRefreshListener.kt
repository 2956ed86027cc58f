/*
 * Declares one callback, onRefresh, with no arguments or result.
 */
package app.notification.prefs

interface PrefsRefreshListener {

    fun onRefresh()
}
