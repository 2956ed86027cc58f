/*
 * Shows each emitted AlertData through PopupManager.showAlertData, only while the fragment is
 * added and its activity exists and is neither finishing nor destroyed.
 */
package app.wallet.dashboard.ui

import androidx.lifecycle.Observer
import app.actions.api.PopupManager
import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardFragment
import com.zomato.ui.atomiclib.data.AlertData

class AlertObserver<T>(private val fragment: EvlaVikDashboardFragment) : Observer<T> {
    override fun onChanged(changedData: T) {
        val data = changedData as AlertData?
        (if (fragment.isAdded) fragment else null)?.let {
            val activity = it.activity
            // A value arriving while these checks fail is dropped; a null one that passes them
            // throws at data!!.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed)
                PopupManager.showAlertData(
                    fragment.context,
                    fragment.activity,
                    data!!,
                    null)
        }
    }
}
