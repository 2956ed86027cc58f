package app.lornevio.cart.payment.polling

import android.content.Context
import android.net.Uri
import android.os.Looper
import app.evlavik.cart.data.CartApiService
import app.evlavik.cart.data.PaymentFetcherImpl
import app.lornevio.cart.CartPaymentApi
import app.tips.cart.TipsRepositoryImpl
import app.trackorder.api.TipsService
import com.application.zomato.lorneVioV3.network.LorneVioV3FetcherImpl
import com.application.zomato.zomatoWallet.rechargeCart.domainComponents.EvlaVikCartPaymentHelperImpl
import com.library.zomato.ordering.crystal.tips.TipsCartPaymentHelperImpl
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pay.cart.helper.CartPaymentHelper
import stubs.ApiStubServer
import java.io.File
import java.lang.ref.WeakReference

/**
 * The payment status pollers of the wallet recharge, the dining bill and the tip, built as their
 * carts build them, poll the server once an order is placed. The API stand-in answers every
 * payment as not (yet) paid, so each poll ends as not paid; a "success" answer without the order
 * it paid for (this test's own answer, stubs/api/paidstatustest) is not taken as paid either.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentStatusPollersTest {

    private val server = ApiStubServer(File("stubs/api"))
    private val context = WeakReference<Context>(RuntimeEnvironment.getApplication())

    @Before
    fun start() {
        server.start()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun walletRechargePollEndsNotPaidWhileTheMoneyIsPending() {
        val helper = EvlaVikCartPaymentHelperImpl(context, PaymentFetcherImpl(RetrofitHelper.createService(CartApiService::class.java)))
        val result = await { helper.pollPaymentStatus("RC7") }
        assertEquals(Resource.Status.ERROR, result?.status)
        val polls = server.requests.filter { it.requestUrl?.encodedPath == "/gw/payments/zomato_money/order/status" }
        // Pending with no retries left: one poll.
        assertEquals(1, polls.size)
        assertEquals("ZM_RECHARGE", polls[0].requestUrl?.queryParameter("service_type"))
        assertEquals("RC7", polls[0].requestUrl?.queryParameter("order_id"))
    }

    @Test
    fun diningBillPollEndsNotPaidAndASuccessWithoutItsOrderIsNotPaid() {
        val helper = CartPaymentHelper(context, LorneVioV3FetcherImpl(RetrofitHelper.createService(CartPaymentApi::class.java)))
        assertEquals(Resource.Status.ERROR, await { helper.requestPaymentStatus("ZP7") }?.status)
        val body = Uri.decode(server.requests.last { it.requestUrl?.encodedPath == "/v2/cashless/transaction_status" }.body.readUtf8())
        assertTrue(body, body.contains("service_type=CASHLESS") && body.contains("order_id=ZP7"))

        val paid = ApiStubServer(File("stubs/api/paidstatustest"))
        paid.start()
        try {
            assertEquals(Resource.Status.ERROR, await { helper.requestPaymentStatus("ZP8") }?.status)
            assertEquals(1, paid.requests.count { it.requestUrl?.encodedPath == "/v2/cashless/transaction_status" })
        } finally {
            paid.stop()
        }
    }

    @Test
    fun tipPollEndsNotPaidWithTheServersMessage() {
        val helper = TipsCartPaymentHelperImpl(context, TipsRepositoryImpl(RetrofitHelper.createService(TipsService::class.java)))
        val result = await { helper.pollPaymentStatus("T9") }
        assertEquals(Resource.Status.ERROR, result?.status)
        assertEquals("Payment failed for order 1234", result?.message)
        val body = Uri.decode(server.requests.last { it.requestUrl?.encodedPath == "/v2/order/get_payments_status.json" }.body.readUtf8())
        assertTrue(body, body.contains("service_type=ZTIP") && body.contains("order_id=T9"))
    }

    /** Runs [poll] as the carts do (on the main thread's scope) and waits for its answer. */
    private fun <T> await(poll: suspend () -> T): T? {
        var answer: T? = null
        var done = false
        CoroutineScope(Dispatchers.Main).launch {
            answer = poll()
            done = true
        }
        for (i in 0 until 400) {
            if (done) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        assertTrue(done)
        return answer
    }
}
