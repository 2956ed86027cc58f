package com.library.zomato.ordering.nitro.cart

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.combo.viewholder.MenuItemViewHolder
import app.order.debounce.DebounceHelper
import app.resources3.PrefsHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.nitro.combo.ui.CombosActivity
import com.library.zomato.ordering.nitro.menu.MenuSingleton
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivityTest
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File
import java.time.Duration

/**
 * The legacy order cart as a signed-in user reaches it (the combos link, two combos tapped, the
 * cart bar), and the pages its place-order button opens; shared by the cart's tests and the tests
 * of the payment pages the cart starts.
 */
object OrderCartJobs {

    /** A signed-in user with a verified phone and a city, and no cart yet. */
    fun signIn() {
        SignedInStart.signInAt(28.6, 77.2, 1)
        PrefsHelper.putString("phone", "9876543210")
        PrefsHelper.putBoolean("is_phone_verified", true)
        PrefsHelper.putString("delivery_alias", "Asha")
        MenuSingleton.instance.resetMenu()
    }

    fun reset() {
        MenuSingleton.instance.resetMenu()
        MenuSingleton.instance.selectedAddress = null
        MenuSingleton.instance.menuListeners.clear()
        DebounceHelper.listener = null
    }

    /** The combos link, two of the first combo, then the cart bar; the cart once it is priced. */
    fun openCart(): OrderCartActivity {
        val combos = SignedInStart.open("zomato://o2combos?meal=lunch", CombosActivity::class.java)
        waitFor { combos.adapter.itemCount > 0 }
        val list = combos.findViewById<RecyclerView>(R.id.rv_combo)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        val paneer = list.findViewHolderForAdapterPosition(1) as MenuItemViewHolder
        paneer.mealsParent.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        paneer.mealsParent.performClick()
        combos.findViewById<View>(R.id.checkout_button_bg).performClick()
        val cart = Robolectric.buildActivity(OrderCartActivity::class.java, SignedInStart.started(OrderCartActivity::class.java)).setup().get()
        waitFor { texts(cart).contains("Grand total") }
        return cart
    }

    /**
     * The button's steps as a user takes them: with no address it opens the address search (its
     * pick goes back to the cart as Android hands it), then the payments kit's methods page (the
     * answers of [methodsFrom], else the stand-in's), where [method] is tapped.
     */
    @JvmOverloads
    fun pickAddressAndPayment(cart: OrderCartActivity, method: String, methodsFrom: String? = null) {
        cart.findViewById<View>(R.id.cart_place_order).performClick()
        val search = shadowOf(cart).nextStartedActivityForResult
        assertEquals(100, search.requestCode)
        val address = UserAddress().apply { id = 77; addressText = "12 Park Street"; isRestaurantDelivers = true }
        shadowOf(cart).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("extra_user_address", AddressResultModel(userAddress = address)))
        val button = cart.cartLayout.cartButton.binding.placeOrderLayout
        waitFor { button.titleView.text.toString() == "Add payment method" }

        val methodsServer = methodsFrom?.let { ApiStubServer(File(it)).also { s -> s.start() } }
        cart.findViewById<View>(R.id.cart_place_order).performClick()
        val pick = shadowOf(cart).nextStartedActivityForResult
        assertEquals(PaymentOptionsActivity::class.java.name, pick.intent.component!!.className)
        val methods = Robolectric.buildActivity(PaymentOptionsActivity::class.java, pick.intent).setup().get()
        val options = methods.findViewById<RecyclerView>(R.id.payment_options_list)
        waitFor { (options.adapter?.itemCount ?: 0) > 0 }
        methodsServer?.stop()
        PaymentOptionsActivityTest.row(options, method).rightIcon.performClick()
        shadowOf(cart).receiveResult(pick.intent, shadowOf(methods).resultCode, shadowOf(methods).resultIntent)
        waitFor { button.subtitleView.text.toString() == "Total ₹552.90" }
        assertEquals("Place order", button.titleView.text.toString())
        assertEquals("12 Park Street", cart.cartLayout.cartButton.binding.addressText.text.toString())
    }

    /**
     * Place order with the order answers of the stub folder [answers] (the gateway's next step);
     * returns the intent of the page the cart then starts, of class [page]. The folder's server
     * stays answering until the returned server is stopped.
     */
    fun placeOrder(cart: OrderCartActivity, answers: String, page: Class<*>): Pair<ApiStubServer, Intent> {
        val server = ApiStubServer(File(answers))
        server.start()
        cart.findViewById<View>(R.id.cart_place_order).performClick()
        return server to waitForStart(page)
    }

    /** A page the cart started for a result ends: its result goes back to the cart, as Android hands it. */
    fun returnResult(cart: OrderCartActivity, started: Intent, page: Activity) {
        val shadow = shadowOf(page)
        shadowOf(cart).receiveResult(started, shadow.resultCode, shadow.resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun texts(cart: OrderCartActivity): List<String> {
        val list = cart.cartLayout.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        val out = ArrayList<String>()
        fun collect(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(list)
        return out
    }

    fun waitForStart(target: Class<*>): Intent {
        var found: Intent? = null
        waitFor { found = found ?: SignedInStart.started(target); found != null }
        return found!!
    }

    fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 200) {
            if (condition()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
