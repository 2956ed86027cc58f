/*
 * Shows the failure bottom sheet built from the emitted PaymentFailureData. When the emission is
 * null or of any other type, the screen is closed instead, so every emission ends in one of those
 * two outcomes.
 */
package app.postorder.payment

import androidx.lifecycle.Observer
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.crystalrevolution.postorderpayment.BottomSheetState
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderBottomSheetInitModel
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity

class PaymentFailureObserver<T>(val viewModel: PaymentViewModel, val activity: PostOrderPaymentActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val failureData = value as? PaymentFailureData
        if (failureData != null) {
            activity.showBottomSheet(PostOrderBottomSheetInitModel(BottomSheetState.TYPE_SHOW_FAILURE, failureData))
        } else {
            activity.closeScreen()
        }
    }
}
