/*
 * Handles the result of a form submit call made from the sheet. On failure it shows a toast, and
 * on success it parses the response and runs a success or failure action, with the actions in
 * apiCallData as fallbacks. Both paths restore the bottom button through resetButtonState. An
 * exception during success handling is logged and routed to onFailure, so the user still sees a
 * toast.
 */
package app.genericform.sheet

import android.view.View
import app.http.GsonHelper as BaseGsonParser
import app.http.Callback
import app.http.utils.NetworkUtils
import app.resources3.ResourceUtils
import com.google.gson.JsonObject
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.GenericFormBottomSheetData
import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.progressView.ZProgressView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.ToastActionData

/**
 * The jsonObject and data constructor parameters are neither stored nor used here.
 */
class SubmitResponseCallback(
    val apiCallData: ApiCallActionData,
    jsonObject: JsonObject,
    val buttonText: CharSequence,
    val sheet: GenericFormBottomSheet,
    data: ActionItemData?
) : Callback<Any> {
    override fun onFailure(throwable: Throwable?) {
        // A connected device gets the generic error message, and a device without a network gets
        // the no-internet message.
        val errorMessage = if (NetworkUtils.isNetworkConnected()) {
            ResourceUtils.getString(R.string.something_went_wrong_generic)
        } else {
            ResourceUtils.getString(R.string.app_no_internet_message)
        }
        GenericFormBottomSheet.handleActionItem(
            sheet, ActionItemData(
                "show_toast", ToastActionData(
                    errorMessage
                )
            )
        )
        resetButtonState()
    }

    override fun onSuccess(response: Any) {
        try {
            resetButtonState()
            // The untyped response is turned into a Gson tree and then into SubmitResponseData; if
            // the tree is not a JSON object, asJsonObject throws and control reaches the catch
            // block.
            val jsonObject = BaseGsonParser.getGson().toJsonTree(response).asJsonObject
            val successData = BaseGsonParser.getGson().fromJson(jsonObject, GenericFormBottomSheetData.SubmitResponseData::class.java)

            // Success is chosen when a successAction is present or status is true. For example,
            // status false with a successAction still runs that action and dismisses the sheet.
            if (successData?.successAction != null || successData?.status == true) {
                GenericFormBottomSheet.handleActionItem(sheet, successData.successAction ?: apiCallData.successAction)
                sheet.dismissSafely()
            } else {
                GenericFormBottomSheet.handleActionItem(sheet, successData.failureAction ?: apiCallData.failureAction)
            }
        } catch (ex: Exception) {
            ZCrashLogger.logException(ex)
            // onFailure runs resetButtonState again, so the button is restored even if the
            // exception came before the earlier reset.
            onFailure(null)
        }
    }

    // Restores the bottom button text and hides the progress view
    fun resetButtonState() {
        sheet.view?.findViewById<ZButton>(R.id.bottom_button)?.text = buttonText
        sheet.view?.findViewById<ZProgressView>(R.id.progress)?.visibility = View.GONE
        sheet.setClickListeners()
    }
}
