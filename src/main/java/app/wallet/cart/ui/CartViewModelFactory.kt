/*
 * Builds the bottom sheet's cart view model on each create call. A Retrofit cart API service feeds
 * one payment fetcher, and the payment helper and the view model share that fetcher, along with a
 * curator delegate and the fragment's apiData.
 */
package app.wallet.cart.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.evlavik.cart.data.CartApiService
import app.evlavik.cart.data.PaymentFetcherImpl
import evlavik.curator.EvlaVikCuratorDelegate
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.EvlaVikCartBottomSheetCuratorImpl
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.EvlaVikCartBottomSheetFragment
import com.application.zomato.zomatoWallet.rechargeCart.domainComponents.EvlaVikCartPaymentHelperImpl
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.lang.ref.WeakReference

class CartViewModelFactory(val fragment: EvlaVikCartBottomSheetFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val cartApiService =
            RetrofitHelper.createService(CartApiService::class.java)
        val paymentFetcher = PaymentFetcherImpl(cartApiService)
        val curatorDelegate = EvlaVikCuratorDelegate(
                EvlaVikCartBottomSheetCuratorImpl()
        )
        // The context is held weakly, so the helper does not keep the fragment's context alive.
        val paymentHelper = EvlaVikCartPaymentHelperImpl(
                WeakReference<Context>(fragment.context),
                paymentFetcher,
                fragment.apiData
        )
        // The cast to T is unchecked, so callers must request a type that PrimaryCartViewModel
        // satisfies.
        return (PrimaryCartViewModel(
            paymentFetcher,
            curatorDelegate,
            paymentHelper,
            fragment.apiData
        ) as T)
    }
}
