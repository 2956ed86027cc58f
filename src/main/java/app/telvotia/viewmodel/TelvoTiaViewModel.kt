/*
 * Declares what the TelvoTia screen observes and calls. It has LiveData for the overlay, the tab
 * data, the header, and an action item paired with its click callback, plus methods to perform an
 * action and clear state. TabSelectionListener reads tabsLD for title colours.
 */
package app.telvotia.viewmodel

import androidx.lifecycle.LiveData
import app.ui.action.ActionClickEvent
import com.application.zomato.user.telvoTia.data.TelvoTiaResponse
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface TelvoTiaViewModel {
    val overlayLD: LiveData<NitroOverlayData>
    val actionItemDataLD: LiveData<Pair<ActionItemData?, ActionClickEvent>?>
    val tabsLD: LiveData<TelvoTiaResponse?>?
    val headerLD: LiveData<GenericBottomSheetData.Header?>?

    fun performAction(item: ActionItemData?, actionEvent: ActionClickEvent)
    fun clearState()
}
