package unnamed

import android.view.View
import app.rescard.type4.RestaurantCardType4View
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Tap on an item of a restaurant card's bottom strip: [index] 0 is an image, 1 the tail button;
 * both hand the strip's click action to the card's interaction.
 */
class RestaurantCardType4ItemClick(
    private val index: Int,
    private val clickAction: ActionItemData,
    private val view: View,
    private val owner: RestaurantCardType4View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.interaction?.onBottomContainerClicked(clickAction)
    }
}
