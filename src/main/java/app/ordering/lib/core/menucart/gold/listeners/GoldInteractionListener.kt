package app.ordering.lib.core.menucart.gold.listeners

import app.quaretix.actions.SearchActions
import com.library.zomato.ordering.menucart.gold.data.GoldActionData

/**
 * What the menu's membership rows and popups report: the page's gold actions (SearchActions)
 * plus a membership action, the unlock popup finishing or being cancelled, and removing the
 * membership from the cart.
 */
interface GoldInteractionListener : SearchActions {
    fun onGoldActionButtonClicked(clickAction: GoldActionData?)
    fun onGoldUnlockAnimationComplete(type: Int, animation: Int)
    fun onGoldUnlockCancelClicked(type: Int)
    fun removeGoldMembership()
}
