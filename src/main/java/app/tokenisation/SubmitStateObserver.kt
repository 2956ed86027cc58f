/*
 * Handles the opt-in submit result. Empty disables the first button and shows its loader. A
 * response with status "success" dismisses the sheet and passes the response to the fragment's
 * listener. Any failure shows a toast when a message exists and dismisses the sheet. The value is
 * cast to AlertBoxState, and null matches no branch.
 */
package app.tokenisation

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.tokenisation.TokenisationViewModel.AlertBoxState as SubmitState
import payments.zomato.atoms.PaymentsButtonWithLoader
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment

class SubmitStateObserver<T>(@JvmField val fragment: TokenisationOptInBottomSheetFragment) : Observer<T> {
    override fun onChanged(submitState: T) {
        val state = submitState as SubmitState?
        if (state is SubmitState.Success) {
            val responseData = state.alertBoxDataResponse
            // A status other than exactly "success" counts as failure. Its toast is skipped when
            // the message is null or empty, so the non-null assertion only runs on a present
            // message.
            if (responseData.status == "success") {
                val dialog = fragment.getDialog()
                dialog?.dismiss()
                // Only this success path clears finishOnDismiss. The failure paths dismiss with
                // the flag unchanged.
                fragment.finishOnDismiss = false
                fragment.listener?.onOptInResult(responseData)
            } else {
                if (!TextUtils.isEmpty(responseData.message)) {
                    TokenisationOptInBottomSheetFragment.showToast(fragment, responseData.message!!)
                }
                val dialog = fragment.getDialog()
                dialog?.dismiss()
            }
        } else if (state is SubmitState.Error) {
            val message = state.message
            if (message != null) {
                TokenisationOptInBottomSheetFragment.showToast(fragment, message)
                val dialog = fragment.getDialog()
                dialog?.dismiss()
            } else {
                val dialog = fragment.getDialog()
                dialog?.dismiss()
            }
        } else if (state == SubmitState.Empty) {
            // The button stays disabled with its loader until a later Success or Error dismisses
            // the sheet.
            fragment.requireView().findViewById<PaymentsButtonWithLoader>(R.id.bottomButton1)
                .setEnabled(false)
            fragment.requireView().findViewById<PaymentsButtonWithLoader>(R.id.bottomButton1).setLoading(true)
        }
    }
}
