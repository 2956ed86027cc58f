package pay.cart.helper

import android.content.Context
import pay.cart.fetcher.CartPageRemoteSource
import com.application.zomato.lorneVioV2.cartPage.domain.payment.LorneVioV2CartPaymentHelperImpl
import java.lang.ref.WeakReference

/**
 * Context arrives as a WeakReference; all behaviour comes from the inherited helper.
 */
class CartPaymentHelper(
    context: WeakReference<Context>,
    fetcher: CartPageRemoteSource
) : LorneVioV2CartPaymentHelperImpl(context, fetcher), CartPaymentHelperContract
