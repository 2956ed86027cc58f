/*
 * Handles the result of the input-text sheet's request while the sheet's activity is alive. On
 * failure it clears the overlay and shows a generic error toast. On success it shows a message
 * toast, clears the overlay and dismisses the sheet.
 */
package app.ui.views

import android.app.Activity
import android.widget.Toast
import app.http.Callback
import com.library.zomato.ordering.R
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.zomato.ui.atomiclib.data.action.ActionItemData

class InputTextRequestCallback(activity: Activity, private val sheet: InputTextBottomSheet, actionData: ActionItemData) :
        Callback<Any> {
    override fun onFailure(t: Throwable?) {
        var activity: Activity? = sheet.activity
        // ignore the result when the activity is gone, finishing or destroyed
        activity = if (activity != null && !(activity.isFinishing or activity.isDestroyed)) activity else null
        activity?.let {
            sheet.nitroOverlay?.setOverlayType(0)
            Toast.makeText(it, R.string.something_went_wrong_generic, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSuccess(response: Any) {
        var activity: Activity? = sheet.activity
        // ignore the result when the activity is gone, finishing or destroyed
        activity = if (activity != null && !(activity.isFinishing or activity.isDestroyed)) activity else null
        activity?.let {
            // The toast text is the response map's message entry; a non-map response, a missing
            // key or a null value all fall back to the thank-you string.
            Toast.makeText(it, ((response as? Map<Any?, Any?>)?.getOrDefault("message", it.resources.getString(R.string.thank_you_request_noted_text)) ?: it.resources.getString(R.string.thank_you_request_noted_text)).toString(), Toast.LENGTH_SHORT).show()
            sheet.nitroOverlay?.setOverlayType(0)
            sheet.dismiss()
        }
    }
}
