/*
 * Adapts type-1 offer snackbar interactions to a SnackbarActionHandler. A button click passes the
 * snippet's button along with the offer data fixed at construction. Action clicks and impressions
 * are forwarded unchanged. When the handler is null, every event does nothing.
 */
package app.actions.api

import app.menucart.callbacks.SnackbarActionHandler
import app.snackbar.type1.OfferSnackbarType1View
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1

class OfferSnackbarType1Listener(private val actionHandler: SnackbarActionHandler?, private val offerData: OfferSnackBarData) : OfferSnackbarType1View.SnackbarInteraction {
    override fun onSnackbarButtonClick(type1: SnackbarSnippetDataType1?) {
        actionHandler?.onOfferButtonAction(type1?.button, offerData)
    }

    override fun onActionClicked(actionData: ActionItemData) {
        actionHandler?.onActionItemClicked(actionData)

    }

    override fun onActionShown(actionData: ActionItemData) {
        actionHandler?.onActionItemShown(actionData)
    }

}
