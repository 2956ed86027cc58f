package app.ui.views

import android.view.View
import app.actions.api.ApiCallActionHandler
import com.google.gson.JsonObject
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.lang.ref.WeakReference

/**
 * The input sheet's submit button: sends the typed text (under the text field's id, "text" without
 * one) to the api of the button's action, with the sheet's progress overlay shown until
 * InputTextRequestCallback answers. A button without an api action does nothing.
 */
class InputTextSheetClickListener(private val sheet: InputTextBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        val data = sheet.inputBottomSheetData ?: return
        val action = data.bottomButton?.clickAction ?: return
        val apiData = action.actionData as? ApiCallActionData ?: return
        val activity = sheet.activity ?: return
        val text = sheet.reviewInputSnippet?.data?.text
        apiData.postBody = JsonObject().apply { addProperty(data.textFieldData?.id ?: "text", text) }.toString()
        sheet.nitroOverlay?.setOverlayType(2)
        ApiCallActionHandler.callApi(
            apiData,
            InputTextRequestCallback(activity, sheet, action),
            activityRef = WeakReference(activity)
        )
    }
}
