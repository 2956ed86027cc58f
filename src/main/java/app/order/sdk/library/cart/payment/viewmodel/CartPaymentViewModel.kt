package app.order.sdk.library.cart.payment.viewmodel

import android.os.Bundle
import com.application.zomato.red.data.NitroRedCartData
import java.util.HashMap

/**
 * What a membership or event cart page asks of its payment model: it reads the page's arguments,
 * names the cart type the calculate-cart call sends and the page's title for the loaded cart, adds
 * its fields to the cart and payment requests, and hears about the page's load, purchase tap and
 * paid purchase.
 */
abstract class CartPaymentViewModel {

    abstract fun readArguments(args: Bundle?)

    abstract fun getCartType(): Int

    abstract fun getPageName(): String

    abstract fun getTitle(cart: NitroRedCartData): String?

    abstract fun addEventParams(body: HashMap<String, String>)

    abstract fun addPaymentParams(body: HashMap<String, String>)

    abstract fun trackAction(totalAmount: String, tapTarget: String)

    abstract fun onPageLoaded()

    abstract fun onPurchaseButtonTapped()

    abstract fun onPaymentSuccess()
}
