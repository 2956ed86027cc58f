/*
 * Keeps the user's picked counts in a map keyed by ticket id and rebuilds every ticket row from
 * each cart answer, so prices, limits and sold-out flags always come from the latest answer.
 * Stepper taps go through change, which writes the new count into the map and sends the whole
 * selection again. The buy button sends that same selection to be booked and keeps the order
 * answer. It then either polls the payment status at once or first opens the payment page and
 * polls when it returns. The order must be stored before polling, since pollStatus reads its id
 * and track id.
 */
package com.application.zomato.zomaland.viewcontroller

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.auth.token.NetworkUtils
import app.http.Callback
import app.http.GsonHelper
import app.payments.upi.web.PaymentWebViewActivity
import app.ticket.cart.CartUploadData
import app.resources3.ResourceAccessor
import com.application.zomato.R
import com.application.zomato.tabbed.home.ZBaseActivity
import com.application.zomato.zomaland.cartpaymentsdk.helpers.ZomalandPaymentStatusPoller
import com.application.zomato.zomaland.data.CartActivityInitModel
import com.application.zomato.zomaland.data.cart.CartResponse
import com.application.zomato.zomaland.data.cart.MakeOrderResponse
import com.application.zomato.zomaland.rvdata.CartRvItemImpl
import com.library.zomato.ordering.home.data.ZomalandCartActionData
import com.zomato.commons.polling.LifecycleAwarePoller
import f.c.a.a.network.ZomalandBookingService
import payment.response.ZomalandPaymentStatusResponse

/**
 * The event's ticket cart, opened with its init model as an extra ("init_model"), or with the cart
 * action's data ("extra", as the festival's cart link gives it): the event, its
 * ticket kinds with a count each (the cart is asked again, zomaland/event/{id}/cart, whenever a
 * count changes), and a buy button. Buying books the tickets (zomaland/event/{id}/book), takes
 * the payment on the gateway's page, then polls the order's payment status until it is known.
 * Each kind's row ([CartRvItemImpl]) keeps its count within the kind's limit; a sold-out kind
 * shows why instead of its stepper.
 */
open class CartActivity : ZBaseActivity() {

    /**
     * One service makes both the cart call and the booking call.
     */
    private val service = ZomalandBookingService()
    /**
     * Stays 0 until onCreate reads the init model, and every request sends it, so onCreate must
     * set it before the first refreshCart.
     */
    private var eventId = 0
    /**
     * Ticket id to picked count. An entry stays in the map when its count drops to 0, and
     * selected() leaves it out. The insertion order is the order in which ids are sent.
     */
    private val counts = LinkedHashMap<Int, Int>()
    /**
     * The latest successful cart answer, replaced on each refresh.
     */
    private var cart: CartResponse? = null
    /**
     * Set only by a successful booking; pollStatus does nothing while it is null.
     */
    private var order: MakeOrderResponse? = null
    /**
     * Each pollStatus call replaces this with a new poller.
     */
    private var poller: ZomalandPaymentStatusPoller? = null

