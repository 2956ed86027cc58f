package app.trackorder.api

import com.library.zomato.ordering.crystal.network.data.TipsCartResponseWrapper
import com.library.zomato.ordering.crystal.network.data.TipsMakeOrderResponse
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponseWrapper
import retrofit2.http.Body as a
import retrofit2.http.POST as o
import okhttp3.RequestBody as h0

/**
 * Endpoints for the tip cart, tip payment and payment status calls. Each takes one body that
 * TipsRepositoryImpl builds from a string map.
 */
interface TipsService {

    @o("order/tip_call.json")
    suspend fun fetchTipCart(@a body: h0): TipsCartResponseWrapper

    @o("ztip/payment.json")
    suspend fun makeTipPayment(@a body: h0): TipsMakeOrderResponse

    @o("order/get_payments_status.json")
    suspend fun fetchPaymentStatus(@a body: h0): TipsPaymentStatusResponseWrapper
}
