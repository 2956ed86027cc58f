/*
 * Handles a retry tap by showing the drawer fragment's loader; the tapped view is not used.
 */
package app.drawer.ui

import android.view.View
import userlogin.events.ClickListener
import com.application.zomato.user.drawer.DrawerFragment

class DrawerRetryClickListener(private val fragment: DrawerFragment) : ClickListener {
    override fun onClick(v: View) {
        fragment.showLoader()
    }
}
