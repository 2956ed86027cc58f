/*
 * Handles a back tap by first posting an Event of ThetaKeyProvider and true on EventBus, then
 * popping the activity's fragment back stack. The pop is skipped if no activity is attached, but
 * the event has already been posted.
 */
package app.drawer.ui

import android.view.View
import app.actions.api.ThetaKeyProvider
import app.events.Event
import app.events.EventBus
import com.application.zomato.user.drawer.DrawerFragment

class DrawerBackClickListener(private val drawerFragment: DrawerFragment) : View.OnClickListener {

    override fun onClick(v: View) {

        EventBus.post(
            Event(
                ThetaKeyProvider,
                true
            )
        )

        drawerFragment.activity?.supportFragmentManager?.popBackStack()

    }
}
