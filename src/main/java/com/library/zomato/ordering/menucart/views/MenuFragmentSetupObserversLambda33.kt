/*
 * Routes each GoldActionWithTrackingData by the type of its nested action data. A
 * GenericDialogData is shown as a GenericSnippetDialogFragment in the fragment's child fragment
 * manager. Any other action, including a null one, goes to GoldActionHandler together with the
 * fragment's context and view model.
 */
package com.library.zomato.ordering.menucart.views

import app.brivenor.GoldActionHandler
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import kotlin.jvm.internal.Lambda

internal class MenuFragmentSetupObserversLambda33(private val menuFragment: MenuFragment) :
    Lambda<Unit>(1), (GoldActionWithTrackingData) -> Unit {
    override fun invoke(it: GoldActionWithTrackingData) {
        val actionData = it.data?.actionItemData?.actionData
        if (actionData is GenericDialogData) {
            // The dialog path needs the fragment to be added and its activity to exist; otherwise
            // the event is dropped without falling back to GoldActionHandler.
            val fragment = if (menuFragment.isAdded) menuFragment else null
            val activity = fragment?.activity
            if (activity != null) {
                // Only show the dialog on a live activity and when it is not already shown
                val liveActivity = if (!activity.isFinishing && !activity.isDestroyed) activity else null
                // The lookup uses the same manager and genericDialogTag that show uses below, so
                // it finds a dialog opened by an earlier event.
                if (liveActivity != null &&
                    menuFragment.childFragmentManager.findFragmentByTag(menuFragment.genericDialogTag) == null
                ) {
                    // The new dialog is stored in genericSnippetDialog before it is shown.
                    GenericSnippetDialogFragment.newInstance(actionData)
                        .also { dialog -> menuFragment.genericSnippetDialog = dialog }
                        .show(menuFragment.childFragmentManager, menuFragment.genericDialogTag)
                }
            }
        } else {
            GoldActionHandler.handleGoldAction(menuFragment.context, menuFragment.viewModel, it)
        }
    }
}
