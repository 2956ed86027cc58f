package app.quaretix.actions

import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment

/**
 * What the gold actions of the menu and cart ask their page for: the gold button and dialog
 * choices, the gold plan page and the chosen plan, and refreshing the menu or the cart.
 */
interface SearchActions {
    fun onGoldActionButtonClicked(source: Int)
    fun onGoldDialogActionClicked(source: Int, action: String?)
    fun updateGoldPlan(goldPlanResult: GoldPlanResult?)
    fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel)
    fun openMenuPage()
    fun refreshCart()
    fun refreshMenu()
}
