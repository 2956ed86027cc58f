/*
 * Retrofit declarations of the three tip endpoints. Each is a suspending POST that sends the given
 * request body as is and converts the response into the declared wrapper type.
 */
package app.trackorder.api

import com.library.zomato.ordering.crystal.network.data.TipsCartResponseWrapper
import com.library.zomato.ordering.crystal.network.data.TipsMakeOrderResponse
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponseWrapper
import retrofit2.http.Body
import retrofit2.http.POST
import okhttp3.RequestBody

interface TipsService {

    @POST("order/tip_call.json")
    suspend fun fetchTipCart(@Body body: RequestBody): TipsCartResponseWrapper

    @POST("ztip/payment.json")
    suspend fun makeTipPayment(@Body body: RequestBody): TipsMakeOrderResponse

    @POST("order/get_payments_status.json")
    suspend fun fetchPaymentStatus(@Body body: RequestBody): TipsPaymentStatusResponseWrapper
}
