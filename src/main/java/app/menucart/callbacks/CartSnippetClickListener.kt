/*
 * Handles a tap on a cart snippet button: it picks one click action, passes it to the cart view
 * model, then tracks the button click.
 */
package app.menucart.callbacks

import android.view.View
import app.auth.social.trackClick
import app.tracking.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.ButtonDataWithActionType
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15

class CartSnippetClickListener(
    private val buttonData: ButtonDataWithActionType,
    private val snippetData: V2ImageTextSnippetDataType15?,
    private val fragment: CartFullPageFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val promoActionType = snippetData?.clickAction?.actionType

        if (fragment.cartViewModel != null) {
            // The button's own clickAction comes first. Otherwise a snippet with action type
            // "remove_cart_promo" gets a new "open_offer_wall" action, and any other snippet uses
            // its own clickAction, which may be null.
            val clickAction: ActionItemData? =
                if (buttonData.clickAction != null)
                    buttonData.clickAction
                else if ("remove_cart_promo" == promoActionType)
                    ActionItemData("open_offer_wall")
                else snippetData?.clickAction
            fragment.cartViewModel?.handleActionItemClick(clickAction)
        }
        // Tracking runs even when the view model is null.
        AnalyticsTracker.instance.trackClick(buttonData)
    }
}
