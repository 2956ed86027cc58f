package app.rescard.type4

import android.view.View
import app.auth.social.trackPayload
import app.ui.json.holder.JsonHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Tap on a restaurant card's bottom button: tracked, then its click action goes to the interaction. */
class RestaurantCardType4ButtonClick(
    private val buttonData: ButtonData,
    private val clickAction: ActionItemData,
    private val owner: RestaurantCardType4View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        JsonHolder.helper?.getTracker()?.trackPayload(buttonData)
        owner.interaction?.onBottomButtonClicked(clickAction)
    }
}
