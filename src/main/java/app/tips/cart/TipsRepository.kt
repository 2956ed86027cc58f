/*
 * Declares the three suspending tip network calls: fetch the tip cart, make the tip payment and
 * fetch the payment status. Each takes a string map of request parameters; @JvmSuppressWildcards
 * keeps the map's value type as plain String in the JVM signature.
 */
package app.tips.cart

import com.library.zomato.ordering.crystal.network.data.TipsCartResponseWrapper
import com.library.zomato.ordering.crystal.network.data.TipsMakeOrderResponse
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponseWrapper
import java.util.HashMap

interface TipsRepository {

    suspend fun fetchTipCart(
        params: HashMap<String, @JvmSuppressWildcards String>,
    ): TipsCartResponseWrapper

    suspend fun makeTipPayment(
        params: HashMap<String, @JvmSuppressWildcards String>,
    ): TipsMakeOrderResponse

    suspend fun fetchPaymentStatus(
        params: HashMap<String, @JvmSuppressWildcards String>,
    ): TipsPaymentStatusResponseWrapper

}
