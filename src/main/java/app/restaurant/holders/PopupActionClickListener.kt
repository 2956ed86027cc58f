/*
 * Click listener that hands one fixed action to a rating popup holder's ActionCommunicator on
 * every click, whichever view was clicked.
 */
package app.restaurant.holders

import android.view.View
import com.zomato.library.mediakit.model.RatingPopupData
import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class PopupActionClickListener(
    private val actionData: ActionItemData,
    private val popupViewHolder : RatingPopupViewHolder,
    alertData : RatingPopupData
): View.OnClickListener {
    override fun onClick(p0: View?) {
        popupViewHolder.communicator.onAction(actionData)
    }
}