    private var content: View? = null
    private var message: TextView? = null
    private var buy: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The typed init model wins. Otherwise the cart action's data gives only the event id, and
        // a missing id leaves initModel null, which closes the screen.
        val initModel = intent.getSerializableExtra("init_model") as? CartActivityInitModel
            ?: (intent.getSerializableExtra("extra") as? ZomalandCartActionData)?.id?.let { CartActivityInitModel(it) }
        if (initModel == null) {
            finish()
            return
        }
        eventId = initModel.eventId
        setContentView(R.layout.activity_festival_cart)
        setupToolbar(getString(R.string.festival_cart_title), true, 1, null)
        content = findViewById(R.id.cart_content)
        message = findViewById(R.id.cart_message)
        buy = findViewById(R.id.cart_buy)
        buy?.setOnClickListener { buyTickets() }
        // The first request goes out with an empty selection, because counts is still empty.
        refreshCart()
    }

    /**
     * For example, counts {12→2, 15→0, 9→1} gives [(12, 2), (9, 1)].
     */
    private fun selected(): List<CartUploadData.SelectedTicket> =
        counts.filter { it.value > 0 }.map { CartUploadData.SelectedTicket(it.key, it.value) }

    private fun refreshCart() {
        setLoading(true)
        // Each call sends the full current selection rather than the single change.
        service.addToCart(eventId, NetworkUtils.getVersionMap(), CartUploadData(selected()), "", 0, object : Callback<CartResponse> {
            override fun onSuccess(response: CartResponse) {
                setLoading(false)
                cart = response
                showCart(response)
            }

            // The rows and counts stay as they were, including a count that change just wrote, so
            // the next refresh sends it again.
            override fun onFailure(t: Throwable?) {
                setLoading(false)
                showMessage(getString(R.string.festival_cart_error))
            }
        })
    }

    private fun showCart(response: CartResponse) {
        // A successful answer also hides any earlier message.
        content?.visibility = View.VISIBLE
        message?.visibility = View.GONE
        val event = response.cartEvent
        findViewById<TextView>(R.id.cart_event).text = event?.name.orEmpty()
        findViewById<TextView>(R.id.cart_venue).text = event?.venue?.getVenueName().orEmpty()
        findViewById<TextView>(R.id.cart_footer).text = response.footerText
        val rows = findViewById<LinearLayout>(R.id.cart_tickets)
        // Rows are rebuilt from scratch, so each row gets a new CartRvItemImpl whose count comes
        // from counts, not from the old row.
        rows.removeAllViews()
        val accessor = ResourceAccessor()
        event?.ticketItems.orEmpty().forEach { item ->
            val id = item.ticketId ?: return@forEach
            val cartItem = CartRvItemImpl(
                itemId = id,
                title = item.title.orEmpty(),
                quantity = counts[id] ?: 0,
                maxQuantity = item.maxCount,
                currentPrice = item.price ?: 0.0,
                imageUrl = item.image.orEmpty(),
                currentPriceVerbose = item.priceFormatted.orEmpty(),
                previousPriceVerbose = item.originalPriceFormatted.orEmpty(),
                costVerbose = item.totalPriceFormatted.orEmpty(),
                soldOut = item.isSoldOut(),
                stepperBlockerText = item.stepperBlockerText.orEmpty(),
                resourceManager = accessor
            )
            rows.addView(ticketRow(rows, cartItem))
        }
        // This counts tickets, not kinds: {12→2, 9→1} gives 3. The button is enabled only when at
        // least one ticket is picked.
        val picked = selected().sumOf { it.count }
        // The answer's button title is used when it is non-empty; otherwise the default label is
        // shown.
        buy?.text = response.buyButton?.title?.takeIf { it.isNotEmpty() } ?: getString(R.string.festival_cart_buy)
        buy?.isEnabled = picked > 0
    }

    private fun ticketRow(parent: LinearLayout, item: CartRvItemImpl): View {
        val row = LayoutInflater.from(this).inflate(R.layout.item_festival_cart_ticket, parent, false)
        row.findViewById<TextView>(R.id.cart_ticket_title).text = item.title
        row.findViewById<TextView>(R.id.cart_ticket_price).text = item.currentPrice
        row.findViewById<TextView>(R.id.cart_ticket_count).text = item.quantity.toString()
        val stepper = row.findViewById<View>(R.id.cart_ticket_stepper)
        val stock = row.findViewById<TextView>(R.id.cart_ticket_stock)
        // Only sold-out rows change here, hiding the stepper and showing the item's reason; other
        // rows keep the layout's defaults.
        if (item.isOutOfStock) {
            stepper.visibility = View.GONE
            stock.visibility = View.VISIBLE
            stock.text = item.outOfStockText
        }
        // Both taps go through change, which decides whether the cart is asked again.
        row.findViewById<View>(R.id.cart_ticket_add).setOnClickListener { change(item) { item.addOne() } }
        row.findViewById<View>(R.id.cart_ticket_remove).setOnClickListener { change(item) { item.reduceOne() } }
        return row
    }

    /** Applies a stepper tap to [item]; the cart is asked again only when its count changed. */
    private fun change(item: CartRvItemImpl, step: () -> Unit) {
        // The row's item enforces its own bounds. For example, at quantity 2 with a limit of 2,
        // addOne leaves it at 2, so no request is sent.
        val before = item.quantity
        step()
        if (item.quantity == before) return
        // The map is written before refreshCart, because refreshCart builds its request from the
        // map. The row's count text updates only when the answer redraws the rows.
        counts[item.itemId] = item.quantity
        refreshCart()
    }

    private fun buyTickets() {
        val tickets = selected()
        // This mirrors the disabled button: nothing is booked with an empty selection.
        if (tickets.isEmpty()) return
        setLoading(true)
        // The whole selection goes as JSON inside a single form field.
        val form = mapOf("selected_ticket_items" to GsonHelper.getGson().toJson(tickets))
        service.makeOrder(eventId, NetworkUtils.getVersionMap(), form, object : Callback<MakeOrderResponse> {
            override fun onSuccess(response: MakeOrderResponse) {
                setLoading(false)
                // Only an explicit false stops here; a null isSuccess carries on to payment. The
                // message falls back to responseMsg.
                if (response.isSuccess == false) {
                    showMessage(response.message ?: response.responseMsg)
                    return
                }
                // Stored before the payment page opens, so onActivityResult can poll for this
                // order.
                order = response
                val checkout = response.checkoutUrl
                // With no checkout page, polling starts at once with the status "initiated".
                if (checkout.isNullOrEmpty()) {
                    pollStatus("initiated")
                } else {
                    startActivityForResult(
                        Intent(this@CartActivity, PaymentWebViewActivity::class.java)
                            .putExtra(PaymentWebViewActivity.EXTRA_URL, checkout)
                            .putExtra(PaymentWebViewActivity.EXTRA_RESPONSE_URL, response.responseUrl)
                            .putExtra(PaymentWebViewActivity.EXTRA_TRACK_ID, response.trackId)
                            .putExtra(PaymentWebViewActivity.EXTRA_TITLE, getString(R.string.festival_cart_title)),
                        REQUEST_PAYMENT
                    )
                }
            }

            override fun onFailure(t: Throwable?) {
                setLoading(false)
                showMessage(getString(R.string.festival_cart_error))
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PAYMENT) {
            // A result without data or without a status is sent as "failure". Polling still runs,
            // so the server's answer decides what is shown.
            pollStatus(data?.getStringExtra("status") ?: "failure")
        }
    }

    /** Asks for the order's payment status (the gateway's [status] goes along) until it is known. */
    private fun pollStatus(status: String) {
        val placed = order ?: return
        setLoading(true)
        // The order id is sent as a string, and an empty track id is sent as null.
        val statusPoller = ZomalandPaymentStatusPoller(placed.orderId.toString(), status, placed.trackId.takeIf { it.isNotEmpty() })
        poller = statusPoller
        statusPoller.explicitStart(this, object : LifecycleAwarePoller.Callback<ZomalandPaymentStatusResponse?> {
            override fun onResponse(response: ZomalandPaymentStatusResponse?) {
                setLoading(false)
                val answer = response?.response
                // Only "success" hides the cart and the buy button. Any other status leaves the
                // cart in place under a message.
                if (answer?.status == "success") {
                    content?.visibility = View.GONE
                    buy?.visibility = View.GONE
                    showMessage(answer.message ?: getString(R.string.festival_cart_paid))
                } else {
                    showMessage(answer?.message ?: getString(R.string.festival_cart_unpaid))
                }
            }

            override fun onFailure(exception: Exception?) {
                setLoading(false)
                showMessage(getString(R.string.festival_cart_unpaid))
            }
        })
    }

    /**
     * This only shows the message box and hides nothing, so the cart stays visible under failures.
     */
    private fun showMessage(text: String?) {
        message?.visibility = View.VISIBLE
        message?.text = text
    }

    companion object {
        /**
         * Lets onActivityResult tell the payment page's result apart from any other.
         */
        private const val REQUEST_PAYMENT = 51
    }
}
