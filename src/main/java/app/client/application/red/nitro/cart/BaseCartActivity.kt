package app.client.application.red.nitro.cart

import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.cart.task.CartCalculateTask
import app.cart.task.PaymentHost
import app.order.sdk.library.cart.payment.viewmodel.CartPaymentViewModel
import app.ui.base.BaseActivity
import com.application.zomato.R
import com.application.zomato.red.data.NitroRedCartData
import okhttp3.FormBody
import java.util.HashMap

/**
 * A membership or event cart page. The subclass names the page ([getPageTitle]) and its payment
 * model ([getPaymentViewModel], kept in [prepaidDiscountViewModel]); the page hands the model its
 * arguments, loads the calculated cart for the model's cart type (with the model's request
 * fields) and shows the cart's title and lines (their costs summed as the model's amount), or the
 * cart's message when it has no lines.
 */
abstract class BaseCartActivity : BaseActivity(), PaymentHost {

    @JvmField
    var prepaidDiscountViewModel: CartPaymentViewModel? = null

    private lateinit var cartTitle: TextView
    private lateinit var lines: LinearLayout

    abstract fun getPaymentViewModel(): CartPaymentViewModel

    abstract fun getPageTitle(): String?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pad = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val page = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        page.addView(TextView(this).apply {
            text = getPageTitle()
            textSize = 20f
            setTypeface(typeface, Typeface.BOLD)
        })
        cartTitle = TextView(this).apply { textSize = 16f }
        page.addView(cartTitle)
        lines = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        page.addView(lines)
        setContentView(ScrollView(this).apply { addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) })

        val model = getPaymentViewModel()
        prepaidDiscountViewModel = model
        model.readArguments(intent.extras)
        val params = HashMap<String, String>()
        model.addEventParams(params)
        val body = FormBody.Builder()
        params.forEach { (key, value) -> body.add(key, value) }
        val task = object : CartCalculateTask() {
            override fun onCartLoading() {
                cartTitle.text = ""
                lines.removeAllViews()
            }

            override fun onCartLoaded(data: NitroRedCartData?) = showCart(model, data)
        }
        task.cartType = model.getCartType()
        task.callback = body
        task.execute()
    }

    private fun showCart(model: CartPaymentViewModel, cart: NitroRedCartData?) {
        if (isFinishing || isDestroyed) return
        if (cart == null) {
            cartTitle.text = getString(R.string.something_went_wrong_generic)
            return
        }
        // A cart with no lines shows the answer's message (or a generic one) in their place.
        if (cart.cartItemList.isNullOrEmpty()) {
            cartTitle.text = cart.message?.takeIf { it.isNotEmpty() } ?: getString(R.string.something_went_wrong_generic)
            return
        }
        cartTitle.text = model.getTitle(cart)
        (model as? app.cart.task.PaymentViewModel<*>)?.amount = cart.cartItemList.orEmpty().sumOf { it.cost }
        cart.cartItemList.orEmpty().forEach { item ->
            lines.addView(TextView(this).apply {
                text = getString(R.string.cart_line, item.itemName, item.displayCost)
                textSize = 14f
            })
        }
        model.onPageLoaded()
    }
}
