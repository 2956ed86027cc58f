/*
 * Implements TipsRepository by turning each parameter map into a request body with
 * OrderUtils.buildFormBody and posting it through the matching TipsService call. The service's
 * response is returned unchanged. Errors from the service propagate to the caller, because nothing
 * here catches or retries them.
 */
package app.tips.cart

import app.trackorder.api.TipsService
import app.actions.api.OrderUtils
import com.library.zomato.ordering.crystal.network.data.TipsCartResponseWrapper
import com.library.zomato.ordering.crystal.network.data.TipsMakeOrderResponse
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponseWrapper
import java.util.HashMap

class TipsRepositoryImpl(
    private val service: TipsService,
) : TipsRepository {

    override suspend fun fetchTipCart(
        params: HashMap<String, String>,
    ): TipsCartResponseWrapper {
        // All three calls encode their parameters the same way; only the endpoint differs.
        val body = OrderUtils.buildFormBody(params).build()
        return service.fetchTipCart(body)
    }

    override suspend fun makeTipPayment(
        params: HashMap<String, String>,
    ): TipsMakeOrderResponse {
        val body = OrderUtils.buildFormBody(params).build()
        return service.makeTipPayment(body)
    }

    override suspend fun fetchPaymentStatus(
        params: HashMap<String, String>,
    ): TipsPaymentStatusResponseWrapper {
        val body = OrderUtils.buildFormBody(params).build()
        return service.fetchPaymentStatus(body)
    }
}
