/*
 * Forwards drawer events from the home activity's drawer layout to local broadcast receivers. Each
 * event is sent on the "DrawerFragment" action, with "DrawerOpened" or "DrawerClosed" under the
 * "DrawerState" extra.
 */
package app.tabbed.home

import android.content.Intent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.application.zomato.tabbed.home.HomeActivity

/**
 *  Broadcasts current state of Drawer using LocalBroadcastManager
 */
class DrawerStateListener(val activity: HomeActivity) : DrawerLayout.SimpleDrawerListener() {
    /**
     * Only the fully opened and fully closed states are broadcast; slide and state-change
     * callbacks keep the SimpleDrawerListener defaults.
     */
    override fun onDrawerOpened(drawerView: View) {
        Intent("DrawerFragment").apply {
            putExtra("DrawerState", "DrawerOpened")
            LocalBroadcastManager.getInstance(activity).sendBroadcast(this)
        }
    }

    override fun onDrawerClosed(drawerView: View) {
        Intent("DrawerFragment").apply {
            putExtra("DrawerState", "DrawerClosed")
            LocalBroadcastManager.getInstance(activity).sendBroadcast(this)
        }
    }
}
