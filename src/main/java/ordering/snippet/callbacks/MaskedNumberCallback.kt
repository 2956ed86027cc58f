/*
 * Handles the response to a masked-number request made for a MaskCallAction. A successful response
 * with a non-empty masked number notifies the click event of success and passes that number to
 * q8.b0.a.M3. Every other response is routed into onFailureImpl with a null throwable.
 * onFailureImpl notifies the click event of failure. It then shows a retry dialog when both
 * connectivity checks report no network, or otherwise passes the action's own number to M3.
 */
package ordering.snippet.callbacks

import android.app.Activity

import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse

import app.http.callback.ApiCallbackImpl
import app.http.network.NetworkUtils
import app.resources3.ResourceUtils
import core.utils.ActivityUtils

import retrofit2.Call
import retrofit2.Response

import app.ui.dialog.AlertDialogBuilder
import uikit.crystal.interaction.ActionClickEvent

class MaskedNumberCallback(
    val view: ActionClickEvent?,
    val activity: Activity,
    val action: MaskCallAction
) : ApiCallbackImpl<MaskedNumberApiResponse>() {

    override fun onFailureImpl(call: Call<MaskedNumberApiResponse>?, throwable: Throwable?) {
        val clickEvent = view
        // Runs first on every failure path, including the ones routed here from onResponseImpl.
        if (clickEvent != null) clickEvent.onMaskedCallFailed(null)

        // Without a network, offer a retry; otherwise fall back to the plain number
        if (!ActivityUtils.isConnected(activity) && !NetworkUtils.isNetworkAvailable(activity)) {
            val builder = AlertDialogBuilder.Builder(activity)
            val title = ResourceUtils.getString(R.string.otof_no_network_dialog_title)
            builder.title = title
            val positiveText = ResourceUtils.getString(R.string.data_kit_try_again)
            builder.positiveButtonText = positiveText
            val negativeText = ResourceUtils.getString(R.string.cancel)
            builder.negativeButtonText = negativeText
            val listener = object : AlertDialogBuilder.DialogActionListener {
                override fun onNegativeClick(dialog: AlertDialogBuilder?) {
                    dialog?.dismiss()
                }

                // Retry calls q8.b0.a.e2 with the same activity and action this callback was
                // created with, then dismisses the dialog.
                override fun onPositiveClick(dialog: AlertDialogBuilder?) {
                    val owner = this@MaskedNumberCallback
                    val ownerActivity = owner.activity
                    val ownerAction = owner.action
                    q8.b0.a.e2(ownerActivity, ownerAction, null)
                    dialog?.dismiss()
                }
            }
            builder.actionListener = listener
            builder.show()
        } else {
            // Reached whenever either connectivity check reports a network. A null number ends the
            // call with no dialog and no call to M3.
            val number = action.number
            if (number != null) q8.b0.a.M3(
                activity,
                number
            )
        }
    }

    override fun onResponseImpl(
        call: Call<MaskedNumberApiResponse>?,
        response: Response<MaskedNumberApiResponse>?
    ) {
        // A non-2xx status or a null response yields a null body, which sends control to the
        // failure path.
        val successfulResponse = response?.takeIf { it.isSuccessful }
        val body = successfulResponse?.body()

        if (body != null) {
            val clickEvent = view
            if (clickEvent != null) clickEvent.onMaskedCallSuccess(null)

            // An empty masked number falls through after success was already signalled, so the
            // click event then receives onMaskedCallFailed as well.
            val maskedNumber = body.maskedNumber.takeIf { it.isNotEmpty() }
            if (maskedNumber != null) {
                q8.b0.a.M3(activity, maskedNumber)
                return
            }
        }
        onFailureImpl(call, null)
    }
}
