/*
 * Receives what the sheet reports back to its host: a chosen action, form values keyed by field,
 * refreshed data with an animate flag, and a VoIP response.
 */
package f.a.a.a.genericsheet

import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.VoipResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface SheetCallback {
    fun onActionResult(data: ActionItemData?)
    fun onFormDataSubmitted(formData: HashMap<String, String?>)
    fun onSheetDataUpdated(animate: Boolean, data: GenericBottomSheetData?)
    fun onVoipResponse(response: VoipResponse?)
}
