package app.evlavik.cart.data

import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartPaymentStatusResponseWrapper
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartPlaceOrderResponse
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikPaymentResponseContainer
import eb.f0.j
import eb.f0.o
import eb.f0.u
import eb.y
import f.k.d.r

/**
 * All three calls take the target url and headers from the caller rather than fixing them here.
 * Every result is nullable and must be checked.
 */
interface CartApiService {
    @o
    suspend fun initiatePayment(
        @eb.f0.a params: r?,
        @eb.f0.y url: String?,
        @j headers: MutableMap<String, String>?
    ): y<EvlaVikPaymentResponseContainer?>?
    @o
    suspend fun placeOrder(
        @eb.f0.a params: r?,
        @eb.f0.y url: String?,
        @j headers: MutableMap<String, String>?
    ): y<EvlaVikCartPlaceOrderResponse?>?
    @eb.f0.f_2
    suspend fun getPaymentStatus(
        @eb.f0.y url: String?,
        @u params: MutableMap<String, String>?,
        @j headers: MutableMap<String, String>?
    ): y<EvlaVikCartPaymentStatusResponseWrapper?>?
}
