/*
 * Click listener for one action button on a type 6 card. It passes the button's click action to
 * the card's interaction, and does nothing if the interaction is not an ActionListener.
 */
package app.ui.restaurant.v2type6

import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ZV2RestaurantCardType6

class CardType6ActionButtonListener(
    private val buttonData: ButtonData,
    private val cardView: ZV2RestaurantCardType6
) : View.OnClickListener {

    override fun onClick(view: View?) {
        (cardView.interaction as? ZV2RestaurantCardType6.ActionListener)?.onZV2ResCardType6ActionButtonClicked(buttonData.clickAction)
    }
}
