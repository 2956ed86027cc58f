/*
 * Handles a tap on a sheet button: it reports the click to the tracker, then acts on the item's
 * action type. A dismiss type closes the sheet. A send-back type hands the form values and the
 * nested action to the sheet callback, then closes the sheet. Any other type goes to the app-wide
 * navigator.
 */
package f.a.a.a.genericsheet

import android.view.View
import app.ui.tracking.events.trackClick
import app.ui.json.holder.JsonHolder
import app.navigation.ActionHandlers
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5

class ActionClickListener(private val actionItem: ActionItemData,
                               private val sheet: GenericBottomSheet,
                               view: View,
                               private val button: ButtonData) : View.OnClickListener {
    override fun onClick(v: View?) {
        val tracker = JsonHolder.helper?.getTracker()
        tracker?.let {
            it.trackClick(button)
        }
        // Type matching ignores case, so DISMISS_PAGE also dismisses.
        if (actionItem.actionType.equals("dismiss_page", true)) {
            sheet.dismissSheet()
        } else if (actionItem.actionType.equals("send_back_result", true)) {
            val resultAction = actionItem.actionData as? ActionItemData
            // Collects the current value of every form field, keyed like the form
            val formValues = sheet.formFields.mapValuesTo(LinkedHashMap<String, String?>()) {
                // Text fields give their text, which may be null; type-5 image-text snippets give
                // their value; any other field type gives an empty string.
                when (it.value) {
                    is TextFieldData -> (it.value as? TextFieldData)?.text?.text
                    is ImageTextSnippetDataType5 -> (it.value as? ImageTextSnippetDataType5)?.value
                    else -> ""
                }
            }
            // Form data is sent before the result action, and both are sent before the sheet
            // closes; with no callback, only the dismiss happens.
            sheet.sheetCallback?.onFormDataSubmitted(formValues)
            sheet.sheetCallback?.onActionResult(resultAction)
            sheet.dismissSheet()
        } else {
            // Navigation needs a live activity, so a detached sheet or a finishing or destroyed
            // activity makes the tap do nothing.
            val fragment = sheet.takeIf { it.isAdded }
            fragment?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                ActionHandlers.activityNavigator?.handleAction(it, actionItem, null)
            }
        }
    }
}
