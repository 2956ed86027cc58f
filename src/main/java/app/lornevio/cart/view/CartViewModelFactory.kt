/*
 * Builds the cart view model and its dependencies anew on each create call. One Retrofit service
 * backs a single fetcher, which the repository and the payment helper share. The repository starts
 * from the fragment's initModel, and the payment helper holds the fragment's context only through
 * a WeakReference.
 */
package app.lornevio.cart.view

import app.lornevio.LorneVioService
import app.lornevio.cart.viewmodel.CartCurator
import com.application.zomato.zomatoPayV2.cartPage.domain.LorneVioV2CartFetcherImpl
import com.application.zomato.zomatoPayV2.cartPage.domain.LorneVioV2CartRepositoryImpl
import com.application.zomato.zomatoPayV2.cartPage.domain.LorneVioV2CartViewModelImpl
import com.application.zomato.lorneVioV2.cartPage.domain.payment.LorneVioV2CartPaymentHelperImpl
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartFragment
import com.zomato.commons.network.retrofit.RetrofitHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.ref.WeakReference

class CartViewModelFactory(val fragment: ZomatoPayV2CartFragment) : ViewModelProvider.Factory {
    @SuppressWarnings("unchecked")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val service =
            RetrofitHelper.createService(LorneVioService::class.java) as LorneVioService
        val fetcher = LorneVioV2CartFetcherImpl(service)
        val curator = CartCurator()
        val repository = LorneVioV2CartRepositoryImpl(fragment.initModel, fetcher)
        // fragment.context is read once here, so it is null if the fragment is not yet attached.
        val paymentHelper = LorneVioV2CartPaymentHelperImpl(WeakReference(fragment.context), fetcher)

        return LorneVioV2CartViewModelImpl(
            repository,
            curator,
            paymentHelper
        ) as T
    }
}
