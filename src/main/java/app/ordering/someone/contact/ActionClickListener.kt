package app.ordering.someone.contact

import android.view.View
import app.bridge.AppBridge
import app.ui.utils.trackButtonClick
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A click listener for actions associated with a contact section item.
 *
 * @property actionItem The action item to handle the click for.
 * @property itemView The view of the item that was clicked.
 * @property delegate The delegate that will handle the action clicks.
 * @property item The contact section item associated with the action.
 */
class ActionClickListener(
    private val actionItem: ActionItemData,
    private val itemView: View,
    private val delegate: ContactSectionDelegate,
    private val item: ContactSectionItem
) : View.OnClickListener {

    /**
     * Tracking runs before dispatch on every click, even when no interaction follows; it is
     * skipped if appBridge or its tracker is null.
     */
    override fun onClick(v: View?) {
        AppBridge.bridge?.let {
            it.getTracker()?.let { tracker ->
                tracker.trackButtonClick(item.rightButton)
            }
        }
        val actionData = actionItem.actionData
        // A verify action wins over actionType; only "delete_secondary_contact" deletes, and any
        // other type does nothing beyond tracking.
        if (actionData is VerifyPrimaryNumberActionData) {
            delegate.interaction.onActionClicked(actionData)
        } else {
            if (actionItem.actionType == "delete_secondary_contact") {
                delegate.interaction.onDeleteContact(contact = item)
            }
        }
    }
}
