/*
 * Shows the success bottom sheet when the emitted value is a PostOrderPaymentStatusResponse that
 * carries paymentSuccessData. A null value, a value of any other type, or a response without
 * success data closes the screen instead, so every emission ends in one of those two outcomes.
 */
package app.postorder.payment

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolution.postorderpayment.BottomSheetState
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderBottomSheetInitModel
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentStatusResponse

class PaymentStatusObserver<T>(val viewModel: PaymentViewModel, val activity: PostOrderPaymentActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val statusResponse = value as? PostOrderPaymentStatusResponse
        val paymentSuccessData = statusResponse?.paymentSuccessData
        if (paymentSuccessData != null) {
            activity.showBottomSheet(PostOrderBottomSheetInitModel(BottomSheetState.TYPE_SHOW_SUCCESS, paymentSuccessData = paymentSuccessData))
        } else {
            activity.closeScreen()
        }
    }
}
