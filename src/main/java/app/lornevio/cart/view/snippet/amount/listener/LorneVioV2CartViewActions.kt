package app.lornevio.cart.view.snippet.amount.listener

import android.text.InputFilter
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet.ZomatoPayV2CapsuleData
import java.text.DecimalFormat

/** What the bill amount row tells the cart page: taps, focus, clearing, an amount chosen. */
interface LorneVioV2CartViewActions {
    fun onAmountInputClicked()
    fun onAmountInputFocused()
    fun onAmountCleared()
    fun onCapsuleClicked(snkey: String?, data: ZomatoPayV2CapsuleData?)
    fun getInputFilter(maxLength: Int, currencyFormatter: DecimalFormat): InputFilter?
}
