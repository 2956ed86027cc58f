package app.menucart.state

import app.actions.api.OrderUtils
import app.cart.payment.MenuScreen
import app.order.network.OrderService
import com.library.zomato.ordering.menucart.models.CallServerData
import com.library.zomato.ordering.polling.PollDataConfig
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.polling.LifecycleAwarePoller
import java.io.IOException

/**
 * Polls "call server" updates.
 */
class CallServerPoller(
    val repo: MenuScreen,
    val communicator: PollCommunicator,
    val pollConfig: PollDataConfig,
    val defaultDelaySeconds: Long
) : LifecycleAwarePoller<CallServerData>() {

    val api: OrderService =
        RetrofitHelper.createService(OrderService::class.java)

    /** Posts the communicator's request map as a form body and returns the response body. */
    @Throws(IOException::class)
    override suspend fun doWork(): CallServerData? {
        // The communicator's headers become the form body and are read again on every poll.
        val body = OrderUtils.buildFormBody(communicator.getHeaders()).build()
        return api.callServerAction(body).execute().body()
    }

    /** Delay interval from pollConfig override else default seconds. */
    override fun nextIntervalDelayInMillis(data: CallServerData?): Long? {
        val overrideSeconds = pollConfig.pollDelayInSeconds
        val seconds =
            if (overrideSeconds != null) overrideSeconds
            else defaultDelaySeconds
        // A pollDelayInSeconds of 5 gives 5000 ms; the default is used only when the override is
        // null.
        return seconds * 1000L
    }

    /** Publish response to callback and continue polling. */
    override fun shouldContinuePolling(data: CallServerData?): Boolean {
        // Every result, null included, reaches the communicator before the poll decision.
        communicator.onServerCallResult(data)
        // Always true, so no response, even a null one, stops polling from here.
        return true
    }

    interface PollCommunicator {
        fun getHeaders(): Map<String, String>?
        fun onServerCallResult(data: CallServerData?)
    }
}
