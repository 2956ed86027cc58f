/*
 * Builds the cart view model for the fragment, whatever modelClass is requested. It creates a
 * Retrofit CartApiService and wraps it in one PaymentFetcherImpl, which the payment helper and the
 * view model share. Both also get the fragment's walletData. A new service, fetcher and curator
 * are created on every create call.
 */
package app.wallet.cart.ui2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.evlavik.cart.data.CartApiService
import app.evlavik.cart.data.PaymentFetcherImpl
import app.evlavik.cart.data.SecondaryCartViewModel
import evlavik.curator.EvlaVikCuratorDelegate
import com.application.zomato.zomatoWallet.rechargeCart.domainComponents.EvlaVikCartPaymentHelperImpl
import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartFragment
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.lang.ref.WeakReference

class WalletCartViewModelFactory(private val fragment: EvlaVikCartFragment) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val service = RetrofitHelper.createService(CartApiService::class.java)
        val fetcher = PaymentFetcherImpl(service)

        val curator = EvlaVikCuratorDelegate()

        // The context is held through a WeakReference, so the helper does not by itself keep the
        // fragment's context alive.
        val paymentHelper = EvlaVikCartPaymentHelperImpl(
            WeakReference<Context>(fragment.context),
            fetcher,
            fragment.walletData
        )

        // The result is cast to T without a check, so the factory fits only requests for a type
        // that SecondaryCartViewModel can be assigned to.
        return SecondaryCartViewModel(
            fetcher,
            curator,
            paymentHelper,
            fragment.walletData
        ) as T
    }
}
