/*
 * Builds the payment view model by creating a Retrofit PaymentService, wrapping it in a
 * PaymentRepository, and handing that to a helper that holds the activity only through a
 * WeakReference. The helper and the activity's initData are then passed to PostOrderPaymentVMImpl.
 * modelClass is ignored, so every create call builds a fresh chain and returns a
 * PostOrderPaymentVMImpl, cast unchecked to T.
 */
package app.postorder.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentHelperImpl
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentVMImpl
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.lang.ref.WeakReference

class PostOrderViewModelFactory(val activity: PostOrderPaymentActivity) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val service: PaymentService = RetrofitHelper.createService(PaymentService::class.java)
        val repository: PaymentRepository = PaymentRepository(service)
        val impl: PostOrderPaymentHelperImpl = PostOrderPaymentHelperImpl(WeakReference<PostOrderPaymentActivity?>(activity), repository)
        val impl2: PostOrderPaymentVMImpl = PostOrderPaymentVMImpl(activity.initData, impl)
        return impl2 as T
    }
}
