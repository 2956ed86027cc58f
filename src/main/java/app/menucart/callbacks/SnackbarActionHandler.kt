/*
 * Declares the callbacks a snackbar host implements: offer snackbar display and button taps,
 * action item display and clicks, and a lookup of snackbar state by key.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

interface SnackbarActionHandler {

    fun onOfferSnackbarShown(offerSnackBarData: OfferSnackBarData)

    fun onOfferButtonClicked(buttonData: ButtonData?, offerSnackBarData: OfferSnackBarData?)

    fun onOfferButtonAction(buttonData: ButtonData?, offerSnackBarData: OfferSnackBarData?)

    fun onActionItemShown(actionItemData: ActionItemData)

    fun onActionItemClicked(actionItemData: ActionItemData)

    fun getSnackbarState(key: String): SnackbarStates
}
