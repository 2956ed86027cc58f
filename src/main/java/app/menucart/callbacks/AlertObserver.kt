/*
 * Shows each non-null alert emitted by an observed LiveData as a dialog on the menu fragment's
 * activity. An alert is shown only while that activity can still host a dialog.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.lib.data.action.AlertActionData
import androidx.lifecycle.Observer

class AlertObserver(val fragment: MenuFragment) : Observer<AlertActionData?> {
    override fun onChanged(t: AlertActionData?) {
        t?.let {
            // All of these checks must pass before the activity is used: the fragment is attached,
            // and its activity exists and is neither finishing nor destroyed. If any check fails,
            // the alert is dropped rather than queued.
            if (fragment != null && fragment.isAdded && fragment.activity != null &&
                !fragment.activity!!.isFinishing && !fragment.activity!!.isDestroyed
            ) {
                // The empty lambda means no extra code runs through that argument.
                DineUtils.showAlert(
                    fragment.activity!!,
                    t,
                    {}
                )
            }
        }
    }
}
