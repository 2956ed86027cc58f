package support.extensions

import app.cart.payment.MenuCartData
import com.zomato.ui.atomiclib.data.text.TextData

/** The cart's dishes at their own prices (before offers, taxes and charges). */
fun MenuCartData.getBasicSubTotalCost(): Double =
    selectedItems.values.flatten().sumOf { it.unit_cost * it.quantity }

/** How many dishes the cart holds, counting each one's quantity. */
fun MenuCartData.getTotalQuantity(): Int = selectedItems.values.flatten().sumOf { it.quantity }

/** A text's words, or "" when there are none. */
fun nonNullText(text: TextData?): String = text?.text ?: ""

fun nonNullText(text: String?): String = text ?: ""
