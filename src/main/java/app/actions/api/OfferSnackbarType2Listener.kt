/*
 * Adapts type-2 offer snackbar interactions to a SnackbarActionHandler, using the offer data fixed
 * at construction. The stepper increment passes the snippet's right button and the bottom button
 * passes its main button, both reported as offer button clicks. A null handler turns every event
 * into a no-op.
 */
package app.actions.api

import app.menucart.callbacks.SnackbarActionHandler
import app.snackbar.type2.SnackbarSnippetDataType2View
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetDataType2

class OfferSnackbarType2Listener(
    private val actionHandler: SnackbarActionHandler?,
    private val offerData: OfferSnackBarData
) : SnackbarSnippetDataType2View.SnackbarInteraction {

    override fun onStepperIncrement(snippetDataType2: SnackbarSnippetDataType2?) {
        actionHandler?.onOfferButtonClicked(snippetDataType2?.rightButtonData, offerData)
    }

    /**
     * A tap on the top container is reported as the snackbar being shown, not as a click.
     */
    override fun onTopContainerClick(snippetDataType2: SnackbarSnippetDataType2?) {
        actionHandler?.onOfferSnackbarShown(offerData)
    }

    override fun onBottomButtonClick(snippetDataType2: SnackbarSnippetDataType2?) {
        actionHandler?.onOfferButtonClicked(snippetDataType2?.button, offerData)
    }
}
