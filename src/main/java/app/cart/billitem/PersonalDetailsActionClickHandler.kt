/*
 * Handles clicks on the personal-details row's button. It first logs the click with the tracker
 * when one is available, then routes the action type to one of the holder's two callbacks.
 */
package app.cart.billitem

import android.view.View
import app.ui.json.holder.JsonHolder
import app.ui.utils.trackButtonClick
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class PersonalDetailsActionClickHandler(
    private val actionItem: ActionItemData,
    private val holder: CartPersonalDetailsViewHolder,
    private val userInfo: CartUserInfoData
) : View.OnClickListener {
    override fun onClick(v: View) {
        val tracker = JsonHolder.helper?.getTracker()
        if (tracker != null) {
            tracker.trackButtonClick(userInfo.rightButton)
        }

        // Action types other than these two are tracked but otherwise ignored.
        when (actionItem.actionType) {
            "order_for_someone_else" -> holder.clickListener.onOrderForSomeoneElse()
            "verify_primary_number" -> holder.clickListener.onVerifyPrimaryNumber()
        }
    }
}
