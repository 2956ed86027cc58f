/*
 * Declares the LiveData a drawer view reads (texts, counts, avatar, footer, version badge) and its
 * refresh and logout actions.
 */
package app.drawer.ui

import androidx.lifecycle.LiveData

interface DrawerViewContract {
    val title: LiveData<String?>

    val subtitle: LiveData<String?>

    val badgeCount: LiveData<Int?>

    val unreadCount: LiveData<Int?>

    val avatarUrl: LiveData<String?>

    fun onRefresh()

    fun onLogout()

    val footerText: LiveData<String?>

    val versionBadge: LiveData<Int?>
}
