/*
 * Handles a tap on one document pill in a WalletDocumentView. It moves the selection from the
 * selected document to the tapped one, recolours both pills and rebinds the input field to the new
 * document's text field. It then redraws every pill, logs a tap event and tells the view's
 * interaction listener. It changes the item and pill objects inside the view's viewData in place,
 * so the view, its pills and the listener all see the same objects.
 */
package app.wallet.userdetails.ui

import app.tracking.analytics.AnalyticsTracker
import app.ui.utils.extensions.trackOnEvent
import app.wallet.cart.ui2.WalletPillView
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikPillData
import com.application.zomato.zomatoWallet.userdetails.data.ZInputTypeEvlaVikUserDetailsData
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsDocumentItemData

class PillClickHandler(
    private val documentView: WalletDocumentView,
    private val itemData: EvlaVikUserDetailsDocumentItemData?,
) : WalletPillView.PillClickListener {


    override fun onPillClick(clickedData: EvlaVikPillData?) {
        clickedData ?: return
        // Only an unselected item reacts. A tap on the selected pill, or on a handler built
        // without item data, does nothing.
        if (itemData?.isSelected != false) return

        val viewData = documentView.viewData

        // Looked up before any flag changes, so this is the previous selection.
        val currentSelectedItem = viewData?.items?.firstOrNull { it?.isSelected == true }
        val currentSelectedPill = currentSelectedItem?.pillData
        val nextSelectedItem = viewData?.items?.firstOrNull { it?.id == clickedData.id }

        clickedData.bgColor = viewData?.evlaVikColorDataModel?.activeBgColorData
        clickedData.borderColor = viewData?.evlaVikColorDataModel?.activeBorderColorData

        nextSelectedItem?.isSelected = true
        clickedData.isSelected = true

        currentSelectedItem?.isSelected = false
        currentSelectedPill?.isSelected = false

        currentSelectedPill?.bgColor = viewData?.evlaVikColorDataModel?.defaultBgColorData
        currentSelectedPill?.borderColor = viewData?.evlaVikColorDataModel?.defaultBorderColorData

        // After the swap, the tapped item is normally the only selected one; if several are still
        // selected, the last one drives the input.
        val currentItem = viewData?.items?.lastOrNull { it?.isSelected == true }

        currentItem?.let { item ->
            val shouldRequestFocus = documentView.inputHelper.textInputField.editText?.hasFocus() == true
            viewData?.zInputTypeData = ZInputTypeEvlaVikUserDetailsData(item.textField)
            viewData?.zInputTypeData?.let { documentView.inputHelper.bind(it, shouldRequestFocus, true) }
        }

        // Pills are matched to items by index, which holds because setDocumentPills adds one child
        // per item in list order.
        viewData?.items?.forEachIndexed { index, item ->
            (documentView.pillsContainer.getChildAt(index) as? WalletPillView)?.setData(item?.pillData)
        }


        // the tap event carries the id of the previously selected document
        nextSelectedItem?.buttonData?.let {
            AnalyticsTracker.instance.trackOnEvent(
                it, "tap", mapOf("var1" to (currentSelectedItem?.id ?: ""))
            )
        }

        // The listener gets the whole view data, already updated in place.
        documentView.interaction?.onDocumentSelected(documentView.viewData)




    }


}
