/*
 * Handles the two buttons of an order-changed alert dialog. Positive reopens the menu for resId
 * with the preferred mode and finishes the current activity. Negative forwards an event asking for
 * a restaurant search that excludes resId. Both dismiss the dialog first while the activity is
 * alive, and both always notify the optional callback afterwards, even when the activity is null
 * or destroyed.
 */
package app.menucart.callbacks

import android.app.Activity
import android.os.Bundle
import app.actions.api.OrderUtils
import app.navigation.ActionHandlers
import app.utils.ActivityUtils
import app.ui.dialog.AlertDialogBuilder

class CustomDialogListener(private val activity: Activity?, private val resId: Int, private val callback: DialogActionCallback?, private val preferredMode: String?) : AlertDialogBuilder.DialogActionListener {

    override fun onPositiveClick(customDialog: AlertDialogBuilder) {
        if (!ActivityUtils.isActivityDestroyed(activity)) {
            customDialog.dismiss()
        }

        activity?.let { context ->
            if (!ActivityUtils.isActivityDestroyed(context)) {
                // The Flow and MenuPageSource extras mark this navigation as coming from the
                // order-changed dialog.
                val bundle = Bundle()
                bundle.putInt("res_id", resId)
                bundle.putString("preferred_mode", preferredMode)
                bundle.putString("Flow", "OrderChanged")
                bundle.putString("MenuPageSource", "Order_Changed_Dialog")
                ActionHandlers.activityNavigator?.openMenuCart(context, bundle)
                // The activity is finished even when activityNavigator is null and no menu opens.
                context.finish()
            }
        }

        callback?.onPositiveAction()
    }

    override fun onNegativeClick(customDialog: AlertDialogBuilder) {
        if (!ActivityUtils.isActivityDestroyed(activity)) {
            customDialog.dismiss()
        }

        activity?.let { context ->
            if (!ActivityUtils.isActivityDestroyed(context)) {
                val bundle = Bundle()
                // Unlike the positive path, this one leaves the current activity open.
                bundle.putBoolean("searchRestaurants", true)
                bundle.putInt("BUNDLE_KEY_EXCLUDED_RESID", resId)
                OrderUtils.forwardActivityEvent(context, bundle)
            }
        }

        callback?.onNegativeAction()
    }
}
