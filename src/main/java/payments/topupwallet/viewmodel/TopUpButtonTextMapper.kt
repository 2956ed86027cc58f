/*
 * Maps each SubmitButtonState to its button label; because it is a function type, it can be passed
 * straight to LiveData.map. The when has no else branch, so a new SubmitButtonState value needs
 * its own branch here.
 */
package payments.topupwallet.viewmodel

import android.content.res.Resources
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState

class TopUpButtonTextMapper(private val resources: Resources) : (SubmitButtonState) -> String {
    override fun invoke(state: SubmitButtonState) : String {
        return when(state) {
            SubmitButtonState.ADD_PAYMENT_METHOD -> resources.getString(R.string.renamedadd_payment_method)
            SubmitButtonState.CHANGE_PAYMENT_METHOD -> resources.getString(R.string.payments_change_payment_method)
            SubmitButtonState.PROCEED_TO_ADD_MONEY -> resources.getString(R.string.renamedpayment_proceed_to_add_money)
        }
    }
}
